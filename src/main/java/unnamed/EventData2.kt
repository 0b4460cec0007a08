/*
 * Collects an event's domain, name, version and params; build joins them as "domain.name@version",
 * e.g. "pay.click@1", into a DwpEvent.
 */
package unnamed

class EventData2 {
    var domain = ""
    var name = ""
    var version = 1
    var params: MutableMap<String, Any> = LinkedHashMap()

    fun setDomainText(domain: String) {
        this.domain = domain
    }

    fun putParams(vararg param: Pair<String, Any>) {
        for (p in param) {
            params[p.first] = p.second
        }
    }

    fun build(): DwpEvent {
        return DwpEvent("$domain.$name@$version", params)
    }
}
