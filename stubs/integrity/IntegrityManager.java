// Stand-in for a Facebook SDK (integrity) internal under the name the merged code gives it
// (integrity.IntegrityManager): only the members the app's merged classes call, with plain bodies.
package integrity;

public final class IntegrityManager {
    public static boolean enabled;
    public static boolean sampleEnabled;
}
