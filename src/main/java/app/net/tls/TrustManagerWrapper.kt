/*
 * Cleans a server certificate chain by handing it to the platform's X509TrustManagerExtensions,
 * which verifies it for the given host and returns the chain it used. Verification failures come
 * out as SSLPeerUnverifiedException. Equality and hash follow the identity of the wrapped trust
 * manager.
 */
package app.net.tls

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * This wrapper offers APIs that simplify calling X509TrustManagerExtensions. It implements
 * equals() to group TrustManagers together.
 */
class TrustManagerWrapper(
    private val trustManager: X509TrustManager,
    private val x509TrustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

    /**
     * Two wrappers are equal only when they hold the very same trust manager instance; the
     * extensions object is not compared, and hashCode matches by using the identity hash.
     */
    override fun equals(other: Any?): Boolean {
        return (other is TrustManagerWrapper && other.trustManager === trustManager)
    }

    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        try {
            @Suppress("UNCHECKED_CAST")
            val array = (chain as List<X509Certificate>).toTypedArray()

            // The auth type is the fixed string RSA, and the returned list is the chain the
            // platform built, which may differ in order or content from the input.
            return x509TrustManagerExtensions.checkServerTrusted(array, "RSA", hostname)
        } catch (e: CertificateException) {
            // initCause keeps the original certificate error attached to the exception clean
            // declares.
            throw SSLPeerUnverifiedException(e.message).apply {
                initCause(e)
            }
        }
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
}
