// Stand-in for a Media3 (a no-op runnable) internal under the name the merged code gives it
// (app.dispatch3.NoArgCall; the served library keeps this internal, and the merged code reaches its R8 names): only
// the members the app's merged classes call, with plain bodies.
package app.dispatch3;

public class NoArgCall implements Runnable {
    public final int kind;

    public NoArgCall(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
