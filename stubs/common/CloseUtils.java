// Stand-in for a Firebase Crashlytics (CommonUtils) internal under the name the merged code gives it
// (common.CloseUtils; the SDK is not on our class path): only the members the app's merged classes call, with plain
// bodies.
package common;

public final class CloseUtils {
    public static void closeOrLog(java.io.Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (java.io.IOException e) {
            android.util.Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
