package app.security.certificates

import java.security.cert.X509Certificate

/**
 * Loads the certificate chain from the CertificateManager
 */
class CertificateChainLoader(
    val manager: CertificateManager
) : Function0<List<X509Certificate>> {
    
    /**
     * Supplies the manager's chain with every entry cast to X509Certificate.
     */
    override fun invoke(): List<X509Certificate> {
        // A null chain throws NullPointerException here; a non-X509 entry throws
        // ClassCastException.
        val chain = manager.certificateChain!!
        return chain.certificates.map { it as X509Certificate }
    }
}
