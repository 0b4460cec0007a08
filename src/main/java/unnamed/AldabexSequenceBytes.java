/*
 * Wraps a fixed 17-byte UTF-8 host string in three nested DER layers and puts it after the
 * subjectAltName object id inside one outer SEQUENCE. From the inside out, the layers are a
 * DNS-name tag, then a SEQUENCE, then an OCTET STRING. A single scratch list is reused: each step
 * builds tag plus length plus contents in a new list, then clears the scratch list and copies the
 * result back in. The next layer's length is therefore always taken from the fully encoded inner
 * layer.
 */
package unnamed;

import java.util.ArrayList;

import com.aldabex.mobile.auth.Asn1Tag;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

/**
 * Builds nested ASN.1 bytes around a fixed host name and appends them after the subjectAltName object id.
 */
public final class AldabexSequenceBytes implements ByteValueSource {
  @Override
  public final byte[] getValue() {
    String appHost = "cdn14.aldabex.com";
    // Accumulates the object id followed by the wrapped host, and later receives the outer
    // SEQUENCE encoding.
    ArrayList<Byte> sequence = new ArrayList<>();
    sequence.addAll(ByteArrayUtils.toList(Asn1Encoding.SUBJECT_ALT_NAME_OID));
    ArrayList<Byte> hostBytes = new ArrayList<>();
    byte[] bytes = appHost.getBytes(Charsets.UTF_8);
    bytes.getClass();
    hostBytes.addAll(ByteArrayUtils.toList(bytes));
    Asn1Tag dnsTag = Asn1Tag.DNS;
    dnsTag.getClass();
    ArrayList<Byte> dnsEncoded = new ArrayList<>();
    // This is the tag byte for the DNS-name choice; the length written after it counts only the 17
    // host bytes.
    dnsEncoded.add((byte) -126);
    Asn1Encoding.appendLength(hostBytes.size(), dnsEncoded);
    dnsEncoded.addAll(hostBytes);
    hostBytes.clear();
    hostBytes.addAll(dnsEncoded);
    Asn1Tag sequenceTag = Asn1Tag.SEQUENCE;
    sequenceTag.getClass();
    ArrayList<Byte> sequenceEncoded = new ArrayList<>();
    // The length here is the size of the whole DNS element: tag, length bytes and the 17 host
    // bytes.
    sequenceEncoded.add((byte) 48);
    Asn1Encoding.appendLength(hostBytes.size(), sequenceEncoded);
    sequenceEncoded.addAll(hostBytes);
    hostBytes.clear();
    hostBytes.addAll(sequenceEncoded);
    Asn1Tag octetStringTag = Asn1Tag.OCTET_STRING;
    octetStringTag.getClass();
    ArrayList<Byte> octetEncoded = new ArrayList<>();
    // The OCTET STRING holds the encoded SEQUENCE, so its length counts every byte built so far.
    octetEncoded.add((byte) 4);
    Asn1Encoding.appendLength(hostBytes.size(), octetEncoded);
    octetEncoded.addAll(hostBytes);
    hostBytes.clear();
    hostBytes.addAll(octetEncoded);
    // Only the finished OCTET STRING is appended after the object id; the host bytes are not added
    // a second time.
    sequence.addAll(ByteArrayUtils.toList(CollectionsKt.toByteArray(hostBytes)));
    sequenceTag.getClass();
    // The outer SEQUENCE wraps the object id plus the octet string, so its length is counted last.
    ArrayList<Byte> outerEncoded = new ArrayList<>();
    outerEncoded.add((byte) 48);
    Asn1Encoding.appendLength(sequence.size(), outerEncoded);
    outerEncoded.addAll(sequence);
    sequence.clear();
    sequence.addAll(outerEncoded);
    // The returned array starts with the outer SEQUENCE tag and contains every layer.
    return CollectionsKt.toByteArray(sequence);
  }
}
