/*
 * Converts DSA key and signature bytes into the forms the Java security API takes. decodePublicKey
 * reads a size byte t, then q as 20 bytes, then p, g and y as 64 + 8t bytes each, and builds the
 * key with the base class's key factory. encodeSignature turns one byte plus two 20-byte halves r
 * and s into a DER sequence of two integers. Read failures in either method become
 * DnssecValidationFailedException.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.InvalidKeySpecException;

import org.minidns.dnssec.DnssecValidationFailedException;

public class DsaKeyCodec extends KeyCodecBase {
    public static final int SIGNATURE_HALF_LENGTH = 20;

    public DsaKeyCodec(String provider) throws NoSuchAlgorithmException {
        super("DSA", provider);
    }

    @Override
    public PublicKey decodePublicKey(byte[] buffer) {
        try {
            DataInput in = new DataInputStream(new ByteArrayInputStream(buffer));
            // Worked sizes: t = 0 gives 64-byte p, g and y, and t = 8 gives 128 bytes each.
            int t = in.readUnsignedByte();

            byte[] qb = new byte[SIGNATURE_HALF_LENGTH];
            in.readFully(qb);
            // Signum 1 reads the bytes as an unsigned magnitude, so a high first bit does not make
            // the value negative.
            BigInteger q = new BigInteger(1, qb);

            byte[] pb = new byte[64 + t * 8];
            in.readFully(pb);
            BigInteger p = new BigInteger(1, pb);

            byte[] gb = new byte[64 + t * 8];
            in.readFully(gb);
            BigInteger g = new BigInteger(1, gb);

            byte[] yb = new byte[64 + t * 8];
            in.readFully(yb);
            BigInteger y = new BigInteger(1, yb);

            return keyFactory().generatePublic(new DSAPublicKeySpec(y, p, q, g));
        } catch (IOException | InvalidKeySpecException e) {
            throw new DnssecValidationFailedException("Invalid public key!", e);
        }
    }

    @Override
    public byte[] encodeSignature(byte[] encoded) {
        DataInput in = new DataInputStream(new ByteArrayInputStream(encoded));
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bout);
        try {
            // skip the leading byte
            in.readByte();
            byte[] rb = new byte[SIGNATURE_HALF_LENGTH];
            in.readFully(rb);
            // A first byte with its high bit set would read as negative in DER, so the integer
            // gets one leading zero byte and a length of 21.
            int r = rb[0] < 0 ? SIGNATURE_HALF_LENGTH + 1 : SIGNATURE_HALF_LENGTH;

            byte[] sb = new byte[SIGNATURE_HALF_LENGTH];
            in.readFully(sb);
            int s = sb[0] < 0 ? SIGNATURE_HALF_LENGTH + 1 : SIGNATURE_HALF_LENGTH;

            out.writeByte(0x30); // sequence
            // The sequence length is both integers plus two tag and two length bytes; for example,
            // r = 21 and s = 20 give 45.
            out.writeByte(r + s + 4);
            out.writeByte(0x02); // integer
            out.writeByte(r);
            if (r > SIGNATURE_HALF_LENGTH)
                out.writeByte(0);
            out.write(rb);
            out.writeByte(0x02); // integer
            out.writeByte(s);
            if (s > SIGNATURE_HALF_LENGTH)
                out.writeByte(0);
            out.write(sb);
        } catch (IOException e) {
            throw new DnssecValidationFailedException("Invalid signature!", e);
        }
        return bout.toByteArray();
    }
}
