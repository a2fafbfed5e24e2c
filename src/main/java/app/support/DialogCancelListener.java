/*
 * Button handler that calls a() on the host activity and then cancels the clicked dialog,
 * whichever button was pressed.
 */
package app.support;

import android.content.DialogInterface;

import com.tapjoy.TJActivity;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final TJActivity host;

    public DialogCancelListener(TJActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.a();
        dialog.cancel();
    }
}
