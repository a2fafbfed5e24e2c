// Stand-in for a Google Play services internal (play-services-base is not on the class path; the connection callbacks
// of a compound API client, class zabz as the merged code names it) that app.adapters.MultiCallbackAdapter implements:
// c connected, j suspended, l failed.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;

public interface zabz {
    void c(Bundle connectionHint);

    void j(int cause);

    void l(ConnectionResult result);
}
