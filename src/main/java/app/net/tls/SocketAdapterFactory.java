/*
 * Interface that checks an SSLSocket and builds a SocketAdapter for it.
 */
package app.net.tls;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    boolean supports(SSLSocket sslSocket);

    SocketAdapter create(SSLSocket sslSocket) throws NoSuchMethodException;
}
