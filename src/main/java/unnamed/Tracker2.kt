package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Values handed from one page to a later one where the route can't carry them (an http link opens a
 * web page first): put with [track], read with [get] and dropped with [remove].
 */
object Tracker2 {
    private val values = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun track(key: String, value: Any) {
        values[key] = value
    }

    @JvmStatic
    fun get(key: String): Any? = values[key]

    @JvmStatic
    fun remove(key: String): Any? = values.remove(key)
}
