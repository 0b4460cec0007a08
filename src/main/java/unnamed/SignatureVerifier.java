/*
 * Verifies a signature against a message and a zone hash, all given as byte arrays.
 */
package unnamed;

public interface SignatureVerifier {
    boolean verify(byte[] signingZoneHashBytes, byte[] signatureBytes, byte[] messageBytes);
}
