// Stand-in for a an ad SDK (connection listener) internal under the name the merged code gives it
// (connection.ConnectionListener; the SDK is not on our class path): only the members the app's merged classes call,
// with plain bodies.
package connection;

public interface ConnectionListener {
    void onConnectSuccess();
}
