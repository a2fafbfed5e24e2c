package app.net.tls

import javax.net.ssl.SSLSocket

class ConscryptSocketAdapterFactory : SocketAdapterFactory2 {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        // Reading the flag loads the adapter class; no socket is ever matched.
        ConscryptSocketAdapter.isSupported
        return false
    }

    /**
     * Still returns a new adapter on every call, even though matchesSocket never matches.
     */
    override fun createSocketAdapter(sslSocket: SSLSocket): SocketAdapter {
        return ConscryptSocketAdapter()
    }

}
