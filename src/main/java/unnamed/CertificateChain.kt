package unnamed

import java.security.cert.Certificate

/**
 * A list of certificates.
 */
public data class CertificateChain(
    /** Returns the certificates in this chain. */
    public val value: List<Certificate>,
)
