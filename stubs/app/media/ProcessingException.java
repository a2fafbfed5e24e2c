// Stand-in for a Media3 (VideoFrameProcessingException) internal under the name the merged code gives it
// (app.media.ProcessingException; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package app.media;

public class ProcessingException extends Exception {
    public ProcessingException(String message) {
        super(message);
    }
}
