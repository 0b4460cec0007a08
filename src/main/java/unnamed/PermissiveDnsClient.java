/*
 * DNS client built on BaseDnsClient whose acceptance check approves any record, message and
 * nameserver. The no-argument constructor uses a UDP payload size of 512 bytes, the classic DNS
 * limit.
 */
package unnamed;

import org.minidns.dnsname.DnsName;
import org.minidns.record.Record;

public class PermissiveDnsClient extends BaseDnsClient {

    public PermissiveDnsClient() {
        this(512);
    }

    public PermissiveDnsClient(int udpPayloadSize) {
        super(udpPayloadSize);
    }

    public PermissiveDnsClient(int udpPayloadSize, long maxTimeout) {
        super(udpPayloadSize, maxTimeout);
    }

    // Accepts every record.
    @Override
    public boolean shouldAccept(Record<? extends org.minidns.record.h> recordQuestion, org.minidns.dnsmessage.a dnsMessage, DnsName nameserverName) {
        return true;
    }

}
