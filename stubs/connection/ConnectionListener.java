// Stand-in for a an ad SDK (connection listener) internal under the name the merged code gives it
// (connection.ConnectionListener): only the members the app's merged classes call, with plain bodies.
package connection;

public interface ConnectionListener {
    void onConnectSuccess();
}
