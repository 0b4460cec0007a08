package unnamed

import kotlin.math.max

/**
 * An open-addressed hash map from keys of type [Long] to values of type [Int],
 * using groups of 8 metadata bytes per probe.
 *
 * Each key can map to at most one value. Keys and values are stored in
 * primitive arrays, so no objects are allocated for every key and value.
 *
 * @param initialCapacity The initial desired capacity for this container.
 */
@Suppress("NOTHING_TO_INLINE")
public class LongIntMap(
    initialCapacity: Int = 6
) : LongIntMapBase() {
    /**
     * Budget of empty slots that can still be taken before a resize. Reusing a deleted slot does
     * not consume it.
     */
    private var growthLeft = 0

    init {
        if (initialCapacity < 0) {
            throwIllegalArgumentException("Capacity must be a positive value.")
        }

        // Capacity is used directly as the probe mask (hash and capacity), so it must be a run of
        // low set bits, e.g. 7 or 15.
        initialize(BitMaskUtil.growCapacity(initialCapacity))
    }

    fun updateGrowthLeft() {
        growthLeft = BitMaskUtil.loadThreshold(slotCount()) - size
    }

    fun allocateMetadata(capacity: Int) {
        // Bytes needed are capacity slots, 1 sentinel and 7 cloned bytes, rounded up to whole
        // words. Capacity 7 gives 16 bytes (2 words); capacity 15 gives 24 bytes (3 words).
        val metadata = if (capacity != 0) LongArray(
            ((capacity + 15) and 7.inv()) shr 3
        ).apply { fill(-9187201950435737472L) } else BitMaskUtil.EMPTY_METADATA
        this.metadata = metadata

        // Marks the byte at [capacity] with the 0xFF sentinel
        val sentinelWord = capacity shr 3
        // For capacity 7 the sentinel is word 0, shift 56, i.e. the last byte of the first word.
        val sentinelMask = 0xFFL shl ((capacity and 7) shl 3)
        metadata[sentinelWord] = metadata[sentinelWord] and sentinelMask.inv() or sentinelMask
        updateGrowthLeft()
    }

    /**
     * Returns the value corresponding to the given [key]. If the key is not
     * present, the value returned by [defaultValue] is stored for it and returned.
     */
    public inline fun getOrPut(key: Long, defaultValue: () -> Int): Int {
        // defaultValue runs only for an absent key and before anything is stored, so if it throws
        // the map is unchanged.
        val index = indexOf(key)
        return if (index < 0) {
            defaultValue().also { set(key, it) }
        } else {
            values[index]
        }
    }

    /**
     * Arrays and capacity are kept; only metadata is reset, so old keys and values stay in the
     * arrays but are no longer reachable.
     */
    fun clear() {
        size = 0
        val metadata = this.metadata
        if (metadata !== BitMaskUtil.EMPTY_METADATA) {
            metadata.fill(-9187201950435737472L)
            val current = this.metadata
            val capacity = this.capacity
            // The fill above overwrote the sentinel byte, so it is written again.
            val sentinelWord = capacity shr 3
            val sentinelMask = 0xFFL shl ((capacity and 7) shl 3)
            current[sentinelWord] = current[sentinelWord] and sentinelMask.inv() or sentinelMask
        }
        updateGrowthLeft()
    }

    /**
     * Loops until a slot with an empty or deleted byte is found and never returns otherwise.
     * Callers must make sure such a slot exists. Probe starts grow by 8, 16, 24…, e.g. i, i+8,
     * i+24, i+48.
     */
    fun findEmptySlot(hash1: Int): Int {
        val mask = capacity
        var index = hash1 and mask

        var probeOffset = 0

        while (true) {
            // Reads the group of 8 metadata bytes starting at index
            val metadata = this.metadata
            val wordIndex = index shr 3
            val shift = (index and 7) shl 3
            // Kotlin masks shift counts, so with shift 0 "shl 64" is a no-op. The trailing mask is
            // 0 in that case and all ones otherwise, which keeps the next word out. The extra
            // words in metadata make wordIndex + 1 always valid.
            val group = (metadata[wordIndex] ushr shift) or
                ((metadata[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            // Bytes that are empty (0x80) or deleted (0xFE)
            val str = group and (group.inv() shl 7) and -9187201950435737472L
            // Trailing zeros shr 3 turns the lowest flagged bit into a byte offset within the
            // group; "and mask" wraps it into the table.
            if (str != 0L) return (index + (str.countTrailingZeroBits() shr 3)) and mask

            probeOffset += 8

            index = (index + probeOffset) and mask
        }
    }

    /**
     * Returns the slot holding [key], or the inverted index of the slot
     * reserved for it when the key is absent.
     */
    fun findIndex(key: Long): Int {
        // The upper bits (hash1) choose where probing starts. The low 7 bits (hash2) are stored as
        // the slot's metadata byte. Since hash2 is below 0x80, a full slot's byte is always below
        // 0x80, which is how the iterating loops recognise full slots.
        val hash = key.hashCode() * -862048943
        val spread = hash xor (hash shl 16)

        val hash1 = spread ushr 7
        val hash2 = spread and 0x7F
        val mask = capacity
        var index1 = hash1 and mask
        var probeOffset = 0

        while (true) {
            // Reads the group of 8 metadata bytes starting at index1
            val metadata = this.metadata
            val wordIndex = index1 shr 3
            val shift = (index1 and 7) shl 3
            val str = (metadata[wordIndex] ushr shift) or
                ((metadata[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            val hash2Long = hash2.toLong()
            // Bytes of the group that are equal to hash2
            val str2 = str xor (hash2Long * 72340172838076673L)
            // This may flag extra bytes. Every candidate is confirmed by comparing keys[index2],
            // so that is harmless.
            var str3 = str2.inv() and (str2 - 72340172838076673L) and -9187201950435737472L

            while (str3 != 0L) {
                val index2 = ((str3.countTrailingZeroBits() shr 3) + index1) and mask
                if (keys[index2] == key) {
                    return index2
                }
                // Clears the lowest flagged byte bit to move on to the next candidate.
                str3 = str3 and (str3 - 1L)
            }

            // The group has an empty slot, so the key is absent
            if (((str.inv() shl 6) and str and -9187201950435737472L) != 0L) {
                // On a miss the slot is reserved and size increased here. The caller must write
                // keys and values at the returned index.
                var firstEmpty = findEmptySlot(hash1)
                if (growthLeft == 0 &&
                    ((this.metadata[firstEmpty shr 3] shr ((firstEmpty and 7) shl 3)) and 0xFFL) != 0xFEL
                ) {
                    // Grow if we add an element to a slot that was not marked as deleted
                    resizeOrCleanup()

                    // At this point there's guaranteed to be room for the current operation
                    firstEmpty = findEmptySlot(hash1)
                }

                // Insert new element
                size += 1
                val growth = growthLeft
                val current = this.metadata
                val emptyWord = firstEmpty shr 3
                val word = current[emptyWord]
                val emptyShift = (firstEmpty and 7) shl 3
                // Only taking a truly empty slot consumes growth budget; reusing a deleted one
                // does not.
                growthLeft = growth - (if (((word shr emptyShift) and 0xFFL) == 0x80L) 1 else 0)
                current[emptyWord] = word and (0xFFL shl emptyShift).inv() or (hash2Long shl emptyShift)
                val newMask = capacity
                // Bytes for slots 0..6 are mirrored after the sentinel, so a group read near the
                // end sees wrapped slots. With capacity 15, slot 3 gives ((3-7) and 15) + 7 = 19 =
                // 16 + 3. Slots 7 and up map to themselves.
                val cloneIndex = ((firstEmpty - 7) and newMask) + (newMask and 7)
                val cloneWord = cloneIndex shr 3
                val cloneShift = (cloneIndex and 7) shl 3
                current[cloneWord] = (0xFFL shl cloneShift).inv() and current[cloneWord] or (hash2Long shl cloneShift)
                // Inverted so the result is negative but still carries the slot to write.
                return firstEmpty.inv()
            }

            probeOffset += 8
            index1 = (index1 + probeOffset) and mask
        }
    }

    /**
     * Allocates the arrays for the keys, values and metadata with the given capacity.
     */
    fun initialize(initialCapacity: Int) {

        val cap = if (initialCapacity > 0) {
            // The smallest non-zero capacity is 7
            max(7, BitMaskUtil.lowBitMask(initialCapacity))
        } else {
            0
        }
        this.capacity = cap

        allocateMetadata(cap)

        // Keys and values hold exactly capacity entries; only metadata carries the extra sentinel
        // and cloned bytes.
        keys = LongArray(cap)
        values = IntArray(cap)
    }


    /**
     * Removes the corresponding [key] from the map. Does nothing if the [key]
     * wasn't present in the map.
     */

    public fun remove(key: Long) {
        removeKey(key)
    }

    /**
     * Removes from this map all of the keys from the set [keys] and their
     * corresponding values, if any. Does nothing if none of the keys in [keys]
     * are present in the map.
     */
    public fun removeAll(keys: LongList) {
        // Only the first size entries of content are read; the backing array may be longer.
        val keysArray = keys.content
        val keysSize = keys.size
        for (i in 0 until keysSize) {
            removeKey(keysArray[i])
        }
    }

    /**
     * Removes from this map all of the keys from the set [keys] and their
     * corresponding values, if any. Does nothing if none of the keys in [keys]
     * are present in the map.
     */
    public fun removeAll(keys: LongScatterSet) {
        val keysArray = keys.elements
        val metadata = keys.metadata
        // The last metadata word is never read. The word before it holds 7 slots (bitCount 7),
        // after which the loop returns. With capacity 15, word 0 gives slots 0..7 and word 1 gives
        // slots 8..14.
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            val slot = metadata[i]
            // Optimization: If all slots are empty in the current group, just skip it
            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                var read = slot
                for (j in 0 until bitCount) {
                    if ((read and 0xFFL) < 0x80L) {
                        removeKey(keysArray[(i shl 3) + j])
                    }
                    read = read shr 8
                }
                if (bitCount != 8) {
                    return
                }
            }
        }
    }

    /**
     * Removes from this map all of the keys from the set [keys] and their
     * corresponding values, if any. Does nothing if none of the keys in [keys]
     * are present in the map.
     */
    public fun removeAll(keys: LongArray) {

        keys.forEach {
            removeKey(it)
        }
    }


    /**
     * Puts all the mappings from [from] into this map.
     */
    public fun putAll(from: LongIntMapBase) {

        copyFrom(from)
    }

    /**
     * Associates the specified [value] with the specified [key] in the map.
     *
     * @return the previous value associated with the specified key, or
     * [defaultValue] if the key wasn't present in the map.
     */
    public fun put(key: Long, value: Int, defaultValue: Int): Int {
        // When the key is absent, findIndex has already reserved the slot and raised size, so both
        // arrays must be written here.
        val index = findIndex(key)
        var oldValue = defaultValue
        @Suppress("KotlinConstantConditions")
        val insertIndex = if (index < 0) {
            (index).inv()
        } else {
            oldValue = values[index]
            index
        }
        keys[insertIndex] = key
        values[insertIndex] = value
        return oldValue
    }

    /**
     * Associates the specified [value] with the specified [key] in the map.
     * If the key is already present, the value is updated.
     */
    @Suppress("EXPERIMENTAL_FEATURE_WARNING")
    public operator fun set(key: Long, value: Int) {
        insert(key, value)
    }

    /**
     * Inserts every mapping of [from] into this map.
     */
    public fun copyFrom(from: LongIntMapBase) {
        // Entries go through insert, so keys already present here get from's value.
        val fromKeys = from.keys
        val fromValues = from.values
        val fromMetadata = from.metadata
        val lastIndex = fromMetadata.size - 2

        for (i in 0..lastIndex) {
            val slot = fromMetadata[i]
            // Optimization: If all slots are empty in the current group, just skip it
            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                var read = slot
                for (j in 0 until bitCount) {
                    if ((read and 0xFFL) < 0x80L) {
                        val index = (i shl 3) + j
                        insert(fromKeys[index], fromValues[index])
                    }
                    read = read shr 8
                }
                if (bitCount != 8) {
                    return
                }
            }
        }
    }

    /**
     * Removes the [key] from the map. Does nothing if the [key] is not in the map.
     */
    public fun removeKey(key: Long) {
        val index = indexOf(key)
        if (index >= 0) {
            removeAt(index)
        }
    }

    /**
     * If the specified key is mapped to the specified value, then removes the
     * key (and its corresponding value) from this map. Otherwise, does nothing.
     */
    public fun removeIfEqual(key: Long, value: Int): Boolean {
        val index = indexOf(key)
        if (index >= 0 && values[index] == value) {
            removeAt(index)
            return true
        }
        return false
    }

    /**
     * Turns deleted markers back to empty, including their cloned bytes, and returns those slots
     * to the growth budget.
     */
    fun clearDeleted() {
        val metadata = this.metadata
        val capacity = this.capacity
        var deleted = 0
        for (i in 0 until capacity) {
            val wordIndex = i shr 3
            val shift = (i and 7) shl 3
            if (((metadata[wordIndex] shr shift) and 0xFFL) == 0xFEL) {
                // Turns the deleted slot and its cloned byte back into empty (0x80)
                val current = this.metadata
                current[wordIndex] = (0x80L shl shift) or (current[wordIndex] and (0xFFL shl shift).inv())
                val mask = this.capacity
                val cloneIndex = ((i - 7) and mask) + (mask and 7)
                val cloneWord = cloneIndex shr 3
                val cloneShift = (cloneIndex and 7) shl 3
                current[cloneWord] = (0xFFL shl cloneShift).inv() and current[cloneWord] or (0x80L shl cloneShift)
                deleted++
            }
        }
        growthLeft += deleted
        rehash(capacity)
    }

    /**
     * Removes all elements from this map for which [predicate] returns `true`.
     *
     * @param predicate a filter function that determines for each map entry if it should
     *   be removed.
     */
    public inline fun removeIf(predicate: (key: Long, value: Int) -> Boolean) {
        // removeAt only rewrites metadata and never rehashes, so removing while scanning keeps the
        // scan valid.
        val metadata = this.metadata
        val lastIndex = metadata.size - 2

        for (i in 0..lastIndex) {
            val slot = metadata[i]
            // Optimization: If all slots are empty in the current group, just skip it
            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                var read = slot
                for (j in 0 until bitCount) {
                    if ((read and 0xFFL) < 0x80L) {
                        val index = (i shl 3) + j
                        @Suppress("UNCHECKED_CAST")
                        if (predicate(keys[index], values[index])) {
                            removeAt(index)
                        }
                    }
                    read = read shr 8
                }
                if (bitCount != 8) {
                    return
                }
            }
        }
    }

    /**
     * Marks the slot at [index] and its cloned byte as deleted (0xFE).
     */
    @VersionedAnnotation
    fun removeAt(index: Int) {
        // growthLeft is left alone; the slot's budget only comes back through clearDeleted or a
        // rehash.
        size -= 1
        val metadata = this.metadata
        val wordIndex = index shr 3
        val shift = (index and 7) shl 3
        metadata[wordIndex] = metadata[wordIndex] and (0xFFL shl shift).inv() or (0xFEL shl shift)
        val mask = capacity
        val cloneIndex = ((index - 7) and mask) + (mask and 7)
        val cloneWord = cloneIndex shr 3
        val cloneShift = (cloneIndex and 7) shl 3
        metadata[cloneWord] = metadata[cloneWord] and (0xFFL shl cloneShift).inv() or (0xFEL shl cloneShift)
    }

    /**
     * Only full slots are copied, so deleted markers disappear. Keys are known to be distinct, so
     * slots come straight from findEmptySlot with no key comparison.
     */
    fun rehash(newCapacity: Int) {

        val oldMetadata = metadata
        val oldKeys = keys
        val oldValues = values
        val oldCapacity = capacity

        // initialize calls updateGrowthLeft with the unchanged size, so the budget already
        // accounts for the entries reinserted below.
        initialize(newCapacity)

        val newKeys = keys
        val newValues = values

        for (i in 0 until oldCapacity) {
            if (((oldMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 0x80L) {
                val key = oldKeys[i]
                // Must match the hashing in findIndex, or later lookups would probe the wrong
                // group.
                val hash = key.hashCode() * -862048943
                val spread = hash xor (hash shl 16)
                val newIndex = findEmptySlot(spread ushr 7)
                val hash2 = (spread and 0x7F).toLong()
                val metadata = this.metadata
                val wordIndex = newIndex shr 3
                val shift = (newIndex and 7) shl 3
                metadata[wordIndex] = metadata[wordIndex] and (0xFFL shl shift).inv() or (hash2 shl shift)
                val mask = capacity
                val cloneIndex = ((newIndex - 7) and mask) + (mask and 7)
                val cloneWord = cloneIndex shr 3
                val cloneShift = (cloneIndex and 7) shl 3
                metadata[cloneWord] = metadata[cloneWord] and (0xFFL shl cloneShift).inv() or (hash2 shl cloneShift)
                newKeys[newIndex] = key
                newValues[newIndex] = oldValues[i]
            }
        }
    }

    fun insert(key: Long, value: Int) {
        var index = findIndex(key)
        if (index < 0) {
            index = index.inv()
        }
        keys[index] = key
        values[index] = value
    }

    /**
     * Shrinks the storage to fit the current size.
     *
     * @return how much the capacity decreased.
     */
    fun trim(): Int {
        val previousCapacity = capacity
        // Rehashes only when the new capacity is strictly smaller; returns 0 otherwise.
        val newCapacity = BitMaskUtil.lowBitMask(BitMaskUtil.growCapacity(size))
        return if (newCapacity < previousCapacity) {
            rehash(newCapacity)
            previousCapacity - capacity
        } else {
            0
        }
    }

    fun setMetadataByte(index: Int, value: Long) {
        val metadata = this.metadata
        val wordIndex = index shr 3
        val shift = (index and 7) shl 3
        metadata[wordIndex] = metadata[wordIndex] and (0xFFL shl shift).inv() or (value shl shift)
        val mask = capacity
        val cloneIndex = ((index - 7) and mask) + (mask and 7)
        val cloneWord = cloneIndex shr 3
        val cloneShift = (cloneIndex and 7) shl 3
        metadata[cloneWord] = (value shl cloneShift) or (metadata[cloneWord] and (0xFFL shl cloneShift).inv())
    }

    fun resizeOrCleanup() {
        // Reclaims deleted slots when the table is sparse enough, otherwise grows it
        if (capacity > 8 && size.toULong() * 32UL <= capacity.toULong() * 25UL) {
            clearDeleted()
        } else {
            val newCapacity = BitMaskUtil.nextCapacity(capacity)
            rehash(newCapacity)
        }
    }
}
