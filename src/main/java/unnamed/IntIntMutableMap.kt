package unnamed

import kotlin.math.max

/**
 * Mutable [IntIntMap] keeping int keys and int values in open-addressed arrays,
 * with one metadata byte per slot.
 */
class IntIntMutableMap(
    initialCapacity: Int = 6
) : IntIntMap() {

    /**
     * Number of entries we can add before we need to grow
     */
    internal var growthLeft = 0

    init {
        if (initialCapacity < 0) {
            raiseError("Capacity must be a positive value.")
        }
        allocate(BitMaskUtil.growCapacity(initialCapacity))
    }

    /**
     * Called only when growthLeft is zero; it either reclaims Deleted slots in place or grows the
     * table.
     */
    fun resizeIfNeeded() {
        // Only grow if more than 25/32 of the slots are in use
        if (bucketMask > 8 && size.toULong() * 32UL <= bucketMask.toULong() * 25UL) {
            // size may include elements marked as deleted or actually deleted entries
            // we clean up them right here before skipping growing
            convertDeletedToEmpty()
        } else {
            rehash(BitMaskUtil.nextCapacity(bucketMask))
        }
    }

    fun clear() {
        size = 0
        if (metadata !== BitMaskUtil.EMPTY_METADATA) {
            // This also overwrites the end sentinel, so it is written again just below.
            metadata.fill(-9187201950435737472L)
            val lastIndex = bucketMask
            val sentinel = 255L shl ((lastIndex and 7) shl 3)
            metadata[lastIndex shr 3] = metadata[lastIndex shr 3] and sentinel.inv() or sentinel
        }
        // size is zero here, so growthLeft goes back to the full load threshold.
        updateGrowthLeft()
    }

    @Suppress("NOTHING_TO_INLINE")
    internal inline fun findEmptySlot(hash1: Int): Int {
        val bucketMask = bucketMask
        var slotIndex = hash1 and bucketMask
        var probeOffset = 0
        while (true) {
            val metadata = metadata
            val groupIndex = slotIndex shr 3
            val shift = (slotIndex and 7) shl 3
            // The group may start mid-long, so the next long fills the high bytes. When shift is 0
            // the mask is 0, because Kotlin's shl 64 equals shl 0 and would OR in the wrong bytes.
            val slotMask = (metadata[groupIndex] ushr shift) or
                    ((metadata[groupIndex + 1] shl (64 - shift)) and ((-(shift.toLong())) shr 63))
            // Flags bytes with the high bit set and bit 0 clear, which matches Empty (128) and
            // Deleted (254) but not the 255 sentinel or full slots.
            val deletedMaskMaskEmpty = slotMask and (slotMask.inv() shl 7) and -9187201950435737472L
            if (deletedMaskMaskEmpty != 0L) {
                return (slotIndex + (deletedMaskMaskEmpty.countTrailingZeroBits() shr 3)) and
                        bucketMask
            }
            // Each step moves 8 slots further than the last, wrapping with bucketMask.
            probeOffset += 8
            slotIndex = (slotIndex + probeOffset) and bucketMask
        }
    }

    /**
     * Returns the slot of [key] if present, else inserts its control byte into a free
     * slot and returns the inverted index of that slot.
     */
    @Suppress("NOTHING_TO_INLINE")
    internal inline fun findKeySlot(key: Int): Int {
        // hash2 picks the start slot; the low 7 bits of hash1 become the control byte stored for a
        // full slot, so it is always below 128.
        val hash = key.hashCode() * -862048943
        val hash1 = hash xor hash.shl(16)
        val hash2 = hash1 ushr 7
        val control = (hash1 and 0x7F).toLong()

        val bucketMask = bucketMask
        var slotIndex = hash2 and bucketMask
        var probeOffset = 0
        while (true) {
            val metadata = metadata
            val groupIndex = slotIndex shr 3
            val shift = (slotIndex and 7) shl 3
            val slotMask = (metadata[groupIndex] ushr shift) or
                    ((metadata[groupIndex + 1] shl (64 - shift)) and ((-(shift.toLong())) shr 63))
            // Marks candidate slots whose control byte equals this key's; each one is confirmed by
            // comparing the stored key.
            val matched = slotMask xor (control * 72340172838076673L)
            var indexMaskMatch = matched.inv() and (matched - 72340172838076673L) and -9187201950435737472L
            while (indexMaskMatch != 0L) {
                val index = ((indexMaskMatch.countTrailingZeroBits() shr 3) + slotIndex) and
                        bucketMask
                if (keys[index] == key) {
                    return index
                }
                // Clears the lowest flagged byte so the next candidate is tried.
                indexMaskMatch = indexMaskMatch and (indexMaskMatch - 1)
            }
            // Only an Empty byte ends the search. Deleted bytes keep the probe going because the
            // key may sit beyond them.
            val emptyMaskMaskEmpty = (slotMask.inv() shl 6) and slotMask and -9187201950435737472L
            if (emptyMaskMaskEmpty != 0L) {
                break
            }
            probeOffset += 8
            slotIndex = (slotIndex + probeOffset) and bucketMask
        }

        var index = findEmptySlot(hash2)
        // Reusing a Deleted slot takes no growth budget, so a resize is needed only when the
        // chosen slot is Empty and growthLeft is zero.
        if (growthLeft == 0 && ((metadata[index shr 3] shr ((index and 7) shl 3)) and 0xFFL) != 254L) {
            resizeIfNeeded()
            index = findEmptySlot(hash2)
        }

        size += 1
        val metadata = metadata
        val groupIndex = index shr 3
        val group = metadata[groupIndex]
        val shift = (index and 7) shl 3
        // Only an Empty slot lowers growthLeft; a reused Deleted slot was already counted.
        growthLeft -= if (((group shr shift) and 0xFFL) == 128L) 1 else 0
        metadata[groupIndex] = group and (255L shl shift).inv() or (control shl shift)
        val capacity = this.bucketMask
        // Mirrors the first 7 slots after the sentinel so a group read near the end sees the
        // wrapped bytes. E.g. capacity 15: slot 0 also lives at byte 16, slot 6 at 22, and slot 8
        // maps to itself.
        val clonedIndex = ((index - 7) and capacity) + (capacity and 7)
        val clonedGroup = clonedIndex shr 3
        val clonedShift = (clonedIndex and 7) shl 3
        metadata[clonedGroup] = (255L shl clonedShift).inv() and metadata[clonedGroup] or (control shl clonedShift)
        // Inverted, so callers can tell a new slot (negative) from a found key.
        return index.inv()
    }

    /**
     * defaultValue runs only on a miss, and set then probes again.
     */
    inline fun getOrPut(key: Int, defaultValue: () -> Int): Int {
        val index = indexOf(key)
        if (index < 0) {
            val answer: Int = defaultValue()
            set(key, answer)
            return answer
        } else {
            return values[index]
        }
    }

    internal fun updateGrowthLeft() {
        growthLeft = BitMaskUtil.loadThreshold(capacity) - size
    }

    @Suppress("NOTHING_TO_INLINE")
    internal inline fun allocateControl(capacity: Int) {
        metadata = if (capacity == 0) BitMaskUtil.EMPTY_METADATA else
            LongArray(((capacity + 15) and 7.inv()) shr 3).apply {
                fill(-9187201950435737472L)
            }
        // Marks the end of the table
        val sentinel = 255L shl ((capacity and 7) shl 3)
        metadata[capacity shr 3] = metadata[capacity shr 3] and sentinel.inv() or sentinel
        updateGrowthLeft()
    }

    internal fun allocate(initialCapacity: Int) {
        val capacity = if (initialCapacity > 0) {
            // Since we use longs for storage, our capacity is never < 7, enforce
            // it here. We do have a special case for 0 to create small empty maps
            max(7, BitMaskUtil.lowBitMask(initialCapacity))
        } else {
            0
        }
        bucketMask = capacity
        // keys and values are replaced, so any earlier references to the old arrays no longer see
        // writes.
        keys = IntArray(capacity)
        values = IntArray(capacity)
        allocateControl(capacity)
    }

    /**
     * Removes the specified key and its value from the map, if present.
     */
    fun remove(key: Int) {
        removeKey(key)
    }

    /**
     * Removes all elements from [keys] from the map.
     */
    fun removeAllKeys(keys: IntList) {
        keys.forEach {
            removeKey(it)
        }
    }

    /**
     * Removes all elements from [set] from the map.
     */
    fun removeKeysOf(set: IntSet) {
        set.forEach {
            removeKey(it)
        }
    }

    /**
     * Removes all elements from [keys] from the map.
     */
    fun removeAll(keys: IntArray) {
        keys.forEach {
            removeKey(it)
        }
    }

    /**
     * Updates this map with key/value pairs from the specified [from].
     */
    fun putAll(from: IntIntMap) {
        copyEntriesFrom(from)
    }

    /**
     * Associates the specified [value] value with the specified [key] key in
     * the map.
     *
     * @return the previous value associated with `key`, or the default
     * value if none was present
     */
    fun put(key: Int, value: Int, defaultValue: Int): Int {
        val index = findKeySlot(key).let { index ->
            if (index < 0) {
                index.inv()
            } else {
                // Returns the old value, and both key and value are overwritten.
                return values[index].also {
                    keys[index] = key
                    values[index] = value
                }
            }
        }

        keys[index] = key
        values[index] = value
        // No entry existed, so the caller's default is returned as the previous value.
        return defaultValue
    }

    /**
     * Sets the specified [value] value with the specified [key] key
     * in the map.
     */
    fun set(key: Int, value: Int) {
        insertOrReplace(key, value)
    }

    /**
     * Adds all elements from [from] to this map.
     */
    fun copyEntriesFrom(from: IntIntMap) {
        from.forEach { key, value ->
            insertOrReplace(key, value)
        }
    }


    /**
     * Removes the specified [key] key and its corresponding value from
     * this map.
     */
    fun removeKey(key: Int) {
        val index = indexOf(key)
        if (index >= 0) {
            removeAt(index)
        }
    }

    /**
     * Removes the entry [key],[value] if it exists in the map.
     */
    fun removeEntry(key: Int, value: Int): Boolean {
        val index = indexOf(key)
        if (index >= 0 && values[index] == value) {
            removeAt(index)
            return true
        }
        return false
    }

    /**
     * Turns every Deleted byte, and its mirror, back to Empty and returns those slots to
     * growthLeft. size is not changed.
     */
    internal fun convertDeletedToEmpty() {
        val metadata = metadata
        val capacity = bucketMask

        // Counts removed entries as we go
        var deletedCount = 0

        // Converts Deleted -> Empty
        var i = 0
        while (i < capacity) {
            val groupIndex = i shr 3
            val shift = (i and 7) shl 3
            if (((metadata[groupIndex] shr shift) and 0xFFL) == 254L) {
                val current = this.metadata
                current[groupIndex] = (128L shl shift) or (current[groupIndex] and (255L shl shift).inv())
                val mask = bucketMask
                val clonedIndex = ((i - 7) and mask) + (mask and 7)
                val clonedGroup = clonedIndex shr 3
                val clonedShift = (clonedIndex and 7) shl 3
                current[clonedGroup] = (255L shl clonedShift).inv() and current[clonedGroup] or (128L shl clonedShift)
                deletedCount++
            }
            i++
        }
        growthLeft += deletedCount
    }

    /**
     * Removes all mappings from this map for which [predicate] returns `true`.
     */
    inline fun removeIf(predicate: (Int, Int) -> Boolean) {
        // removeAt only rewrites control bytes, and the key and value arrays stay in place.
        forEachIndexed { index ->
            if (predicate(keys[index], values[index])) {
                removeAt(index)
            }
        }
    }

    @PublishedApi
    internal fun removeAt(index: Int) {
        // growthLeft is not raised here; a Deleted slot stays counted until convertDeletedToEmpty
        // or a rehash.
        size -= 1
        // Marks the slot and its cloned byte as Deleted
        val metadata = metadata
        val groupIndex = index shr 3
        val shift = (index and 7) shl 3
        metadata[groupIndex] = metadata[groupIndex] and (255L shl shift).inv() or (254L shl shift)
        val mask = bucketMask
        val clonedIndex = ((index - 7) and mask) + (mask and 7)
        val clonedGroup = clonedIndex shr 3
        val clonedShift = (clonedIndex and 7) shl 3
        metadata[clonedGroup] = metadata[clonedGroup] and (255L shl clonedShift).inv() or (254L shl clonedShift)
    }

    @Suppress("NOTHING_TO_INLINE")
    internal inline fun rehash(newCapacity: Int) {
        // These must be read before allocate replaces the arrays.
        val oldMetadata = metadata
        val oldKeys = keys
        val oldValues = values
        val oldMaxIndex = bucketMask

        // allocate resets growthLeft from the unchanged size, so the moved entries need no
        // per-insert bookkeeping.
        allocate(newCapacity)

        val newKeys = keys
        val newValues = values

        var index = 0
        while (index < oldMaxIndex) {
            val isFull = (oldMetadata[index shr 3] shr ((index and 7) shl 3)) and 0xFFL
            // Control bytes below 128 are full slots; Empty, Deleted and the sentinel are skipped.
            if (isFull < 128L) {
                val key = oldKeys[index]
                val hash = key.hashCode() * -862048943
                val hash1 = hash xor hash.shl(16)
                val hash2 = hash1 ushr 7

                // Similar to the above code except that we don't check the buckets for
                // similar keys, nor check for growth as we assume we have enough rooms
                // for all the elements, and the keys are all unique
                val destinationIndex = findEmptySlot(hash2)
                val control = (hash1 and 0x7F).toLong()
                val metadata = metadata
                val groupIndex = destinationIndex shr 3
                val shift = (destinationIndex and 7) shl 3
                metadata[groupIndex] = metadata[groupIndex] and (255L shl shift).inv() or (control shl shift)
                val mask = bucketMask
                val clonedIndex = ((destinationIndex - 7) and mask) + (mask and 7)
                val clonedGroup = clonedIndex shr 3
                val clonedShift = (clonedIndex and 7) shl 3
                metadata[clonedGroup] = (255L shl clonedShift).inv() and metadata[clonedGroup] or (control shl clonedShift)

                newKeys[destinationIndex] = key
                newValues[destinationIndex] = oldValues[index]
            }
            index++
        }
    }

    internal fun insertOrReplace(key: Int, value: Int) {
        val index = findKeySlot(key).let { index ->
            if (index < 0) {
                index.inv()
            } else {
                index
            }
        }

        keys[index] = key
        values[index] = value
    }

    /**
     * Returns how many slots were freed, or 0 when the table is already as small as size allows.
     */
    fun trim(): Int {
        // Normalize our requested capacity
        val oldCapacity = bucketMask
        val newCapacity = BitMaskUtil.lowBitMask(BitMaskUtil.growCapacity(size))
        if (newCapacity < oldCapacity) {
            rehash(newCapacity)
            return oldCapacity - bucketMask
        }
        return 0
    }

    /**
     * Writes the byte and its mirrored copy, so the two always match.
     */
    fun setControl(index: Int, value: Long) {
        val metadata = metadata
        val groupIndex = index shr 3
        val shift = (index and 7) shl 3
        metadata[groupIndex] = metadata[groupIndex] and (255L shl shift).inv() or (value shl shift)
        // Map the first part of the buckets to the end of the buckets
        val mask = bucketMask
        val clonedIndex = ((index - 7) and mask) + (mask and 7)
        val clonedGroup = clonedIndex shr 3
        val clonedShift = (clonedIndex and 7) shl 3
        metadata[clonedGroup] = (value shl clonedShift) or (metadata[clonedGroup] and (255L shl clonedShift).inv())
    }

}
