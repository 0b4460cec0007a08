/*
 * Builds the list of allowed domain strings by merging three sources in a fixed order: entries
 * from ItemListProvider, a built-in list of default domains, and a host whitelist that
 * HostWhiteListUtils loads. HostWhiteListUtils.addAllUnique does each merge into one ArrayList.
 * allDomains and defaultDomains are each built once, on first read, through lazy delegates.
 * Because createAllDomains reads defaultDomains, the first read of allDomains also builds
 * defaultDomains.
 */
package unnamed

import java.util.ArrayList

object AppDomains {
    @JvmStatic
    val allDomains: List<String> by lazy {
        this.createAllDomains()
    }

    @JvmStatic
    fun createAllDomains(): ArrayList<String> {
        val list = ArrayList<String>()
        // Item-provider entries are added first, so they come first in the merged list.
        HostWhiteListUtils.addAllUnique(list, ItemListProvider.getItems())
        HostWhiteListUtils.addAllUnique(list, defaultDomains)
        HostWhiteListUtils.addAllUnique(list, HostWhiteListUtils.loadHostWhiteList())
        return list
    }

    @JvmStatic
    val defaultDomains: List<String> by lazy {
        this.createDefaultDomains()
    }

    @JvmStatic
    fun createDefaultDomains(): List<String> {
        // The list holds 38 fixed entries, and listOf returns a read-only list.
        return listOf(
            "site-01.example",
            "site-02.example",
            "site-03.example",
            "site-04.example",
            "site-05.example",
            "site-06.example",
            "site-07.example",
            "site-08.example",
            "site-09.example",
            "site-10.example",
            "site-11.example",
            "site-12.example",
            "site-13.example",
            "site-14.example",
            "site-15.example",
            "site-16.example",
            "site-17.example",
            "site-18.example",
            "site-19.example",
            "site-20.example",
            "site-21.example",
            "site-22.example",
            "site-23.example",
            "site-24.example",
            "site-25.example",
            "site-26.example",
            "site-27.example",
            "site-28.example",
            "site-29.example",
            "site-30.example",
            "site-31.example",
            "site-32.example",
            "site-33.example",
            "site-34.example",
            "site-35.example",
            "site-36.example",
            "site-37.example",
            "site-38.example"
        )
    }
}
