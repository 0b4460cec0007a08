/*
 * Builds a message that starts "Certificate for <" and is followed by the three arguments' string
 * forms, then throws it as SSLPeerUnverifiedException.
 */
package unnamed;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateErrors {
	
	public static void throwCertificateMismatch(
		Object prefix, Object peerName, Object postfix)
	throws SSLPeerUnverifiedException {
		StringBuilder builder = new StringBuilder("Certificate for <");
		builder.append(prefix)
			.append(peerName)
			.append(postfix);
		throw new SSLPeerUnverifiedException(builder.toString());
	}
	
}
