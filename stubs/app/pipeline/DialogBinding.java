// Stand-in for a Media3 (event output) internal under the name the merged code gives it (app.pipeline.DialogBinding;
// the served library keeps this internal, and the merged code reaches its R8 names): only the members the app's
// merged classes call, with plain bodies.
package app.pipeline;

public class DialogBinding {
    /** Records and events handed over, and whether the output was stopped, flushed or closed. */
    public final java.util.List<Object> received = new java.util.ArrayList<>();
    public boolean stopped;
    public boolean flushed;
    public boolean closed;

    public void onStop() {
        stopped = true;
    }

    public void onRecord(app.media.EventRecord record) {
        received.add(record);
    }

    public void onFlush() {
        flushed = true;
    }

    public void onClose() {
        closed = true;
    }

    public void onEvent(app.media.EventRecord record, long timeUs) {
        received.add(record);
    }
}
