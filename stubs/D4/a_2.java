// Stand-in for a Media3 (SurfaceSyncGroup helper) internal (a_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package D4;

public final class a_2 {
    public static android.window.SurfaceSyncGroup o() {
        return new android.window.SurfaceSyncGroup("exo-sync-b-334901521");
    }
}
