/*
 * Dialog dismiss listener that sets the boolean "GotIt" to true in the activity's "MyPreferences"
 * file whenever the dialog closes, whatever closed it.
 */
package app.ui.actions;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

public final class GotItDismissListener implements DialogInterface.OnDismissListener {

    public final FragmentActivity activity;

    public GotItDismissListener(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor editorEdit = activity.getSharedPreferences("MyPreferences", 0).edit();
        editorEdit.putBoolean("GotIt", true);
        // apply writes to disk in the background and reports no failure, while the in-memory value
        // is visible to readers at once.
        editorEdit.apply();
    }
}
