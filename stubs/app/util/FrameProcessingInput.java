// Stand-in for a Media3 (video frame processing input) internal under the name the merged code gives it
// (app.util.FrameProcessingInput): only the members the app's merged classes call, with plain bodies.
package app.util;

public class FrameProcessingInput {
}
