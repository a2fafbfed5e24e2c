// Stand-in for a Media3 (processing task) internal under the name the merged code gives it
// (app.data.StatementCallback; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package app.data;

public class StatementCallback implements Runnable {
    public final Object owner;
    public final int kind;

    public StatementCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
