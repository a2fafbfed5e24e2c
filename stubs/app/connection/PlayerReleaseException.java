// Stand-in for a Media3 (ExoTimeoutException) internal under the name the merged code gives it
// (app.connection.PlayerReleaseException; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies. MultiTypeHandler kind 24 also uses it
// as Retrofit's HttpException (a non-2xx response).
package app.connection;

public class PlayerReleaseException extends RuntimeException {
    public final app.network.ApiResponse response;

    public PlayerReleaseException(String message) {
        super(message);
        this.response = null;
    }

    public PlayerReleaseException(app.network.ApiResponse response) {
        super("HTTP error");
        this.response = response;
    }
}
