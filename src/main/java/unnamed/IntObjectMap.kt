/*
 * Keeps Int keys and nullable values in an open-addressing table: keyArray and valueArray share
 * slot indexes, and metadata packs one control byte per slot, eight to a Long. A control byte is
 * EMPTY, DELETED, the sentinel, or the low 7 bits of the key's hash, so one group load tests eight
 * slots at once. findSlot, remove and removeEntry follow one probe sequence. findSlot claims free
 * slots and, once growthLeft is spent, calls maybeRehash to clear tombstones or move into a larger
 * table. setControl keeps the bytes after the sentinel mirroring the first slots.
 */
package unnamed


import androidx.collection.IntList
import androidx.collection.IntSet
import kotlin.math.max

// Control byte values of the metadata array
private const val EMPTY = 0x80L
/**
 * Tombstone written by removeAt: its high bit keeps it from matching any hash byte, and probes
 * pass over it instead of stopping as they do at EMPTY.
 */
private const val DELETED = 0xFEL
/**
 * Fills the byte just after the last slot; bits 0 and 1 are both set, so it is never taken for
 * EMPTY or for a free slot.
 */
private const val SENTINEL = 0xFFL

// Every byte of a group set to 0x01 / to 0x80
private const val BITMASK_LSB = 0x0101010101010101L
private const val BITMASK_MSB = -0x7F7F7F7F7F7F7F80L

/**
 * Used by findSlot, remove, removeEntry and rehash alike; all four must derive the hash the same
 * way, or a key is looked for in groups other than where it was placed.
 */
private const val HASH_MULTIPLIER = -862048943

/**
 * [IntObjectMap] is a hash-map whose keys are non-nullable [Int]s and values are generic objects (nullable).
 */
public class IntObjectMap<V>(initialCapacity: Int = 6) : IntObjectMapBase<V>() {

    /**
     * Counts the EMPTY slots still claimable before findSlot calls maybeRehash. It is reset to
     * loadThreshold(capacity()) minus size, lowered only when an EMPTY slot is claimed, and raised
     * by clearTombstones.
     */
    private var growthLeft: Int = 0

    init {
        if (initialCapacity < 0) {
            throwIllegalArgumentException("Capacity must be a positive value.")
        }
        initStorage(BitMaskUtil.growCapacity(initialCapacity))
    }

    private fun maybeRehash() {
        // Only tables of more than 8 slots that are at most 25/32 full take the in-place path; the
        // products use ULong so size * 32 cannot overflow Int. Example: mask 15 and size 11 give
        // 352 <= 375, so tombstones are cleared; size 12 gives 384 > 375, so the table grows.
        if (mask > 8 && size.toULong() * 32UL <= mask.toULong() * 25UL) {
            // Enough deleted slots to reclaim, so clear them instead of growing
            clearTombstones()
        } else {
            rehash(BitMaskUtil.nextCapacity(mask))
        }
    }

    /**
     * Removes all of the mappings from this map.
     */
    public fun clear() {
        size = 0
        val localMeta = metadata
        if (localMeta !== BitMaskUtil.EMPTY_METADATA) {
            localMeta.fill(BITMASK_MSB)
            // Last control byte is always Sentinel
            val capacity = mask
            val metaIndex = capacity shr 3
            val sentinelMask = 0xFFL shl ((capacity and 7) shl 3)
            localMeta[metaIndex] = (localMeta[metaIndex] and sentinelMask.inv()) or sentinelMask
        }
        // Values are nulled so that put on a reused slot returns null; keys may stay because their
        // control bytes now read EMPTY.
        valueArray.fill(null, 0, mask)
        updateGrowthLeft()
    }

    /**
     * Returns the index of the slot holding [key], claiming a free slot for it if the key is absent.
     */
    private fun findSlot(key: Int): Int {
        val hashCode = key.hashCode() * HASH_MULTIPLIER
        val hash = hashCode xor (hashCode shl 16)
        // Bits above the lowest 7 choose the starting slot. The lowest 7 bits (h2) become the
        // control byte, always below 0x80, so it never equals EMPTY, DELETED or the sentinel.
        val hash1 = hash ushr 7
        val h2 = (hash and 0x7F).toLong()
        val probeMask = mask
        var entryIndex = hash1 and probeMask
        var seenControls = 0
        while (true) {
            // Load the 8 control bytes starting at entryIndex
            val localMeta = metadata
            val metaIndex = entryIndex shr 3
            val metaShift = (entryIndex and 7) shl 3
            // The group may straddle two Longs: the low bytes come from Long metaIndex shifted
            // right, and the rest from the next Long shifted left. The final AND is zero when
            // metaShift is 0, since a JVM shift by 64 shifts by 0 and would OR in the whole next
            // Long. Example: entryIndex 11 gives bytes 11–15 from Long 1 and bytes 16–18 from Long
            // 2.
            val group = (localMeta[metaIndex] ushr metaShift) or
                ((localMeta[metaIndex + 1] shl (64 - metaShift)) and (-metaShift.toLong() shr 63))
            val matches = group xor (h2 * BITMASK_LSB)
            // XOR zeroes every byte equal to h2, and ~x & (x - 0x01…) & 0x80… flags each zero
            // byte. A borrow may also flag the byte above a real zero, so each candidate is
            // confirmed against keyArray.
            var match = matches.inv() and (matches - BITMASK_LSB) and BITMASK_MSB
            while (match != 0L) {
                // The flagged byte's position is the offset within the group. Masking with
                // probeMask wraps offsets past the last slot back to slot 0, matching the mirrored
                // bytes after the sentinel.
                val index = ((match.countTrailingZeroBits() shr 3) + entryIndex) and probeMask
                if (keyArray[index] == key) {
                    return index
                }
                match = match and (match - 1L)
            }
            // Bit 7 set with bit 1 clear holds only for EMPTY (0x80), not for DELETED (0xFE) or
            // the sentinel. The probe therefore gives up at the first group holding an EMPTY byte
            // and treats the key as absent.
            if (((group.inv() shl 6) and group and BITMASK_MSB) != 0L) {
                var index = findFreeSlot(hash1)
                // Reusing a tombstone spends no growthLeft, so maybeRehash runs only when
                // growthLeft is 0 and the chosen slot is not DELETED. The slot is then searched
                // again because the arrays were replaced.
                if (growthLeft == 0 &&
                    ((metadata[index shr 3] shr ((index and 7) shl 3)) and 0xFFL) != DELETED
                ) {
                    maybeRehash()
                    index = findFreeSlot(hash1)
                }
                // The slot is counted before the caller writes key and value, so put and insert
                // must always fill the returned index.
                size++
                growthLeft -= if (((metadata[index shr 3] shr ((index and 7) shl 3)) and 0xFFL) == EMPTY) 1 else 0
                setControl(index, h2)
                return index
            }
            // Probe the next group
            seenControls += 8
            // Group starts advance by 8, 16, 24 and so on. Example: start 3 in a 31-slot table
            // visits 3, 11, 27, then (27 + 24) and 31 = 19.
            entryIndex = (entryIndex + seenControls) and probeMask
        }
    }

    /**
     * Follows findSlot's probe from hash and returns the first EMPTY or DELETED slot: bit 7 set
     * with bit 0 clear matches 0x80 and 0xFE but not 0xFF or a full slot. No keys are compared, so
     * callers must already know the key is absent.
     */
    private fun findFreeSlot(hash: Int): Int {
        val probeMask = mask
        var entryIndex = hash and probeMask
        var seenControls = 0
        while (true) {
            val localMeta = metadata
            val metaIndex = entryIndex shr 3
            val metaShift = (entryIndex and 7) shl 3
            val group = (localMeta[metaIndex] ushr metaShift) or
                ((localMeta[metaIndex + 1] shl (64 - metaShift)) and (-metaShift.toLong() shr 63))
            val emptyOrDeleted = group and (group.inv() shl 7) and BITMASK_MSB
            if (emptyOrDeleted != 0L) {
                return (entryIndex + (emptyOrDeleted.countTrailingZeroBits() shr 3)) and probeMask
            }
            seenControls += 8
            entryIndex = (entryIndex + seenControls) and probeMask
        }
    }

    private inline fun getOrPut(key: Int, defaultValue: () -> V): V {
        get(key)?.let { return@getOrPut it }
        val default = defaultValue()
        insert(key, default)
        return default
    }

    internal fun updateGrowthLeft() {
        // rehash leaves size unchanged while it copies, so the value set during initStorage
        // already counts the entries about to be placed.
        growthLeft = BitMaskUtil.loadThreshold(capacity()) - size
    }

    private fun allocateControl(capacity: Int) {
        metadata = if (capacity == 0) {
            BitMaskUtil.EMPTY_METADATA
        } else {
            // Allocates one byte per slot, plus the sentinel and up to 7 mirrored bytes, rounded
            // up to whole Longs. Example: capacity 7 gives ((7 + 15) and -8) shr 3 = 2 Longs,
            // holding slots 0–6, the sentinel at byte 7 and mirrors at bytes 8–14.
            LongArray(((capacity + 15) and 7.inv()) shr 3).apply {
                fill(BITMASK_MSB)
            }
        }

        // Last control byte is always Sentinel
        val localMeta = metadata
        val metaIndex = capacity shr 3
        val sentinelMask = SENTINEL shl ((capacity and 7) shl 3)
        localMeta[metaIndex] = (localMeta[metaIndex] and sentinelMask.inv()) or sentinelMask

        updateGrowthLeft()
    }

    internal fun initStorage(initialCapacity: Int) {
        // mask doubles as the slot count, so keyArray and valueArray get exactly mask entries. A
        // positive request goes through lowBitMask and is raised to at least 7; 0 means no slots.
        mask = if (initialCapacity > 0) {
            max(7, BitMaskUtil.lowBitMask(initialCapacity))
        } else {
            0
        }
        allocateControl(mask)
        keyArray = IntArray(mask)
        valueArray = arrayOfNulls(mask)
    }

    /**
     * Removes the entry with the specified key, if present.
     */
    public fun removeKey(key: Int) {
        remove(key)
    }

    /**
     * Removes all elements from this collection that are also contained in [elements].
     */
    public fun removeAllKeys(elements: IntList) {
        val localElements = elements.elements
        val localSize = elements.size
        for (i in 0 until localSize) {
            remove(localElements[i])
        }
    }

    /**
     * Removes all elements from this collection that are also contained in [elements].
     */
    public fun removeAllSet(elements: IntSet) {
        // Reads the set's keyArray and metadata directly, using this map's control-byte tests, and
        // removes each key whose byte is below 0x80.
        val eKeys = elements.keyArray
        val eMeta = elements.metadata
        // The scan ends at Long size - 2, which holds the last slots. For capacities 7, 15, 31 and
        // so on, byte 7 of that Long is the sentinel, so only 7 bytes are read there.
        val esz2 = eMeta.size - 2
        for (i in 0..esz2) {
            var slotMask = eMeta[i]
            // Skips a Long whose 8 bytes all have bit 7 set and bit 0 clear, meaning every slot in
            // it is EMPTY or DELETED.
            if (((slotMask.inv() shl 7) and slotMask and BITMASK_MSB) != BITMASK_MSB) {
                val slotCount = 8 - ((i - esz2).inv() ushr 31)
                for (slot in 0 until slotCount) {
                    if ((slotMask and 0xFFL) < EMPTY) {
                        remove(eKeys[(i shl 3) + slot])
                    }
                    slotMask = slotMask shr 8
                }
                if (slotCount != 8) {
                    // last iteration
                    break
                }
            }
        }
    }

    /**
     * Removes all elements from this collection that are also contained in [elements].
     */
    public fun removeAllArray(elements: IntArray) {
        for (key in elements) {
            remove(key)
        }
    }

    /**
     * Updates this map with key/value pairs from the specified map [from].
     */
    public fun putAll(from: IntObjectMapBase<V>) {
        putAllEntries(from)
    }

    /**
     * Associates the specified value with the specified key in this map. See [MutableMap].
     *
     * @return the previous value associated with the key, or `null` if the key was not present in the map.
     */
    public fun put(key: Int, value: V): V? {
        val index = findSlot(key)
        // A newly claimed slot's value is null, because removeAt and clear null freed values and
        // new arrays start null. Null is therefore returned both for an absent key and for a key
        // mapped to null.
        val oldValue = valueArray[index]
        keyArray[index] = key
        valueArray[index] = value
        @Suppress("UNCHECKED_CAST")
        return oldValue as V?
    }

    private fun putAllEntries(from: IntObjectMapBase<V>) {
        val fromKeys = from.keyArray
        val fromValues = from.valueArray
        val fromMeta = from.metadata
        val fsz2 = fromMeta.size - 2
        for (i in 0..fsz2) {
            var slotMask = fromMeta[i]
            if (((slotMask.inv() shl 7) and slotMask and BITMASK_MSB) != BITMASK_MSB) {
                val slotCount = 8 - ((i - fsz2).inv() ushr 31)
                for (slot in 0 until slotCount) {
                    if ((slotMask and 0xFFL) < EMPTY) {
                        val index = (i shl 3) + slot
                        @Suppress("UNCHECKED_CAST")
                        insert(fromKeys[index], fromValues[index] as V)
                    }
                    slotMask = slotMask shr 8
                }
                if (slotCount != 8) {
                    // last iteration
                    break
                }
            }
        }
    }

    /**
     * Follows findSlot's probe and frees the key's slot through removeAt. A group holding an EMPTY
     * byte ends the search with null, so null also stands for a key mapped to null.
     */
    public fun remove(key: Int): V? {
        val hashCode = key.hashCode() * HASH_MULTIPLIER
        val hash = hashCode xor (hashCode shl 16)
        val h2 = hash and 0x7F
        val probeMask = mask
        var entryIndex = (hash ushr 7) and probeMask
        var seenControls = 0
        while (true) {
            val localMeta = metadata
            val metaIndex = entryIndex shr 3
            val metaShift = (entryIndex and 7) shl 3
            val group = (localMeta[metaIndex] ushr metaShift) or
                ((localMeta[metaIndex + 1] shl (64 - metaShift)) and (-metaShift.toLong() shr 63))
            val matched = (h2 * BITMASK_LSB) xor group
            var matches = matched.inv() and (matched - BITMASK_LSB) and BITMASK_MSB
            while (matches != 0L) {
                val index = ((matches.countTrailingZeroBits() shr 3) + entryIndex) and probeMask
                if (keyArray[index] == key) {
                    return removeAt(index)
                }
                matches = matches and (matches - 1L)
            }
            if ((group and (group.inv() shl 6) and BITMASK_MSB) != 0L) {
                return null
            }
            seenControls += 8
            entryIndex = (entryIndex + seenControls) and probeMask
        }
    }

    /**
     * Removes entry for the specific key only if it is mapped to the given value.
     */
    public fun removeEntry(key: Int, value: V): Boolean {
        val hashCode = key.hashCode() * HASH_MULTIPLIER
        val hash = hashCode xor (hashCode shl 16)
        val h2 = hash and 0x7F
        val probeMask = mask
        var entryIndex = (hash ushr 7) and probeMask
        var seenControls = 0
        while (true) {
            val localMeta = metadata
            val metaIndex = entryIndex shr 3
            val metaShift = (entryIndex and 7) shl 3
            val group = (localMeta[metaIndex] ushr metaShift) or
                ((localMeta[metaIndex + 1] shl (64 - metaShift)) and (-metaShift.toLong() shr 63))
            val matched = (h2 * BITMASK_LSB) xor group
            var matches = matched.inv() and (matched - BITMASK_LSB) and BITMASK_MSB
            while (matches != 0L) {
                val index = ((matches.countTrailingZeroBits() shr 3) + entryIndex) and probeMask
                if (keyArray[index] == key) {
                    if (valueArray[index] == value) {
                        removeAt(index)
                        return true
                    }
                    return false
                }
                matches = matches and (matches - 1L)
            }
            if ((group and (group.inv() shl 6) and BITMASK_MSB) != 0L) {
                return false
            }
            seenControls += 8
            entryIndex = (entryIndex + seenControls) and probeMask
        }
    }

    /**
     * Returns every DELETED byte to EMPTY through setControl, which also refreshes the mirrored
     * copy; entries keep their slots and size is unchanged.
     */
    private fun clearTombstones() {
        val localMeta = metadata
        val capacity = mask
        var tombstones = 0
        for (entryIndex in 0 until capacity) {
            val control = (localMeta[entryIndex shr 3] shr ((entryIndex and 7) shl 3)) and 0xFFL
            if (control == DELETED) {
                setControl(entryIndex, EMPTY)
                tombstones++
            }
        }
        growthLeft += tombstones
    }

    /**
     * `removeIf` iterates over the collection and removes each element that matches the given predicate.
     */
    public inline fun removeIf(predicate: (key: Int, value: V) -> Boolean) {
        val localMeta = metadata
        val lsz2 = localMeta.size - 2
        for (i in 0..lsz2) {
            var localMask = localMeta[i]
            // -0x7F7F7F7F7F7F7F80L is 0x80 in every byte
            if (((localMask.inv() shl 7) and localMask and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                val slotCount = 8 - ((i - lsz2).inv() ushr 31)
                for (slot in 0 until slotCount) {
                    if ((localMask and 0xFFL) < 0x80L) {
                        val index = (i shl 3) + slot
                        val key = keyArray[index]
                        @Suppress("UNCHECKED_CAST")
                        if (predicate(key, valueArray[index] as V)) {
                            // Removal during the walk is allowed: removeAt only writes a DELETED
                            // byte and never moves entries or rehashes, and localMask was copied
                            // before any slot in it was removed.
                            removeAt(index)
                        }
                    }
                    localMask = localMask shr 8
                }
                if (slotCount != 8) {
                    // last iteration
                    break
                }
            }
        }
    }

    @PublishedApi
    internal fun removeAt(index: Int): V? {
        size--
        setControl(index, DELETED)
        val localValues = valueArray
        val oldValue = localValues[index]
        localValues[index] = null
        @Suppress("UNCHECKED_CAST")
        return oldValue as V?
    }

    /**
     * Keeps the old arrays while initStorage allocates new ones, then places each full old slot
     * with findFreeSlot. EMPTY, DELETED and sentinel bytes (all >= 0x80) are skipped, and no keys
     * are compared because they are unique.
     */
    private fun rehash(newCapacity: Int) {
        val oldMeta = metadata
        val oldKeys = keyArray
        val oldValues = valueArray
        val oldCapacity = mask
        initStorage(newCapacity)
        val newKeys = keyArray
        val newValues = valueArray
        for (i in 0 until oldCapacity) {
            val control = (oldMeta[i shr 3] shr ((i and 7) shl 3)) and 0xFFL
            if (control >= EMPTY) {
                continue
            }
            val key = oldKeys[i]
            val hashCode = key.hashCode() * HASH_MULTIPLIER
            val hash = hashCode xor (hashCode shl 16)
            val target = findFreeSlot(hash ushr 7)
            setControl(target, (hash and 0x7F).toLong())
            newKeys[target] = key
            newValues[target] = oldValues[i]
        }
    }

    private fun insert(key: Int, value: V) {
        val index = findSlot(key)
        keyArray[index] = key
        valueArray[index] = value
    }

    /**
     * Reduces the size of the backing storage to fit the set size. If [size] is already equal or close to the backing
     * storage's [mask], does nothing and returns 0. Otherwise, it allocates a smaller backing storage and copies all
     * elements over to it.
     *
     * @return the difference between old capacity and new capacity.
     */
    public fun trimToSize(): Int {
        val newCapacity = BitMaskUtil.growCapacity(size)
        val newMask = BitMaskUtil.lowBitMask(newCapacity)
        val oldMask = mask
        return if (newMask < oldMask) {
            rehash(newMask)
            oldMask - mask
        } else 0
    }

    /**
     * Writes the control byte of the slot at [index] and its mirrored copy.
     */
    internal fun setControl(index: Int, newByte: Long) {
        val localMeta = metadata
        val metaIndex = index shr 3
        val metaShift = (index and 7) shl 3
        localMeta[metaIndex] = (localMeta[metaIndex] and (0xFFL shl metaShift).inv()) or (newByte shl metaShift)
        val capacity = mask
        // For slots below 7 the copy lands at capacity + 1 + index, after the sentinel; for other
        // slots the formula yields the index itself. Example: capacity 15 and slot 2 give ((2 - 7)
        // and 15) + 7 = 18, while slot 9 gives 9.
        val cloneIndex = ((index - 7) and capacity) + (capacity and 7)
        val cloneMetaIndex = cloneIndex shr 3
        val cloneShift = (cloneIndex and 7) shl 3
        localMeta[cloneMetaIndex] =
            (newByte shl cloneShift) or (localMeta[cloneMetaIndex] and (0xFFL shl cloneShift).inv())
    }
}
