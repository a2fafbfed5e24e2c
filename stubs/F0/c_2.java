// Stand-in for a Media3 (a surface-ready runnable) internal (c_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package F0;

public class c_2 implements Runnable {
    @Override
    public void run() {
    }
}
