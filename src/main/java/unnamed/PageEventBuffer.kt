/*
 * Folds a stream of paging events into current state: pages in a deque, placeholder counts and
 * load states. accept sends each event to insert, drop or load. Insert and drop change the front
 * or back of the deque and the matching count, and all three write load states. snapshotEvents
 * reads this state without changing it and replays it as a short list of events.
 */
package unnamed

import androidx.paging.LoadType.APPEND
import androidx.paging.LoadType.PREPEND
import androidx.paging.LoadType.REFRESH
import androidx.paging.PageEvent
import java.util.ArrayDeque

@TestVisibility(otherwise = 2)
class PageEventBuffer<T : Any> {
    /**
     * Index 0 is the earliest page, so prepends and prepend drops act on the front, and appends
     * and append drops act on the back.
     */
    val pages = ArrayDeque<ItemList<T>>()
    val loadStates = LoadStatesHolder()
    /**
     * REFRESH sets both placeholder counts, PREPEND only the leading count, and a PREPEND drop
     * likewise; the APPEND cases touch only the trailing one.
     */
    var placeholdersBefore = 0
    var placeholdersAfter = 0

    fun accept(event: PageEvent<T>) {
        when (event) {
            is PageEvent.Insert -> insert(event)
            is PageEvent.Drop -> drop(event)
            is PageEvent.LoadStateUpdate -> load(event)
        }
    }

    fun snapshotEvents(): List<PageEvent<T>> {
        val result = mutableListOf<PageEvent<T>>()

        // When pages exist, a single Refresh insert carries a copy of the deque, both counts and
        // the load-state snapshot, and nothing else is emitted.
        if (pages.isNotEmpty()) {
            result.add(
                PageEvent.Insert.Refresh(
                    pages = pages.toList(),
                    placeholdersBefore = placeholdersBefore,
                    placeholdersAfter = placeholdersAfter,
                    combinedLoadStates = loadStates.snapshot()
                )
            )
            return result
        }

        val sourceStates = loadStates.getSourceStates()
        // No pages, but load events could be set even when there are no pages
        // (e.g. if only one of the load types was dispatched).
        val sourceLoadEventFilter = PageEvent.LoadStateUpdate.Companion::canDispatchWithoutInsert
        // With no pages, only the states the filter accepts are emitted. Source states come first
        // in REFRESH, PREPEND, APPEND order, then mediator states in the same order if
        // getRemoteStates is non-null. The list can be empty.
        if (sourceLoadEventFilter(sourceStates.refreshState, false)) {
            result.add(
                PageEvent.LoadStateUpdate(
                    loadType = REFRESH,
                    fromMediator = false,
                    loadState = sourceStates.refreshState,
                )
            )
        }
        if (sourceLoadEventFilter(sourceStates.prependState, false)) {
            result.add(
                PageEvent.LoadStateUpdate(
                    loadType = PREPEND,
                    fromMediator = false,
                    loadState = sourceStates.prependState,
                )
            )
        }
        if (sourceLoadEventFilter(sourceStates.appendState, false)) {
            result.add(
                PageEvent.LoadStateUpdate(
                    loadType = APPEND,
                    fromMediator = false,
                    loadState = sourceStates.appendState,
                )
            )
        }

        loadStates.getRemoteStates()?.let { mediatorStates ->
            if (sourceLoadEventFilter(mediatorStates.refreshState, true)) {
                result.add(
                    PageEvent.LoadStateUpdate(
                        loadType = REFRESH,
                        fromMediator = true,
                        loadState = mediatorStates.refreshState,
                    )
                )
            }
            if (sourceLoadEventFilter(mediatorStates.prependState, true)) {
                result.add(
                    PageEvent.LoadStateUpdate(
                        loadType = PREPEND,
                        fromMediator = true,
                        loadState = mediatorStates.prependState,
                    )
                )
            }
            if (sourceLoadEventFilter(mediatorStates.appendState, true)) {
                result.add(
                    PageEvent.LoadStateUpdate(
                        loadType = APPEND,
                        fromMediator = true,
                        loadState = mediatorStates.appendState,
                    )
                )
            }
        }
        return result
    }

    fun insert(insert: PageEvent.Insert<T>) {
        // Load states are taken from every insert before the pages change, whatever its load type.
        loadStates.updateFromCombined(insert.combinedLoadStates)

        when (insert.loadType) {
            REFRESH -> {
                // Refresh replaces everything: deque [A, B], refreshed with [C] and counts 5
                // before and 7 after, becomes [C] with 5 and 7.
                pages.clear()
                placeholdersAfter = insert.placeholdersAfter
                placeholdersBefore = insert.placeholdersBefore
                pages.addAll(insert.pages)
            }

            PREPEND -> {
                // Deque [C] with prepended [A, B] adds B and then A, giving [A, B, C].
                placeholdersBefore = insert.placeholdersBefore
                // Walk backwards so the prepended pages keep their order at the front.
                (insert.pages.size - 1 downTo 0).forEach { pageIndex ->
                    pages.addFirst(insert.pages[pageIndex])
                }
            }

            APPEND -> {
                placeholdersAfter = insert.placeholdersAfter
                pages.addAll(insert.pages)
            }
        }
    }

    fun load(load: PageEvent.LoadStateUpdate<T>) {
        loadStates.updateState(
            loadType = load.loadType,
            fromMediator = load.fromMediator,
            loadState = load.loadState,
        )
    }

    fun drop(drop: PageEvent.Drop<T>) {
        // The dropped side's source load state, not its mediator state, is reset before any page
        // is removed.
        loadStates.updateState(drop.loadType, false, LoadState.NotLoading.Incomplete)
        when (drop.loadType) {
            PREPEND -> {
                placeholdersBefore = drop.placeholdersRemaining
                // pageCount must not exceed the deque size, because ArrayDeque.removeFirst throws
                // on an empty deque.
                repeat(drop.pageCount) { pages.removeFirst() }
            }

            APPEND -> {
                placeholdersAfter = drop.placeholdersRemaining
                repeat(drop.pageCount) { pages.removeLast() }
            }

            else -> fail("Page drop type must be prepend or append")
        }
    }

}
