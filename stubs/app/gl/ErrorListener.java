// Stand-in for a Media3 (GlShaderProgram.ErrorListener) internal under the name the merged code gives it
// (app.gl.ErrorListener; the served library keeps this internal, and the merged code reaches its R8 names): only the
// members the app's merged classes call, with plain bodies.
package app.gl;

public interface ErrorListener {
    void onError(app.player.PlaybackError error);
}
