// Stand-in for a Media3 (video frame processing input) internal under the name the merged code gives it
// (app.util.FrameProcessingInput; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package app.util;

public class FrameProcessingInput {
}
