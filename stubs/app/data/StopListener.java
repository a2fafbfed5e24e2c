// Stand-in for a Media3 (stop listener) internal under the name the merged code gives it (app.data.StopListener; the
// served library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged
// classes call, with plain bodies.
package app.data;

public interface StopListener {
    void onStop();
}
