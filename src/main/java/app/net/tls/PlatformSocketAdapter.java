/*
 * Subclass of OkHttp's AndroidSocketAdapter that hands the given socket class to the parent
 * constructor and fixes VERSION_CODE at 0.
 */
package app.net.tls;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

public final class PlatformSocketAdapter extends AndroidSocketAdapter {
    public static final int VERSION_CODE;

    static {
        VERSION_CODE = 0;
    }

    public PlatformSocketAdapter(Class cls) throws NoSuchMethodException {
        super(cls);
    }

}
