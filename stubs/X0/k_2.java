// Stand-in for a Media3 (video surface output) internal (k_2 as the merged code names it; the served library keeps
// this internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with
// plain bodies.
package X0;

public class k_2 {
    public android.graphics.SurfaceTexture g;
    public android.view.Surface h;
    public final java.util.concurrent.CopyOnWriteArrayList<E0.C_2> a = new java.util.concurrent.CopyOnWriteArrayList<>();
}
