package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Reads both lists and the config through the owning DiffRunnable, on the background thread.
 */
internal class DiffCallback<T>(
    private val diffRunnable: DiffRunnable<T>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = diffRunnable.oldList.size

    override fun getNewListSize(): Int = diffRunnable.newList.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Nulls are handled here, so the config's callback only ever sees non-null pairs.
        val oldItem = diffRunnable.oldList[oldItemPosition]
        val newItem = diffRunnable.newList[newItemPosition]
        return when {
            oldItem != null && newItem != null -> {
                diffRunnable.differ.config.diffCallback.areItemsTheSame(oldItem, newItem)
            }

            // If both items are null we consider them the same.
            oldItem == null && newItem == null -> true
            // If only one of the items is null, they aren't the same.
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        val oldItem = diffRunnable.oldList[oldItemPosition]
        val newItem = diffRunnable.newList[newItemPosition]
        return when {
            oldItem != null && newItem != null -> {
                diffRunnable.differ.config.diffCallback.areContentsTheSame(oldItem, newItem)
            }

            // If both items are null we consider them the same.
            oldItem == null && newItem == null -> true
            // If only one of the items is null, they aren't the same.
            else -> {
                // DiffUtil asks about contents only for pairs that areItemsTheSame accepted, and a
                // mixed null pair is never accepted, so this branch is not expected.
                DiffAssertions.fail()
                false
            }
        }
    }

    override fun getChangePayload(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Any? {
        val oldItem = diffRunnable.oldList[oldItemPosition]
        val newItem = diffRunnable.newList[newItemPosition]
        return if (oldItem != null && newItem != null) {
            diffRunnable.differ.config.diffCallback.getChangePayload(oldItem, newItem)
        } else {
            // Payloads are requested only for matched pairs whose contents differ. Two nulls count
            // as same contents, so a null item here is unexpected.
            DiffAssertions.fail()
            null
        }
    }
}
