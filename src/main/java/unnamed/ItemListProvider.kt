/*
 * Builds a list once, on the first getItems call: the default domains first, then the type-one
 * allowed hosts, each added through addAllUnique.
 */
package unnamed

object ItemListProvider {
    private val lazyItems = lazy {
        val items = ArrayList<String>()

        HostWhiteListUtils.addAllUnique(items, AppDomains.defaultDomains)
        HostWhiteListUtils.addAllUnique(items, AllowHostStore(AppContext.getApplication()).getTypeOneHosts())

        items
    }

    fun getItems(): List<String> {
        return lazyItems.value
    }
}
