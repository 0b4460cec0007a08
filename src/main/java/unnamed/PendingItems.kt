/*
 * Holds an items list and a names list, and both accessors return the lists themselves.
 */
package unnamed

class PendingItems {

    private val items = ArrayList<PendingItem>()
    private val names = ArrayList<String>()

    fun nameList(): ArrayList<String> {
        return names
    }

    fun itemList(): ArrayList<PendingItem> {
        return items
    }
}
