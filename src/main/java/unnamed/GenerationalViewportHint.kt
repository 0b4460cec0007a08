package unnamed

import androidx.paging.LoadType

/**
 * A viewport hint tagged with the generation it belongs to.
 */
@SpanType
internal data class GenerationalViewportHint(val generationId: Int, val hint: ViewportHint) {

    /**
     * Only PREPEND and APPEND have a presented count. REFRESH throws IllegalArgumentException.
     */
    fun getPresentedItemsCount(loadType: LoadType) = when (loadType) {
        LoadType.PREPEND -> hint.presentedItemsBefore
        LoadType.APPEND -> hint.presentedItemsAfter
        LoadType.REFRESH -> {
            throw IllegalArgumentException("Cannot get presentedItems for loadType: REFRESH")
        }
    }
}
