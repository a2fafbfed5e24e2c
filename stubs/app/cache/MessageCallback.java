// Stand-in for a Media3 (handler callback) internal under the name the merged code gives it
// (app.cache.MessageCallback; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package app.cache;

public class MessageCallback implements android.os.Handler.Callback {
    public final int kind;

    public MessageCallback(int kind) {
        this.kind = kind;
    }

    /** Runs a posted task (message 1) by releasing it. */
    @Override
    public boolean handleMessage(android.os.Message message) {
        if (message.what == 1 && message.obj instanceof RunnableTask) {
            ((RunnableTask) message.obj).release();
            return true;
        }
        return false;
    }
}
