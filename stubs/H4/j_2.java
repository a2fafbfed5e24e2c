// Stand-in for a Facebook SDK internal (j_2 as the merged code names it; the served library keeps this internal, and
// the merged code reaches its R8 names): only the members the app's merged classes call, with plain bodies.
package H4;

public interface j_2 {
    void a(java.io.File file);
}
