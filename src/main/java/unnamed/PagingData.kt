package unnamed


import androidx.paging.ViewportHint
import androidx.paging.PageEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Paged data: a flow of [PageEvent]s together with the [ViewportHintListener] that receives viewport hints.
 */
class PagingData<T : Any> internal constructor(
    val flow: Flow<PageEvent<T>>,
    internal val receiver: ViewportHintListener,
) {
    companion object {
        /**
         * Static and empty data never loads more, so the viewport hints sent to this listener are
         * dropped.
         */
        private val NO_OP_LISTENER = object : ViewportHintListener {
            override fun onViewportHint(viewportHint: ViewportHint) {}
            override fun onShown() {}
            override fun onHidden() {}
        }

        /**
         * One shared instance serves every empty() call whatever T is. The cast there is
         * unchecked, but this flow emits no items.
         */
        private val EMPTY: PagingData<Any> = PagingData(
            flowOf(PageEvent.Insert.EMPTY_REFRESH_LOCAL),
            NO_OP_LISTENER,
        )

        /**
         * Returns a [PagingData] containing no items.
         * @param T the type of item contained in the list
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> empty(): PagingData<T> = emptyPagingData as PagingData<T>

        internal val emptyPagingData get() = EMPTY

        internal val noOpListener get() = NO_OP_LISTENER

        /**
         * Returns a [PagingData] containing static data that will not update.
         *
         * @param data The data represented by this source at the time of creation.
         */
        @JvmStatic
        fun <T : Any> of(data: List<T>): PagingData<T> {
            // The data is one page at index 0 with no placeholders. Prepend and append are
            // NotLoading Complete, marking both ends as reached.
            val notLoading = LoadState2.NotLoading
            return PagingData(
                flowOf(
                    PageEvent.Insert.Refresh(
                        pages = listOf(ItemList(0, data)),
                        placeholdersBefore = 0,
                        placeholdersAfter = 0,
                        combinedLoadStates = PagingSourceConfig(
                            notLoading.Incomplete, notLoading.Complete, notLoading.Complete,
                            LoadStates(notLoading.Incomplete, notLoading.Complete, notLoading.Complete),
                        )
                    )
                ),
                noOpListener
            )
        }
    }
}
