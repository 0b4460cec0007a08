package unnamed

import com.brimeto.android.model.ItemDocsData

/** A source of feed pages for a wall: the items of one page, after the cursor of the previous one. */
interface FeedPageLoader {

    fun loadPage(page: Int, cparam: String?): Resource<ItemDocsData?>

    /** Called before a load with the page and cursor it starts from; a loader that keeps no state ignores it. */
    fun reset(page: Int, cparam: String?) {}
}
