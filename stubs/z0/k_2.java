// Stand-in for a Media3 (ExoPlayer) internal (k_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package z0;

public interface k_2<T> {
    void invoke(T listener);
}
