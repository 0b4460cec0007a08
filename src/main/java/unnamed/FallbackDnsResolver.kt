/*
 * Resolves host names with the system resolver. When that throws, it falls back to an A-record
 * query through DnsQueryClient and reports each fallback attempt as an ErrorEvent whose flag is
 * true only when fallback addresses were found. Any fallback failure surfaces as
 * UnknownHostException.
 */
package unnamed

import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns
import org.minidns.record.A
import org.minidns.record.CNAME
import org.minidns.record.Record

class FallbackDnsResolver(private val reporter: ApiEventReporter?) : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            ArrayList(Dns.SYSTEM.lookup(hostname))
        } catch (e: Exception) {
            var reported = false
            try {
                val result = DnsQueryClient.shared.query(hostname, A::class.java)
                val answers = result?.response?.let { message ->
                    val ips = LinkedHashSet<InetAddress>()
                    // Only records for the queried name are read directly, and CNAME targets among
                    // them allow A records for one further alias hop. The LinkedHashSet drops
                    // duplicate addresses and keeps answer order.
                    val matching = message.answerSection
                        .filter { it.name == message.question.name }
                    matching
                        .mapNotNull { (it.payload as? A)?.inetAddress }
                        .let { ips.addAll(it) }
                    val cnames = matching
                        .filter { it.type == Record.TYPE.CNAME }
                        .mapNotNull { (it.payload as? CNAME)?.target }
                    message.answerSection
                        .filter { cnames.contains(it.name) }
                        .mapNotNull { (it.payload as? A)?.inetAddress }
                        .let { ips.addAll(it) }
                    ips.toList()
                }
                if (!answers.isNullOrEmpty()) {
                    reporter?.reportApiEvent(ErrorEvent(e.message ?: "unknown", true), true)
                    answers
                } else {
                    reporter?.reportApiEvent(ErrorEvent(e.message ?: "unknown", false), true)
                    // Marks this failure as reported, so the outer catch, which also receives this
                    // exception, does not report it twice.
                    reported = true
                    throw UnknownHostException()
                }
            } catch (e1: Exception) {
                if (!reported) reporter?.reportApiEvent(ErrorEvent(e1.message ?: "unknown", false), true)
                throw UnknownHostException()
            }
        }
    }
}
