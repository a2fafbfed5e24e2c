// Stand-in for a Media3 (ExoTimeoutException) internal under the name the merged code gives it
// (app.connection.PlayerReleaseException; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package app.connection;

public class PlayerReleaseException extends RuntimeException {
    public PlayerReleaseException(String message) {
        super(message);
    }
}
