package app.security.certificates

import java.security.cert.X509Certificate
import okhttp3.internal.connection.RealConnection

/**
 * Loads the certificate chain from the connection's handshake
 */
class CertificateChainLoader(
    val connection: RealConnection
) : Function0<List<X509Certificate>> {
    
    /**
     * Supplies the connection's chain with every entry cast to X509Certificate.
     */
    override fun invoke(): List<X509Certificate> {
        // A missing handshake throws NullPointerException here; a non-X509 entry throws
        // ClassCastException.
        val handshake = connection.handshake()!!
        return handshake.peerCertificates.map { it as X509Certificate }
    }
}
