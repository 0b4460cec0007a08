package unnamed

import androidx.paging.DiffingChangePayload

internal object DiffDispatcher {
    /**
     * Wraps callback so that list positions are shifted by leadingNulls. Inserts and removes at
     * either end become placeholder changes where possible.
     */
    class PlaceholderUpdateCallback<T>(
        private val oldList: p6d<T>,
        private val newList: p6d<T>,
        val callback: s0b
    ) : s0b {
        /**
         * These start from the old list's counts. size counts loaded items only and is kept in
         * step by a and b.
         */
        private var leadingNulls = oldList.d()
        private var trailingNulls = oldList.e()
        private var size = oldList.c()
        private var headState =
            UPDATE_REQUIRED // placeholder change last dispatched at list head
        private var tailState =
            UPDATE_REQUIRED // placeholder change last dispatched at list tail

        /**
         * Tail is tried before head. Anything else is a plain insert shifted past the leading
         * placeholders. size grows in every case.
         */
        override fun a(position: Int, count: Int) {
            if (!dispatchTailInsert(position, count) && !dispatchHeadInsert(position, count)) {
                callback.a(position + leadingNulls, count)
            }
            size += count
        }

        override fun b(position: Int, count: Int) {
            if (!dispatchTailRemove(position, count) && !dispatchHeadRemove(position, count)) {
                callback.b(position + leadingNulls, count)
            }
            size -= count
        }

        override fun c(position: Int, count: Int, payload: Any?) =
            callback.c(position + leadingNulls, count, payload)

        override fun d(fromPosition: Int, toPosition: Int) =
            callback.d(fromPosition + leadingNulls, toPosition + leadingNulls)

        /**
         * Example: leadingNulls 2, size 5, trailingNulls 3, insert 4 at 5. That changes 3
         * placeholders at 7, inserts 1 at 10 and leaves trailingNulls 0.
         */
        fun dispatchTailInsert(position: Int, count: Int): Boolean {
            if (position < size) return false
            // once tail items were turned into placeholders, fall back to a plain insert
            if (tailState == ITEM_TO_PLACEHOLDER) return false

            // try and cancel out placeholders
            @Suppress("NAME_SHADOWING")
            val position = position + leadingNulls
            val placeholdersToItems = minOf(count, trailingNulls)
            if (placeholdersToItems > 0) {
                tailState = PLACEHOLDER_TO_ITEM
                callback.c(
                    position,
                    placeholdersToItems,
                    DiffingChangePayload.PLACEHOLDER_TO_ITEM
                )
                trailingNulls -= placeholdersToItems
            }

            // add items that didn't cancel out as insertions
            val insertions = count - placeholdersToItems
            if (insertions > 0) callback.a(position + placeholdersToItems, insertions)
            return true
        }

        /**
         * The placeholders nearest the items are converted. With leadingNulls 4 and count 2,
         * positions 2 and 3 change and leadingNulls becomes 2.
         */
        fun dispatchHeadInsert(position: Int, count: Int): Boolean {
            if (position > 0) return false

            // once head items were turned into placeholders, fall back to a plain insert
            if (headState == ITEM_TO_PLACEHOLDER) return false

            // try and cancel out placeholders
            val placeholdersToItems = minOf(count, leadingNulls)
            if (placeholdersToItems > 0) {
                headState = PLACEHOLDER_TO_ITEM
                callback.c(
                    leadingNulls - placeholdersToItems,
                    placeholdersToItems,
                    DiffingChangePayload.PLACEHOLDER_TO_ITEM
                )
                leadingNulls -= placeholdersToItems
            }

            // add items that didn't cancel out as insertions
            val insertions = count - placeholdersToItems
            if (insertions > 0) callback.a(leadingNulls, insertions)
            return true
        }

        fun dispatchTailRemove(position: Int, count: Int): Boolean {
            if (position + count < size) return false
            // once tail placeholders were turned into items, fall back to a plain remove
            if (tailState == PLACEHOLDER_TO_ITEM) return false

            // placeholderPosition is the adapter pos of the first removed item
            // residualRemove is the number of remove ops to pass to callback after placeholders
            //     handled
            val placeholderPosition = position + leadingNulls
            // This is how many trailing placeholders the new list has beyond the current count. A
            // negative value clamps to 0, so everything is removed.
            val nonPlaceholders = newList.e() - trailingNulls
            val placeholdersToItems = minOf(nonPlaceholders, count).coerceAtLeast(0)
            val residualRemove = count - placeholdersToItems

            if (placeholdersToItems > 0) {
                tailState = ITEM_TO_PLACEHOLDER
                callback.c(
                    placeholderPosition,
                    placeholdersToItems,
                    DiffingChangePayload.ITEM_TO_PLACEHOLDER
                )
                trailingNulls += placeholdersToItems
            }

            if (residualRemove > 0) {
                // remaining removal after converting to placeholders must be removed
                callback.b(placeholderPosition + placeholdersToItems, residualRemove)
            }
            return true
        }

        fun dispatchHeadRemove(position: Int, count: Int): Boolean {
            if (position > 0) return false

            // once head placeholders were turned into items, fall back to a plain remove
            if (headState == PLACEHOLDER_TO_ITEM) return false

            // residualRemove is the number of remove ops to pass to callback after placeholders
            //     handled
            val nonPlaceholders = newList.d() - leadingNulls
            val placeholdersToItems = minOf(nonPlaceholders, count).coerceAtLeast(0)
            val residualRemove = count - placeholdersToItems

            // Removal happens before conversion, so the converted items end up at leadingNulls.
            // Example: leadingNulls 1, new leading 3, remove 5 at 0. That removes 3 at 1, changes
            // 2 at 1 and leaves leadingNulls 3.
            if (residualRemove > 0) {
                callback.b(leadingNulls, residualRemove)
            }

            if (placeholdersToItems > 0) {
                headState = ITEM_TO_PLACEHOLDER
                callback.c(
                    leadingNulls,
                    placeholdersToItems,
                    DiffingChangePayload.ITEM_TO_PLACEHOLDER
                )
                leadingNulls += placeholdersToItems
            }
            return true
        }

        /**
         * Example: old leading 2, new leading 5 gives a change at 0 for 2, then an insert of 3 at
         * 0. New leading 1 from 3 gives a removal of 2 at 0, then a change of 1 at 0.
         */
        fun updateHead() {
            val newMinusOld = newList.d() - leadingNulls
            val movedPlaceholders = minOf(oldList.d(), leadingNulls)
            if (newMinusOld > 0) {
                // placeholders that stay are shifted by the new ones, report them as changed
                if (movedPlaceholders > 0) {
                    callback.c(0, movedPlaceholders, DiffingChangePayload.PLACEHOLDER_POSITION_CHANGE)
                }
                // finally, add new items before changing placeholder position
                callback.a(0, newMinusOld)
            } else if (newMinusOld < 0) {
                // dispatch removal for nulls now, so later they're simply repositioned
                callback.b(0, -newMinusOld)
                // now, dispatch changes to null placeholders that *haven't* been removed,
                // so they get moved to the correct position in the new list
                val preMoveCount = movedPlaceholders + newMinusOld
                if (preMoveCount > 0) {
                    callback.c(0, preMoveCount, DiffingChangePayload.PLACEHOLDER_POSITION_CHANGE)
                }
            }
            leadingNulls = newList.d()
        }

        /**
         * Head goes first because updateTail computes newSize from the leadingNulls that
         * updateHead sets.
         */
        fun flush() {
            updateHead()
            updateTail()
        }

        fun updateTail() {
            var movedPlaceholders = minOf(oldList.e(), trailingNulls)
            val newMinusOld = newList.e() - trailingNulls
            // This is the adapter size before trailing placeholders are added or removed.
            val newSize = leadingNulls + size + trailingNulls
            val newPosition = newSize - movedPlaceholders
            // True only when the kept tail placeholders start at a different adapter position than
            // in the old list.
            val replaceChanges =
                newPosition != oldList.size - movedPlaceholders
            if (newMinusOld > 0) {
                // add trailing nulls
                callback.a(newSize, newMinusOld)
            } else if (newMinusOld < 0) {
                // Removal is taken from the end, so fewer old placeholders remain to be reported
                // as moved.
                callback.b(newSize + newMinusOld, -newMinusOld)
                movedPlaceholders += newMinusOld
            }
            // placeholders left at the tail that changed position are reported as changed
            if (movedPlaceholders > 0 && replaceChanges) {
                callback.c(
                    newPosition,
                    movedPlaceholders,
                    DiffingChangePayload.PLACEHOLDER_POSITION_CHANGE
                )
            }
            trailingNulls = newList.e()
        }

        fun toAbsolutePosition(position: Int): Int {
            return position + leadingNulls
        }

        /**
         * Distinct values per direction. Head and tail each track which conversion happened, and
         * the opposite conversion then falls back to a plain operation.
         */
        companion object {
            /**
             * Initial state: no placeholder change dispatched in that direction yet.
             */
            const val UPDATE_REQUIRED = 1

            /**
             * Placeholders were turned into items.
             */
            const val PLACEHOLDER_TO_ITEM = 3

            /**
             * Items were turned into placeholders.
             */
            const val ITEM_TO_PLACEHOLDER = 2
        }
    }

    fun <T> dispatchDiff(
        oldList: p6d<T>,
        newList: p6d<T>,
        callback: s0b,
        diffResult: o6d
    ) {
        // All diff operations pass through the wrapper before flush settles the remaining
        // placeholder counts.
        val phCallback = PlaceholderUpdateCallback(oldList, newList, callback).apply {
            diffResult.a().d(this)
        }
        phCallback.flush()
    }
}
