/*
 * A hash map from Int keys to primitive Float values that uses open addressing over parallel keys
 * and values arrays. Each slot has one control byte, and these bytes are packed eight to a Long in
 * metadata: below 0x80 means full (seven hash bits), 0x80 empty, 0xFE deleted, 0xFF the sentinel
 * after the last slot. findIndex compares eight control bytes at once and claims a slot for a
 * missing key, and removals only mark slots deleted. When the growth budget runs out,
 * rehashAndGrowIfNecessary either purges the deleted markers or moves the entries into a larger
 * table through rehash.
 */
package unnamed

class IntFloatMap(initialCapacity: Int = 6) : IntFloatMapBase() {

    // Number of slots that can still be filled before the table has to grow
    @JvmField
    var growthLeft: Int = 0

    init {
        // Zero is accepted; only a negative request reaches the error path.
        if (initialCapacity < 0) {
            throwIllegalArgumentException("Capacity must be a positive value.")
        }
        allocate(growCapacity(initialCapacity))
    }

    fun clear() {
        size = 0
        // Only control bytes and counters are reset. Keys and values keep stale contents, which
        // are ignored because every slot now reads as empty.
        if (metadata !== EMPTY_METADATA) {
            // -0x7f7f7f7f7f7f7f80L has every control byte set to empty (0x80)
            metadata.fill(-0x7f7f7f7f7f7f7f80L)
            // Restore the sentinel control byte after the last slot
            val m = metadata
            val c = mask
            val sentinelWord = c shr 3
            // The sentinel sits at byte index mask; with a mask of 15 that is word 1, shift 56,
            // the top byte of the second Long.
            val sentinelBits = 0xFFL shl ((c and 7) shl 3)
            m[sentinelWord] = m[sentinelWord] and sentinelBits.inv() or sentinelBits
        }
        updateGrowthLeft()
    }

    fun put(key: Int, value: Float) {
        putUnchecked(key, value)
    }

    fun getOrPut(key: Int, defaultValue: () -> Float): Float {
        // defaultValue runs only when findIterator reports the key absent, and put then probes the
        // table again to store the result.
        val hashTableIteratorNode = findIterator(key)
        if (hashTableIteratorNode < 0) {
            val newNode = defaultValue()
            put(key, newNode)
            return newNode
        }
        return this.values[hashTableIteratorNode]
    }

    fun putAll(from: IntFloatMapBase) {
        copyEntries(from)
    }

    fun putReturningPrevious(key: Int, value: Float, defaultValue: Float): Float {
        var hashTableIteratorNode = findIndex(key)
        var previousValue: Float = defaultValue
        // A new key's slot has already been claimed and marked full by findIndex, so both branches
        // must write the key and value; defaultValue is returned only for a new key.
        if (hashTableIteratorNode < 0) {
            hashTableIteratorNode = hashTableIteratorNode.inv()
        } else {
            previousValue = this.values[hashTableIteratorNode]
        }
        keys[hashTableIteratorNode] = key

        values[hashTableIteratorNode] = value
        return previousValue
    }

    fun removeAllKeysFrom(set: IntSet) {
        // Keys that are not in this map are skipped by removeKey, so the set may hold anything.
        set.iterate { key ->
            removeKey(key)
        }
    }

    fun removeAllKeys(keySet: IntList) {
        keySet.forEach { key ->
            removeKey(key)
        }
    }

    fun removeAllIn(keysToRemove: IntArray) {
        for (keyToRemove in keysToRemove) {
            removeKey(keyToRemove)
        }
    }

    fun remove(key: Int) {
        removeKey(key)
    }

    fun removeIf(predicate: (key: Int, value: Float) -> Boolean) {
        val m = metadata
        // The last Long of metadata is not scanned; with a mask of 15 it holds bytes 16 to 23, the
        // mirrored copy of the first group.
        val lastIndex = m.size - 2
        for (i in 0..lastIndex) {
            var slot = m[i]
            // Skip groups without any full slot
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // This is 7 only when i equals lastIndex, since 0.inv() ushr 31 is 1, so the top
                // byte of that word (the sentinel, index 15 for mask 15) is never treated as a
                // slot; for earlier words the difference is negative, it inverts to a non-negative
                // value and the count stays 8.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    // The high bit is clear only for full slots; empty, deleted and sentinel bytes
                    // are all 0x80 or above.
                    if ((slot and 0xFFL) < 0x80L) {
                        val index = (i shl 3) + j
                        if (predicate(keys[index], values[index])) {
                            // removeAt only rewrites metadata, and the scan shifts its own copy in
                            // slot, so removals during the loop do not change which entries are
                            // visited.
                            removeAt(index)
                        }
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) {
                    return
                }
            }
        }
    }

    fun removeIfValueMatches(key: Int, value: Float): Boolean {
        val hashTableIteratorNode = findIterator(key)
        // The primitive Float comparison means a stored NaN never matches, while 0.0f and -0.0f
        // count as equal.
        if (hashTableIteratorNode < 0 || values[hashTableIteratorNode] != value) {
            return false
        }

        removeAt(hashTableIteratorNode)
        return true
    }

    fun removeKey(key: Int) {
        val index = findIterator(key)
        if (index >= 0) {
            removeAt(index)
        }
    }

    // Shrinks the storage to the smallest capacity that fits the current size and returns
    // by how much the capacity dropped.
    fun trim(): Int {
        val oldCapacity = mask
        val newCapacity = lowBitMask(growCapacity(size))
        if (newCapacity < oldCapacity) {
            rehash(newCapacity)
        }
        return oldCapacity - mask
    }

    // Returns the first empty or deleted slot on the probe sequence that starts at `hash1`.
    fun findEmptySlot(hash1: Int): Int {
        val probeMask = mask
        // The probe starts at h1 masked to the table, and each round moves eight further than the
        // last: with index 5 and mask 31 it visits 5, 13, 29, then 53 masked to 21.
        var index = hash1 and probeMask
        var probeOffset = 0
        while (true) {
            val m = metadata
            val slotWord = index shr 3
            val shift = (index and 7) shl 3
            // This reads eight control bytes from an unaligned index by joining the current word
            // with the next. When shift is 0 the mask term is 0, which drops the second word,
            // because shl 64 on a Long shifts by 0 and would otherwise OR in the whole next word.
            val group = (m[slotWord] ushr shift) or ((m[slotWord + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            // This flags bytes with bit 7 set and bit 0 clear, which covers empty (0x80) and
            // deleted (0xFE) but not full bytes or the 0xFF sentinel.
            val emptyOrDeleted = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (emptyOrDeleted != 0L) {
                return (index + (emptyOrDeleted.countTrailingZeroBits() shr 3)) and probeMask
            }
            probeOffset += 8
            index = (index + probeOffset) and probeMask
        }
    }

    // Returns the slot index of the key, or, when the key is absent, the bitwise complement
    // of the slot that was claimed for it.
    fun findIndex(key: Int): Int {
        // The key is scrambled with a fixed multiplier. The upper 25 bits (h1) pick the probe
        // start, and the low 7 bits (h2) become the control byte stored for the key.
        val hash = key.hashCode() * -862048943
        val hashCode = hash xor (hash shl 16)
        val h1 = hashCode ushr 7
        val h2 = hashCode and 0x7F
        val probeMask = mask

        var index = h1 and probeMask
        var probeOffset = 0
        while (true) {
            val m = metadata
            val slotWord = index shr 3
            val shift = (index and 7) shl 3
            val group = (m[slotWord] ushr shift) or ((m[slotWord + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            val control = h2.toLong()
            val diff = group xor (control * 0x0101010101010101L)
            // h2 is broadcast into all eight bytes, so each matching byte of diff is zero, and the
            // zero-byte test flags it. A borrow can also flag a byte just above a real match, so
            // every candidate is confirmed by comparing keys.
            var groupMatchH2 = diff.inv() and (diff - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (groupMatchH2 != 0L) {
                val bucketIndex = ((groupMatchH2.countTrailingZeroBits() shr 3) + index) and probeMask
                if (this.keys[bucketIndex] == key) {
                    return bucketIndex
                }
                groupMatchH2 = groupMatchH2 and (groupMatchH2 - 1L)
            }

            // An empty slot in the group ends the probe: the key is not in the map
            if (((group.inv() shl 6) and group and -0x7f7f7f7f7f7f7f80L) != 0L) {
                // The key is absent, so the first empty or deleted slot on the same probe path is
                // claimed; a deleted slot earlier on the path is reused before the empty one that
                // ended the search.
                var slot = findEmptySlot(h1)
                // The table is rebuilt only when growthLeft is 0 and the chosen slot is not a
                // reusable deleted one. Since rehashing moves entries, the slot is looked up again
                // afterwards.
                if (growthLeft == 0 && ((metadata[slot shr 3] shr ((slot and 7) shl 3)) and 0xFFL) != 0xFEL) {
                    rehashAndGrowIfNecessary()
                    slot = findEmptySlot(h1)
                }
                // size counts the entry before its key and value exist; callers must store both at
                // the complemented index returned below.
                size += 1
                val m1 = metadata
                val targetWord = slot shr 3
                val current = m1[targetWord]
                val targetShift = (slot and 7) shl 3
                // Only filling an empty slot uses up growth budget; a reused deleted slot was
                // counted when it was first filled.
                growthLeft -= if (((current shr targetShift) and 0xFFL) == 0x80L) 1 else 0
                m1[targetWord] = current and (0xFFL shl targetShift).inv() or (control shl targetShift)
                val c = mask
                // This is the mirror position of the control byte. With mask 15, slot 3 gives (-4
                // and 15) = 12, plus 7 = 19, the copy after the sentinel; slot 10 gives 3 + 7 =
                // 10, so it just rewrites its own byte.
                val cloneIndex = ((slot - 7) and c) + (c and 7)
                val cloneWord = cloneIndex shr 3
                val cloneShift = (cloneIndex and 7) shl 3
                m1[cloneWord] = (0xFFL shl cloneShift).inv() and m1[cloneWord] or (control shl cloneShift)
                // The complement is negative for every slot, slot 0 included (it becomes -1),
                // which lets callers tell a new slot from an existing one.
                return slot.inv()
            }
            probeOffset += 8
            index = (index + probeOffset) and probeMask
        }
    }

    fun allocate(newCapacity: Int) {
        val size = if (newCapacity > 0) maxOf(7, lowBitMask(newCapacity)) else 0
        this.mask = size
        initControlBytes(size)
        keys = IntArray(size)
        values = FloatArray(size)
    }

    fun updateGrowthLeft() {
        growthLeft = loadThreshold(capacity()) - size
    }

    fun initControlBytes(capacity: Int) {
        val newMetadata = if (capacity == 0) {
            EMPTY_METADATA
        } else {
            // One control byte per slot plus a cloned group, rounded up to whole longs
            LongArray(((capacity + 15) and 7.inv()) shr 3).apply {
                fill(-0x7f7f7f7f7f7f7f80L)
            }
        }
        metadata = newMetadata
        val sentinelWord = capacity shr 3
        val sentinelBits = 0xFFL shl ((capacity and 7) shl 3)
        newMetadata[sentinelWord] = newMetadata[sentinelWord] and sentinelBits.inv() or sentinelBits
        updateGrowthLeft()
    }

    fun copyEntries(from: IntFloatMapBase) {
        val entryKeys = from.keys
        val entryValues = from.values
        val m = from.metadata
        val lastIndex = m.size - 2
        for (i in 0..lastIndex) {
            var slot = m[i]
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    if ((slot and 0xFFL) < 0x80L) {
                        val index = (i shl 3) + j
                        putUnchecked(entryKeys[index], entryValues[index])
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) {
                    return
                }
            }
        }
    }

    @PublishedApi
    internal fun removeAt(index: Int) {
        // The slot is marked deleted rather than empty so that probe chains passing through it
        // stay intact. growthLeft is not returned, and the key and value stay in the arrays until
        // they are overwritten.
        size -= 1
        val m = metadata
        val slotWord = index shr 3
        val shift = (index and 7) shl 3
        m[slotWord] = m[slotWord] and (0xFFL shl shift).inv() or (0xFEL shl shift)
        val c = mask
        val cloneIndex = ((index - 7) and c) + (c and 7)
        val cloneWord = cloneIndex shr 3
        val cloneShift = (cloneIndex and 7) shl 3
        m[cloneWord] = m[cloneWord] and (0xFFL shl cloneShift).inv() or (0xFEL shl cloneShift)
    }

    fun rehash(newCapacity: Int) {
        val oldMetadata = metadata
        val oldEntryKeys = keys
        val oldEntryValues = values
        val oldCapacity = mask

        // allocate replaces all three arrays, so the old ones are saved first. It also resets
        // growthLeft from the unchanged size, which already counts the entries placed below.
        allocate(newCapacity)
        val entryKeys = keys
        val entryValues = values
        for (i in 0 until oldCapacity) {
            if (((oldMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 0x80L) {
                val key = oldEntryKeys[i]
                val hash = key.hashCode() * -862048943
                val hashCode = hash xor (hash shl 16)
                // The new table starts empty and holds only distinct keys, so the first empty slot
                // on the probe path is taken without comparing keys. The hash must match
                // findIndex's, or later lookups would start elsewhere.
                val newIndex = findEmptySlot(hashCode ushr 7)
                val newControl = (hashCode and 0x7F).toLong()

                val m = metadata
                val slotWord = newIndex shr 3
                val shift = (newIndex and 7) shl 3
                m[slotWord] = m[slotWord] and (0xFFL shl shift).inv() or (newControl shl shift)
                val c = mask
                val cloneIndex = ((newIndex - 7) and c) + (c and 7)
                val cloneWord = cloneIndex shr 3
                val cloneShift = (cloneIndex and 7) shl 3
                m[cloneWord] = (0xFFL shl cloneShift).inv() and m[cloneWord] or (newControl shl cloneShift)
                entryKeys[newIndex] = key
                entryValues[newIndex] = oldEntryValues[i]
            }
        }
    }

    /**
     * Cleans up the hash table of soft-deleted items.
     *
     * This is only intended to be called when there are too many soft deleted items, but not too far
     * that rehashing is needed.
     */
    fun clearTombstones() {
        val m = metadata
        val cap = mask
        var deletedCount = 0
        for (i in 0 until cap) {
            val slotWord = i shr 3
            val shift = (i and 7) shl 3
            if (((m[slotWord] shr shift) and 0xFFL) == 0xFEL) {
                val m1 = metadata
                m1[slotWord] = (0x80L shl shift) or (m1[slotWord] and (0xFFL shl shift).inv())
                val c = mask
                val cloneIndex = ((i - 7) and c) + (c and 7)
                val cloneWord = cloneIndex shr 3
                val cloneShift = (cloneIndex and 7) shl 3
                m1[cloneWord] = (0xFFL shl cloneShift).inv() and m1[cloneWord] or (0x80L shl cloneShift)
                deletedCount++
            }
        }

        growthLeft += deletedCount
        // Emptied slots can break probe chains, so the live entries are placed again at the same
        // capacity.
        rehash(mask)
    }

    // Expands the underlying groups, or clears all soft deleted slots in the metadata, depending on
    // the current load factor.
    fun rehashAndGrowIfNecessary() {
        // Tombstones are purged instead of growing the table when mask exceeds 8 and live entries
        // are at most 25/32 of mask. With mask 15, 11 entries (352 ≤ 375) purge and 12 (384) grow;
        // a mask of 7 always grows.
        if (mask > 8 && size.toULong() * 32UL <= mask.toULong() * 25UL) {
            clearTombstones()
        } else {
            rehash(nextCapacity(mask))
        }
    }

    fun putUnchecked(key: Int, value: Float) {
        var index = findIndex(key)
        if (index < 0) {
            index = index.inv()
        }
        keys[index] = key
        values[index] = value
    }

    // Writes the control byte of a slot; the first group's bytes are mirrored after the
    // sentinel so that group reads can wrap around the end of the table.
    fun writeMetadata(index: Int, value: Long) {
        val m = metadata
        val slotWord = index shr 3
        val shift = (index and 7) shl 3
        m[slotWord] = m[slotWord] and (0xFFL shl shift).inv() or (value shl shift)
        val c = mask
        val cloneIndex = ((index - 7) and c) + (c and 7)
        val cloneWord = cloneIndex shr 3
        val cloneShift = (cloneIndex and 7) shl 3
        m[cloneWord] = (value shl cloneShift) or (m[cloneWord] and (0xFFL shl cloneShift).inv())
    }
}
