/*
 * Diffs two null-padded lists on their stored items only and maps positions from the old list to
 * the new one. calculateDiff runs DiffUtil over storage indices with move detection and records
 * whether any old item survives into the new list. The resulting DiffConfig drives both
 * dispatchUpdates, which picks a dispatcher by that overlap flag, and convertPosition, which maps
 * an old position to a new one. The same old list, new list and DiffConfig are meant to be passed
 * to all three calls.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

fun <T : Any> NullPaddedList<T>.calculateDiff(
  newList: NullPaddedList<T>,
  diffCallback: DiffUtil.ItemCallback<T>
): DiffConfig {
  // Sizes count stored items only, so every position DiffUtil sees is a storage index with the
  // leading nulls left out.
  val oldSize = storageCount
  val newSize = newList.storageCount
  val diffResult = DiffUtil.calculateDiff(
    object : DiffUtil.Callback() {
      override fun getOldListSize() = oldSize
      override fun getNewListSize() = newSize
      // An identical reference counts as a match before the item callback is asked.
      override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = get(oldItemPosition)
        val newItem = newList.get(newItemPosition)
        return when {
          oldItem === newItem -> true
          else -> diffCallback.areItemsTheSame(oldItem, newItem)
        }
      }

      override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = get(oldItemPosition)
        val newItem = newList.get(newItemPosition)
        return when {
          oldItem === newItem -> true
          else -> diffCallback.areContentsTheSame(oldItem, newItem)
        }
      }

      override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = get(oldItemPosition)
        val newItem = newList.get(newItemPosition)
        return when {
          oldItem === newItem -> true
          else -> diffCallback.getChangePayload(oldItem, newItem)
        }
      }
    }, true
  )

  // overlap: at least one old item still has a position in the new list
  var hasOverlap = false
  // The scan stops at the first old item that maps to a new position; if none maps, hasOverlap
  // stays false.
  for (oldIndex in 0 until this.storageCount) {
    val newIndex = diffResult.convertOldPositionToNew(oldIndex)
    if (newIndex != DiffUtil.DiffResult.NO_POSITION) {
      hasOverlap = true
      break
    }
  }

  return DiffConfig(diffResult, hasOverlap)
}

fun <T : Any> NullPaddedList<T>.dispatchUpdates(
  callback: AdapterUpdateCallback,
  newList: NullPaddedList<T>,
  diffResult: DiffConfig
) {
  if (diffResult.hasOverlap) {
    DiffDispatcher.dispatchDiff(this, newList, callback, diffResult)
  } else {
    // the lists share no items
    NonOverlappingDiffDispatcher.dispatchDiff(
        callback = callback,
        oldList = this,
        newList = newList)
  }
}

fun NullPaddedList<*>.convertPosition(
  diffResult: DiffConfig,
  newList: NullPaddedList<*>,
  oldPos: Int
): Int {
  if (!diffResult.hasOverlap) {
    return oldPos.coerceIn(0 until newList.size)
  }
  // Drops the leading nulls to get a storage index, e.g. oldPos 7 with 2 leading nulls gives
  // oldIndex 5.
  val oldIndex = oldPos - leadingNulls
  if (oldIndex < 0 || storageCount <= oldIndex) {
    // out of bounds in old index. Return a position in new list
    return oldPos.coerceIn(0 until newList.size)
  }

  for (i in 0..29) {
    // we try 0 (itself), then 1, -1, 2, -2 ...
    val offsetSign = if (i % 2 == 1) -1 else 1
    // With integer division, i=0 and i=1 both give offset 0, i=2 gives 1, i=3 gives -1, and i=29
    // reaches -14.
    val offset = i / 2 * offsetSign
    val localIndex = oldIndex + offset
    if (localIndex in (0 until storageCount)) {
      val success = diffResult.diff.convertOldPositionToNew(localIndex)
      if (success != DiffUtil.DiffResult.NO_POSITION) {
        // Adds the new list's leading nulls back, turning the storage index into a full position.
        return success + newList.leadingNulls
      }
    }
  }
  // no nearby item found: clamp into the new list
  return oldPos.coerceIn(0 until newList.size)
}
