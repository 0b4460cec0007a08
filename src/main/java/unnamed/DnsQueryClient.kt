package unnamed

import org.minidns.dnsqueryresult.DnsQueryResult
import org.minidns.iterative.ReliableDnsClient
import org.minidns.record.Data
import org.minidns.record.Record

/** The app's own DNS client (minidns), asked directly when the system resolver fails. */
class DnsQueryClient private constructor() {
    private val client = ReliableDnsClient()

    /** The answer to a query for [hostname]'s records of [type] (e.g. A::class.java). */
    fun query(hostname: String, type: Class<out Data>): DnsQueryResult? = client.query(hostname, Record.TYPE.getType(type))

    companion object {
        val shared = DnsQueryClient()
    }
}
