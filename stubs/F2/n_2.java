// Stand-in for a Media3 (completion listener) internal (n_2 as the merged code names it; the served library keeps
// this internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with
// plain bodies.
package F2;

public interface n_2 {
    void a();
}
