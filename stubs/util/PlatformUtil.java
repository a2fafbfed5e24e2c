// Stand-in for a Media3 (Util.SDK_INT) internal under the name the merged code gives it (util.PlatformUtil; the
// served library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged
// classes call, with plain bodies.
package util;

public final class PlatformUtil {
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
}
