package app.security.certificates

import java.security.cert.X509Certificate
import okhttp3.internal.connection.RealConnection

/**
 * Loads the certificate chain from the connection's handshake
 */
class CertificateChainLoader(
    val manager: RealConnection
) : Function0<List<X509Certificate>> {
    
    /**
     * Supplies the manager's chain with every entry cast to X509Certificate.
     */
    override fun invoke(): List<X509Certificate> {
        // A null chain throws NullPointerException here; a non-X509 entry throws
        // ClassCastException.
        val chain = manager.handshake()!!
        return chain.peerCertificates.map { it as X509Certificate }
    }
}
