/*
 * Interface for TLS helpers that report whether they are usable and whether they handle an
 * SSLSocket, configure that socket for a hostname and protocol list, and return its selected
 * protocol.
 */
package app.net.tls;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean supports(SSLSocket sslSocket);

    String selectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

    void configureTls(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException;

    boolean isSupported();
}
