package unnamed

/** The key of one page of the order list: the page number, from 1, and the list's queryDidTag flag. */
data class OrderPageKey(val page: Int = 1, val queryDidTag: Boolean = false)
