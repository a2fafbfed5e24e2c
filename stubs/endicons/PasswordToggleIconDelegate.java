// Stand-in for a Material Components (TextInputLayout end icon) internal under the name the merged code gives it
// (endicons.PasswordToggleIconDelegate; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package endicons;

public class PasswordToggleIconDelegate {
    public android.widget.EditText editText;
    /** Whether the password shows as plain text. */
    public boolean passwordVisible;

    public void refreshIconState() {
        passwordVisible = editText != null && !(editText.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
    }
}
