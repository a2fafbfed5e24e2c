// Stand-in for a an ad SDK (connection listener registry) internal under the name the merged code gives it
// (connectionstate.ConnectionRegistry; the SDK is not on our class path): only the members the app's merged classes
// call, with plain bodies.
package connectionstate;

public final class ConnectionRegistry {
    public static connection.ConnectionListener listener;
}
