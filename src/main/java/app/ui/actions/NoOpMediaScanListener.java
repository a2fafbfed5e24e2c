/*
 * Media scan callback that ignores every result, for MediaScannerConnection callers that must pass
 * a listener but need no follow-up.
 */
package app.ui.actions;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
    }
}
