// Stand-in for a Media3 (event output) internal under the name the merged code gives it (app.ui.ErrorListener; the
// served library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged
// classes call, with plain bodies.
package app.ui;

public interface ErrorListener {
    void onRecord(app.media.EventRecord record);

    void onFlush();

    void onClose();

    void onEvent(app.media.EventRecord record, long timeUs);
}
