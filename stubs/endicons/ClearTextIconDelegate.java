// Stand-in for a Material Components (TextInputLayout end icon) internal under the name the merged code gives it
// (endicons.ClearTextIconDelegate; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package endicons;

public class ClearTextIconDelegate {
    public android.widget.EditText editText;
    /** Whether the clear icon shows (only while there is text). */
    public boolean iconVisible;

    public void refreshIconState() {
        iconVisible = editText != null && editText.getText() != null && editText.getText().length() > 0;
    }
}
