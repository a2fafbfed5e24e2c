// Stand-in for a Media3 (Consumer) internal (e_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package z0;

public interface e_2 {
    void accept(Object value);
}
