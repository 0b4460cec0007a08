/*
 * Stores Long keys with values in open-addressing arrays, with one control byte per slot, read
 * eight at a time as a Long. A full slot's byte holds 7 bits of the key's hash, 128 marks empty,
 * 254 marks a removed entry (tombstone) and 0xFF is written after the last slot. Lookups probe
 * group by group and stop at a group holding an empty byte. Removals leave tombstones, which
 * rehashOrGrow later clears or outgrows. Every control-byte write also updates a mirror byte past
 * the end, so eight-byte reads near the end wrap around.
 */
package unnamed


import androidx.collection.LongList
/**
 * initialCapacity is a requested entry count; init passes it through BitMaskUtil.growCapacity
 * before sizing the arrays, and a negative value fails the require.
 */
class LongScatterMap<V>(initialCapacity: Int = 6) : LongObjectMapBase<V>() {
    /**
     * Empty slots that may still be claimed before an insert must rehash or grow. Reusing a
     * tombstone does not spend it, and removeAt does not give it back.
     */
    @JvmField
    var growthLeft = 0

    init {
        require(initialCapacity >= 0) { "Capacity must be a positive value." }

        allocateArrays(BitMaskUtil.growCapacity(initialCapacity))
    }

    fun rehashOrGrow() {
        // The ULong products avoid Int overflow; the test is size/capacity <= 25/32. With
        // capacityMask 15, size 11 gives 352 <= 375 and only tombstones are cleared, while size 12
        // gives 384 > 375 and the table grows.
        if (capacityMask > 8 && size.toULong() * 32UL <= capacityMask.toULong() * 25UL) {
            clearTombstones()
        } else {
            rehash(BitMaskUtil.nextCapacity(capacityMask))
        }
    }

    fun clear() {
        size = 0

        val metadata = metadata
        if (metadata !== BitMaskUtil.EMPTY_METADATA) {
            // Resets every control byte, mirrors included, to the empty marker that other methods
            // test as 128.
            metadata.fill(-0x7f7f7f7f7f7f7f80L)
            // Sentinel byte right after the last slot
            val bitShift = (capacityMask and 7) shl 3
            // Restores the 0xFF byte at index capacityMask, which the fill overwrote;
            // findEmptySlot's mask never selects it.
            metadata[capacityMask shr 3] = metadata[capacityMask shr 3] and (0xFFL shl bitShift).inv() or
                    (0xFFL shl bitShift)
        }

        // Keys stay in place; values are nulled so that a later put into a fresh slot returns
        // null.
        valueArray.fill(null, 0, capacityMask)

        // With size now 0, growthLeft becomes the full load threshold.
        updateGrowthLeft()
    }

    fun findOrInsertSlot(key: Long): Int {
        // The same multiply and shift-xor mix appears in removeValue, removeEntry and rehash, and
        // all copies must stay identical or stored keys can no longer be found.
        val hash = key.hashCode()
            .times(-0x3361d2af)
            .let { h ->
                h xor (h shl 16)
            }

        // h1 (the upper 25 bits) picks the first probe position; h2 (the low 7 bits) is the tag
        // stored in a full slot's control byte, so it is always below 128.
        val h1 = hash ushr 7
        val h2 = hash and 0x7f

        var step = 0
        // capacityMask is both the slot count and the mask that wraps probe positions.
        var entry = h1 and capacityMask

        while (true) {
            val readBuffer = metadata
            val group = entry shr 3
            val offset = entry and 0x7
            val shiftAmount = offset shl 3
            val lowerBucketBits = readBuffer[group] ushr shiftAmount
            // upperMask is 0 when offset is 0 and all ones otherwise. JVM shifts take the count
            // mod 64, so at offset 0 the shift by 64 would leave the next word whole, and the mask
            // drops it. At offset 3, bytes 3-7 of this word join bytes 0-2 of the next.
            val upperMask = (-offset.toLong() shr 63).toInt()
            val chunk = (readBuffer[group + 1] shl 64 - shiftAmount and upperMask.toLong()) or lowerBucketBits

            // Find all slots probably equal
            var h2Mask = (h2 and 0xff).toLong()
            // XOR with h2 copied into every byte zeroes each byte equal to h2. The next line sets
            // bit 7 of those zero bytes, but borrows can flag extra bytes, so keyArray confirms
            // each candidate.
            h2Mask = (h2Mask * 0x101010101010101L) xor chunk
            var match = h2Mask.inv() and (h2Mask - 0x101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (match != 0L) {
                // Trailing zero bits divided by 8 give the byte number within the group, which is
                // added to the probe start.
                val matchSlot = (entry + (match.countTrailingZeroBits() shr 3)) and capacityMask
                if (keyArray[matchSlot] == key) {
                    return matchSlot
                }
                // Clears the lowest set bit to move on to the next candidate.
                match = match and (match - 1)
            }

            // Find the first empty slot in this group
            val emptyMatch = (chunk.inv() shl 6) and chunk and -0x7f7f7f7f7f7f7f80L
            if (emptyMatch != 0L) {
                // The new entry takes the first empty or tombstone slot on the key's probe path,
                // which may lie before this group.
                var index = findEmptySlot(h1)
                if (growthLeft == 0) {
                    // A tombstone can be reused even when growthLeft is 0. Only an empty slot
                    // triggers rehashOrGrow, after which the search is rerun on the new arrays.
                    if (metadata[index shr 3] shr ((index and 7) shl 3) and 0xFFL != 254L) {
                        // Not enough space. Rehash or grow the table and find the empty slot
                        rehashOrGrow()
                        index = findEmptySlot(h1)
                    }
                }
                // size counts the new entry; growthLeft drops only when the claimed byte was 128,
                // not a reused 254.
                size++
                growthLeft -= if ((metadata[index shr 3] shr ((index and 7) shl 3) and 0xFFL) == 128L) 1 else 0

                // Insert h2
                val bitShift = (index and 7) shl 3
                metadata[index shr 3] = metadata[index shr 3] and (0xFFL shl bitShift).inv() or
                        (h2.toLong() shl bitShift)
                // Slots 0-6 are copied past the end so that eight-byte reads wrap. With
                // capacityMask 15, slot 0 maps to byte 16 and slot 6 to byte 22; slot 7 and above
                // map to themselves, so the second write repeats the first.
                val mirrorIndex = ((index - 7) and capacityMask) + (capacityMask and 7)
                val mirrorBitShift = (mirrorIndex and 7) shl 3
                metadata[mirrorIndex shr 3] = metadata[mirrorIndex shr 3] and (0xFFL shl mirrorBitShift).inv() or
                        (h2.toLong() shl mirrorBitShift)

                // The control byte is already full; callers write keyArray and valueArray at this
                // index.
                return index
            }
            step += 8
            // The probe start moves 8, then 16, then 24 slots further, wrapping with capacityMask.
            entry = (entry + step) and capacityMask
        }
    }

    /**
     * Scans the table horizontally, looking for the first control byte with an empty or deleted slot
     *
     * [h1] is the upper part of the key's hash
     */
    fun findEmptySlot(h1: Int): Int {
        var step = 0
        var entry = h1 and capacityMask

        while (true) {
            val readBuffer = metadata
            val group = entry shr 3
            val offset = entry and 0x7
            val shiftAmount = offset shl 3
            val lowerBucketBits = readBuffer[group] ushr shiftAmount
            val upperMask = (-offset.toLong() shr 63).toInt()
            val result = (readBuffer[group + 1] shl 64 - shiftAmount and upperMask.toLong()) or
                    lowerBucketBits

            // Selects bytes with bit 7 set and bit 0 clear, so empty (128) and tombstone (254)
            // slots qualify and 0xFF never does.
            val match = result and (result.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (match != 0L) {
                // By operator precedence this is (entry + byte number) and capacityMask, which
                // folds a mirror position back to its real slot.
                return entry + (match.countTrailingZeroBits() shr 3) and capacityMask
            }
            step += 8
            entry = (entry + step) and capacityMask
        }
    }

    /**
     * Returns the value associated with [key] in the map; or puts the value returned by
     * [defaultValue] in the map. Note that [defaultValue] is not expected to modify the map.
     */
    fun computeIfAbsent(key: Long, defaultValue: () -> V): V {
        // A null from get, whether the key is missing or holds null, leads to defaultValue and an
        // insert; findOrInsertSlot reuses the key's slot if it exists.
        var value = get(key)
        if (value == null) {
            value = defaultValue()
            insertUnchecked(key, value)
        }
        return value
    }

    fun updateGrowthLeft() {
        // growthLeft is the BitMaskUtil.loadThreshold allowance minus the live entries.
        growthLeft = BitMaskUtil.loadThreshold(capacity()) - size
    }

    fun initControlBytes(capacity: Int) {
        val currentMetadata = if (capacity == 0) {
            BitMaskUtil.EMPTY_METADATA
        } else {
            // Covers the slots, the 0xFF byte and seven mirror bytes, rounded to whole Longs.
            // Capacity 7 gives (22 and -8) shr 3 = 2 and capacity 15 gives 3, which keeps the
            // probes' group + 1 read in bounds.
            val newMetadataSize = (capacity + 15 and 7.inv()) shr 3
            val newMetadata = LongArray(newMetadataSize)
            newMetadata.fill(-0x7f7f7f7f7f7f7f80L)
            newMetadata
        }
        metadata = currentMetadata
        // Sentinel byte right after the last slot
        val bitShift = (capacity and 7) shl 3
        currentMetadata[capacity shr 3] = currentMetadata[capacity shr 3] and (0xFFL shl bitShift).inv() or
                (0xFFL shl bitShift)
        // Computed from the current size before rehash reinserts anything, so the reinsertions do
        // not lower it.
        updateGrowthLeft()
    }

    fun allocateArrays(initialCapacity: Int) {
        val capacity = if (initialCapacity > 0) {
            val power = BitMaskUtil.lowBitMask(initialCapacity)
            // Any nonzero request yields at least 7 slots; a request of 0 gives a table with no
            // slots.
            maxOf(7, power)
        } else {
            0
        }
        capacityMask = capacity

        initControlBytes(capacity)
        // The arrays are fresh, so every value starts as null.
        keyArray = LongArray(capacity)
        valueArray = arrayOfNulls<Any>(capacity)
    }

    fun removeKey(key: Long) {
        removeValue(key)
    }

    fun removeAllFromSet(keys: LongList) {
        for (i in 0 until keys.size) {
            removeValue(keys.elements[i])
        }
    }

    fun removeAllFromScatterSet(keys: LongScatterSet) {
        val a = keys.keyArray
        val metadata = keys.metadata
        // i indexes the last group word, and the trailing extra word is never scanned.
        val i = metadata.size - 2
        if (i >= 0) {
            var slot = 0
            while (true) {
                var e = metadata[slot]
                // The constant equals the 0x80-per-byte mask, so a word is skipped only when all
                // eight of its bytes are empty or tombstones.
                if ((e.inv() shl 7) and e and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                    // Gives 8 before the last word and 7 for it: slot - i stays negative until
                    // then, and at 0, inv gives -1 and ushr 31 gives 1. With capacity 15, the last
                    // word scans slots 8-14 and skips byte 15.
                    val slotCapacity = 8 - (slot - i).inv().ushr(31)
                    for (i in 0..slotCapacity - 1) {
                        // Bytes below 128 are full slots; e shifts right one byte per step.
                        if (e and 0xFFL < 128L) {
                            removeValue(a[(slot shl 3) + i])
                        }
                        e = e shr 8
                    }
                    if (slotCapacity != 8) {
                        break
                    }
                }
                if (slot == i) {
                    break
                }
                slot += 1
            }
        }
    }

    fun removeAllKeys(keys: LongArray) {
        for (key in keys) {
            removeValue(key)
        }
    }

    /**
     * Puts all key/value pairs from [from] into this map.
     */
    fun putAll(from: LongObjectMapBase<V>) {
        putAllEntries(from)
    }

    /**
     * Associates the specified [value] with the specified [key] in the map.
     *
     * @return Previous value or null.
     */
    fun put(key: Long, value: V): V? {
        // A newly claimed slot yields null as the old value, because allocation, clear and
        // removeAt all leave values null. An existing key's slot is overwritten.
        val index = findOrInsertSlot(key)

        @Suppress("UNCHECKED_CAST")
        var oldValue = valueArray[index] as V?
        keyArray[index] = key
        valueArray[index] = value

        return oldValue
    }


    /**
     * Puts all key/value pairs from [from] into this map
     */
    fun putAllEntries(from: LongObjectMapBase<V>) {
        // Uses the same word scan as removeAllFromScatterSet over the other map's arrays; keys
        // already present here get the other map's value.
        val a = from.keyArray
        val s = from.valueArray
        val metadata = from.metadata
        val i = metadata.size - 2
        if (i >= 0) {
            var slot = 0
            while (true) {
                var e = metadata[slot]
                if ((e.inv() shl 7) and e and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                    val slotCapacity = 8 - (slot - i).inv().ushr(31)
                    for (i in 0..slotCapacity - 1) {
                        if (e and 0xFFL < 128L) {
                            val k = (slot shl 3) + i

                            @Suppress("UNCHECKED_CAST")
                            val value = s[k] as V
                            insertUnchecked(a[k], value)
                        }
                        e = e shr 8
                    }
                    if (slotCapacity != 8) {
                        break
                    }
                }
                if (slot == i) {
                    break
                }
                slot += 1
            }
        }
    }

    fun removeValue(key: Long): V? {
        val hash = key.hashCode()
            .times(-0x3361d2af)
            .let { h ->
                h xor (h shl 16)
            }
        val h2 = hash and 0x7f
        var step = 0
        var entry = (hash ushr 7) and capacityMask

        while (true) {
            val readBuffer = metadata
            val group = entry shr 3
            val offset = entry and 0x7
            val shiftAmount = offset shl 3
            val lowerBucketBits = readBuffer[group] ushr shiftAmount
            val upperMask = (-offset.toLong() shr 63).toInt()
            val match = (readBuffer[group + 1] shl 64 - shiftAmount and upperMask.toLong()) or lowerBucketBits

            // Find h2 matches
            var h2Mask = (h2 and 0xff).toLong()
            h2Mask = (h2Mask * 0x101010101010101L) xor match
            var m = h2Mask.inv() and (h2Mask - 0x101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (true) {
                // -1 ends the candidate loop and falls through to the empty-byte test.
                val index = if (m != 0L) (entry + (m.countTrailingZeroBits() shr 3)) and capacityMask else -1
                if (index == -1) {
                    break
                }
                if (keyArray[index] == key) {
                    // A hit turns the slot into a tombstone through removeAt and returns its
                    // value.
                    return if (index >= 0) removeAt(index) else null
                }
                m = m and (m - 1)
            }

            // Found a slot that isn't full
            if ((match and (match.inv() shl 6)) and -0x7f7f7f7f7f7f7f80L != 0L) {
                return null
            }
            step += 8
            entry = (entry + step) and capacityMask
        }
    }

    fun removeEntry(key: Long, value: V): Boolean {
        val hash = key.hashCode()
            .times(-0x3361d2af)
            .let { h ->
                h xor (h shl 16)
            }
        val h2 = hash and 0x7f
        var step = 0
        var entry = (hash ushr 7) and capacityMask
        while (true) {
            val readBuffer = metadata
            val group = entry shr 3
            val offset = entry and 0x7
            val shiftAmount = offset shl 3
            val lowerBucketBits = readBuffer[group] ushr shiftAmount
            val upperMask = (-offset.toLong() shr 63).toInt()
            val match = (readBuffer[group + 1] shl 64 - shiftAmount and upperMask.toLong()) or lowerBucketBits

            // Find h2 matches
            var h2Mask = (h2 and 0xff).toLong()
            h2Mask = (h2Mask * 0x101010101010101L) xor match
            var m = h2Mask.inv() and (h2Mask - 0x101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (true) {
                val index = if (m != 0L) (entry + (m.countTrailingZeroBits() shr 3)) and capacityMask else -1
                if (index == -1) {
                    break
                }
                // Removes the entry only when both key and value match; == compares values with
                // equals.
                if (keyArray[index] == key && valueArray[index] == value) {
                    if (index >= 0) removeAt(index)
                    return true
                }
                m = m and (m - 1)
            }

            // Found a slot that isn't full
            if ((match and (match.inv() shl 6)) and -0x7f7f7f7f7f7f7f80L != 0L) {
                return false
            }
            step += 8
            entry = (entry + step) and capacityMask
        }
    }


    /**
     * Turns every slot marked as deleted ("tombstone") back into an empty slot by rebuilding
     * the table at the same capacity, which also recomputes [growthLeft].
     *
     * See [rehashOrGrow].
     */
    fun clearTombstones() {
        val metadata = metadata
        val capacity = capacityMask
        var deleted = 0
        for (index in 0 until capacity) {
            val bitShift = (index and 7) shl 3
            // 254 marks a tombstone.
            if (metadata[index shr 3] shr bitShift and 0xFFL == 254L) {
                deleted++
            }
        }
        // Rebuilding at the same capacity empties the tombstones without breaking probe chains,
        // and growthLeft is recomputed from the live entries.
        if (deleted > 0) rehash(capacity)
    }

    fun removeIf(predicate: (key: Long, value: V?) -> Boolean) {
        val a = keyArray
        val s = valueArray
        val metadata = metadata
        val i = metadata.size - 2
        if (i >= 0) {
            var slot = 0
            while (true) {
                // e is a copy, so removeAt changing bytes mid-scan does not alter which bytes this
                // pass visits.
                var e = metadata[slot]
                if ((e.inv() shl 7) and e and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                    val slotCapacity = 8 - (slot - i).inv().ushr(31)
                    for (i in 0..slotCapacity - 1) {
                        if (e and 0xFFL < 128L) {
                            val k = (slot shl 3) + i
                            @Suppress("UNCHECKED_CAST")
                            val value = s[k] as V
                            if (predicate(a[k], value)) {
                                removeAt(k)
                            }
                        }
                        e = e shr 8
                    }
                    if (slotCapacity != 8) {
                        break
                    }
                }
                if (slot == i) {
                    break
                }
                slot += 1
            }
        }
    }

    /**
     * Marks the slot and its mirror 254 rather than empty, so probes for other keys keep walking
     * past it. The key stays in keyArray and growthLeft is not raised; index must be a full slot.
     */
    @VersionedMutator
    fun removeAt(index: Int): V? {
        size--
        val bitShift = (index and 7) shl 3
        metadata[index shr 3] = metadata[index shr 3] and (0xFFL shl bitShift).inv() or
                (0xFEL shl bitShift)
        val mirrorIndex = ((index - 7) and capacityMask) + (capacityMask and 7)
        val mirrorBitShift = (mirrorIndex and 7) shl 3
        metadata[mirrorIndex shr 3] = metadata[mirrorIndex shr 3] and (0xFFL shl mirrorBitShift).inv() or
                (0xFEL shl mirrorBitShift)

        @Suppress("UNCHECKED_CAST")
        var oldValue = valueArray[index] as V?
        valueArray[index] = null

        return oldValue
    }

    fun rehash(newCapacity: Int) {
        val oldMetadata = metadata
        val a = keyArray
        val s = valueArray
        val oldCapacity = capacityMask

        // allocateArrays replaces all three arrays, so the old ones are kept in locals first; size
        // is untouched.
        allocateArrays(newCapacity)

        val newKeys = keyArray
        val newValues = valueArray

        for (i in 0 until oldCapacity) {
            // Only full slots move; tombstones are dropped, which is how clearTombstones removes
            // them.
            if (oldMetadata[i shr 3] shr ((i and 7) shl 3) and 0xFFL < 128L) {
                val key = a[i]
                val hash = key.hashCode()
                    .times(-0x3361d2af)
            .let { h ->
                h xor (h shl 16)
            }
                // The new table has no tombstones or duplicate keys, so the first free slot on the
                // probe path is taken without comparing keys.
                val index = findEmptySlot(hash ushr 7)

                val h2 = (hash and 0x7f).toLong()
                val bitShift = (index and 7) shl 3
                metadata[index shr 3] = metadata[index shr 3] and (0xFFL shl bitShift).inv() or
                        (h2 shl bitShift)
                val mirrorIndex = ((index - 7) and capacityMask) + (capacityMask and 7)
                val mirrorBitShift = (mirrorIndex and 7) shl 3
                metadata[mirrorIndex shr 3] = metadata[mirrorIndex shr 3] and (0xFFL shl mirrorBitShift).inv() or
                        (h2 shl mirrorBitShift)

                newKeys[index] = key

                @Suppress("UNCHECKED_CAST")
                newValues[index] = s[i] as V
            }
        }
    }

    fun insertUnchecked(key: Long, value: V) {
        // Unlike put, the old value is discarded; the slot is written whether or not the key was
        // present.
        val index = findOrInsertSlot(key)
        keyArray[index] = key
        valueArray[index] = value
    }

    fun trimToSize(): Int {
        val currentCapacityMask = capacityMask
        val smallestCapacityMask = BitMaskUtil.lowBitMask(BitMaskUtil.growCapacity(size))
        // Returns how much capacityMask dropped, or 0 when the smallest mask that fits size is not
        // smaller.
        return if (smallestCapacityMask < currentCapacityMask) {
            rehash(smallestCapacityMask)
            currentCapacityMask - capacityMask
        } else {
            0
        }
    }

    /**
     * Sets the [index]-th control byte to the [value]. Populates corresponding bytes at the end of the
     * metadata.
     */
    fun setControlWord(index: Int, value: Long) {
        val bitShift = (index and 7) shl 3
        metadata[index shr 3] = (metadata[index shr 3] and (0xFFL shl bitShift).inv()) or (value shl bitShift)
        // Slots below 7 also update their copy past the end; from slot 7 on, the mirror index
        // equals index.
        val mirrorIndex = ((index - 7) and capacityMask) + (capacityMask and 7)
        val mirrorBitShift = (mirrorIndex and 7) shl 3
        metadata[mirrorIndex shr 3] =
            (value shl mirrorBitShift) or (metadata[mirrorIndex shr 3] and (0xFFL shl mirrorBitShift).inv())
    }
}
