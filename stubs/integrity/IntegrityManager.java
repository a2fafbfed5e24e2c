// Stand-in for a Facebook SDK (integrity) internal under the name the merged code gives it
// (integrity.IntegrityManager; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package integrity;

public final class IntegrityManager {
    public static boolean enabled;
    public static boolean sampleEnabled;
}
