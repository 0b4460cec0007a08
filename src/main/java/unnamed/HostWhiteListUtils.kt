/*
 * Reads an allowed-host list from remote config and checks hosts against it. A helper merges lists
 * without duplicates, and the object forwards to these functions.
 */
package unnamed

import com.fd.rmconfig.RemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun loadHostWhiteList(): List<String> {
    val whiteList = ArrayList<String>()
    // A missing, empty or unparseable value yields an empty list.
    try {
        val json = RemoteConfig.getConfigValue("h5.host.white.list")
        if (!json.isNullOrEmpty()) {
            val gson = Gson()
            val typeToken = object : TypeToken<List<String>>() {}.type
            val fromJson = gson.fromJson<List<String>>(json, typeToken)
            fromJson?.let {
                whiteList.addAll(it)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return whiteList
}

fun addAllUnique(
    source: ArrayList<String>?,
    list: List<String>?,
) {
    if (source == null) return
    if (list.isNullOrEmpty()) return
    for (item in list) {
        // This skips items already in source and also repeats within list, because added items
        // join source.
        if (source.contains(item)) continue
        source.add(item)
    }
}

fun isHostAllowed(whiteList: List<String>, host: String?): Boolean {
    if (host.isNullOrEmpty()) return false

    // 简单实现：检查host是否为白名单中的任何一个域名或其子域名
    return whiteList.any { host.equals(it, ignoreCase = true) } || whiteList.any {
        // With entry example.com, a.example.com matches through the ".example.com" suffix but
        // badexample.com does not. An entry written as ".example.com" matches only subdomains.
        it.isNotEmpty() && host.endsWith(if (it.startsWith(".")) it else ".$it", ignoreCase = true)
    }
}

/** The functions above under the name their callers give them. */
object HostWhiteListUtils {
    fun loadHostWhiteList(): List<String> = unnamed.loadHostWhiteList()
    fun addAllUnique(source: ArrayList<String>?, list: List<String>?) = unnamed.addAllUnique(source, list)
    fun isHostAllowed(whiteList: List<String>, host: String?): Boolean = unnamed.isHostAllowed(whiteList, host)
}
