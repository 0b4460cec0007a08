package unnamed

object ItemListProvider {
    /**
     * Built once, on the first getItems call; later changes to either source are not seen.
     */
    private val lazyItems = lazy {
        val items = ArrayList<String>()

        items.addAllUnique(SourceProvider.getSources())
        items.addAllUnique(AllowHostStore(AppContext.getApplication()).typeOneHosts)

        items
    }

    fun getItems(): List<String> {
        return lazyItems.value
    }
}
