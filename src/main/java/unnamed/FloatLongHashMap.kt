package unnamed

import kotlin.math.max

/**
 * [FloatLongMap] implementation that uses open addressing hashing.
 */
public class FloatLongHashMap
/**
 * Creates an empty hash map with the specified capacity.
 *
 * @param initialCapacity The initial capacity of the hash map.
 */
public constructor(initialCapacity: Int = 6) : FloatLongMap() {
    /**
     * The current available space left before the container resizes.
     */
    private var growthLeft = 0

    init {
        if (initialCapacity < 0) {
            Preconditions.fail("Capacity must be a positive value.")
        }

        // Allocate the initial arrays
        allocateArrays(BitMaskUtil.growCapacity(initialCapacity))
    }

    // Example: with capacityMask 15 and size 12, 384 > 375 and the table grows. With size 11, 352
    // <= 375 and only tombstones are cleared.
    fun rehashIfNeeded() {
        // Grow when the map is small or more than 25/32 full, otherwise only drop tombstones
        if (capacityMask <= 8 || (size.toULong() * 32u).toULong() > (capacityMask.toULong() * 25u)) {
            rehash(BitMaskUtil.nextCapacity(capacityMask))
        } else {
            cleanupTombstones()
        }
    }

    fun clear() {
        size = 0

        // Mark every slot empty and restore the sentinel
        if (metadata !== BitMaskUtil.EMPTY_METADATA) {
            // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080, which puts byte 0x80 in every slot.
            metadata.fill(-0x7f7f7f7f7f7f7f80L)
            // The fill overwrote the 0xFF byte at index capacityMask, just past the last slot.
            // Without it, group reads there would see a free byte.
            metadata[capacityMask shr 3] = metadata[capacityMask shr 3] or (0xFFL shl ((capacityMask and 7) shl 3))
        }

        updateGrowthLeft()
    }

    /**
     * Finds the first available slot in the map.
     *
     * @param hash1 The hash to start seeking from.
     * @return The index of the first empty or deleted slot.
     */
    private fun findFirstEmpty(hash1: Int): Int {
        val capacityMask = capacityMask
        var index = hash1 and capacityMask
        var step = 0
        while (true) {
            // Reads 8 metadata bytes starting at index and takes the tail from the next Long. The
            // sign-derived mask zeroes that tail when index is 8-aligned, because shl 64 leaves a
            // Long unchanged on the JVM.
            val `word` = metadata[index shr 3] ushr ((index and 7) shl 3) or
                ((metadata[(index shr 3) + 1] shl
                    (64 - ((index and 7) shl 3)))
                    and (-((index and 7) shl 3).toLong() shr 63))
            // Selects bytes with the high bit set and the low bit clear: 0x80 (empty) and 254
            // (deleted). Full bytes (< 0x80) and the 0xFF sentinel never match.
            val match =
                `word` and
                    (`word`.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (match != 0L) {
                return (index + (match.countTrailingZeroBits() shr 3)) and
                    capacityMask
            }
            // Probe offsets from the start are 0, 8, 24, 48, ..., wrapped by capacityMask.
            step += 8
            index = (index + step) and capacityMask
        }
    }

    /**
     * Finds an existing entry in the map, or finds the position to insert a new element into.
     *
     * @param key The key to lookup.
     * @return The index of the entry, or the inverted index of the position where the key is to be inserted.
     */
    private fun findOrInsertIndex(key: Float): Int {
        // The upper bits (ushr 7) pick the start slot. The low 7 bits become the slot's metadata
        // byte, so a full slot's byte is always below 0x80.
        val hash1 = (key.hashCode() * -0x3361d2af).let { h -> h xor (h shl 16) }
        val `hash2h` = (hash1 ushr 7)
        val hash2 = (hash1 and 0x7F).toLong()
        val capacityMask = capacityMask
        var index = (hash2h) and capacityMask
        var step = 0
        while (true) {
            val `word` = metadata[index shr 3] ushr ((index and 7) shl 3) or
                ((metadata[(index shr 3) + 1] shl
                    (64 - ((index and 7) shl 3)))
                    and (-((index and 7) shl 3).toLong() shr 63))
            // Flags bytes equal to hash2. Matches can be false positives, so each candidate's key
            // is compared.
            val match =
                (`word` xor (hash2 * 0x0101010101010101L)).let {
                    (it - 0x0101010101010101L) and it.inv() and -0x7f7f7f7f7f7f7f80L
                }
            var i = match
            while (i != 0L) {
                val slot = ((i.countTrailingZeroBits() shr 3) + index) and capacityMask
                if (keys[slot] == key) {
                    return slot
                }

                // Move on to the next matching byte
                i = i and (i - 1L)
            }
            // Stop probing once the group contains an empty slot
            if ((`word`.inv() shl 6) and (`word` and -0x7f7f7f7f7f7f7f80L) != 0L) {
                // Only 0x80 passes this test, not 254. Probes continue past deleted slots because
                // the key may lie beyond them.
                break
            }
            step += 8
            index = (index + step) and capacityMask
        }

        // Find an empty slot to insert into
        var insertIndex = findFirstEmpty(hash2h)

        // Rehash when no growth is left, unless the slot found is a deleted one that can be reused
        if (growthLeft == 0 && (metadata[(insertIndex shr 3)] shr ((insertIndex and 7) shl 3)) and 0xFFL != 254L) {
            // Growth counts only never-used slots, so reusing a 254 slot needs no rehash. After a
            // rehash the search restarts in the new arrays.
            rehashIfNeeded()
            insertIndex = findFirstEmpty(hash2h)
        }

        // Insert the new item
        size++
        growthLeft -=
            ((metadata[(insertIndex shr 3)] shr ((insertIndex and 7) shl 3)) and 0xFFL).let {
                // Filling a deleted slot does not consume growth; only a 0x80 slot does.
                if (it == 128L) {
                    1
                } else {
                    0
                }
            }
        // Each byte is written at its slot and at its clone. For slot i < 7 the clone is at
        // capacityMask + 1 + i, e.g. slot 2 with capacityMask 15 is copied to byte 18, so reads
        // near the end see wrapped slots. For i >= 7 both writes hit the same byte.
        metadata[(insertIndex shr 3)] =
            ((metadata[(insertIndex shr 3)] and (0xFFL shl ((insertIndex and 7) shl 3)).inv())) or
            ((hash2 shl ((insertIndex and 7) shl 3)))
        metadata[
            (((insertIndex - 7) and this.capacityMask) + (this.capacityMask and 7)).let {
                it shr 3
            }
        ] =
            (metadata[
                (((insertIndex - 7) and this.capacityMask) + (this.capacityMask and 7)).let {
                    it shr 3
                }
            ] and
                (0xFFL shl ((((insertIndex - 7) and this.capacityMask) + (this.capacityMask and 7)) shl 3)).inv()) or
                ((hash2 shl ((((insertIndex - 7) and this.capacityMask) + (this.capacityMask and 7)) shl 3)))

        // Return the inverted index so that we know this is an insert operation
        return insertIndex.inv()
    }

    /**
     * Returns the current value stored for the specified [key], or the [default]
     * value if no such mapping exists. If the [default] value is returned, it
     * will be inserted into the map.
     *
     * @param key The key of the entry.
     * @param default A lambda function that will return the default value if no
     * entry exists in the map.
     * @return The value of the entry, or the result of [default] if no such entry
     * exists in the map.
     */
    public fun getOrPut(key: Float, default: () -> Long): Long {
        // default runs only when key is absent, and before the insert.
        val index = findIndex(key)
        return if (index >= 0) {
            values[index]
        } else {
            val value = default()
            set(key, value)
            value
        }
    }

    private fun updateGrowthLeft() {
        // Number of never-used slots that may still be filled before a rehash.
        growthLeft = BitMaskUtil.loadThreshold(capacity()) - size
    }

    private fun allocateMetadata(capacity: Int) {
        metadata =
            if (capacity == 0) {
                BitMaskUtil.EMPTY_METADATA
            } else {
                // Holds capacity slot bytes, one sentinel and up to 7 clone bytes, rounded up to
                // whole Longs. Capacity 7 gives 2 Longs and capacity 15 gives 3.
                LongArray(((capacity + 15) and 7.inv()) shr 3).also {
                    // Mark all slots empty
                    it.fill(-0x7f7f7f7f7f7f7f80L)
                }
            }

        // Initialize Sentinel
        metadata[capacity shr 3] = metadata[capacity shr 3] or (0xFFL shl ((capacity and 7) shl 3))
        updateGrowthLeft()
    }

    /**
     * Allocates arrays for the hash map
     */
    private fun allocateArrays(initialCapacity: Int) {
        // This value is also the slot count of keys, values and metadata, with a minimum of 7; 0
        // means no storage.
        capacityMask =
            if (initialCapacity > 0) {
                max(7, BitMaskUtil.lowBitMask(initialCapacity))
            } else {
                0
            }

        allocateMetadata(capacityMask)
        keys = FloatArray(capacityMask)
        values = LongArray(capacityMask)
    }

    fun remove(key: Float) {
        val index = findIndex(key)
        if (index >= 0) {
            removeAt(index)
        }
    }

    fun removeEntry(key: Float, value: Long): Boolean {
        val index = findIndex(key)
        // Removes only when the stored value equals value, and reports whether it did.
        return if (index >= 0 && values[index] == value) {
            removeAt(index)
            true
        } else {
            false
        }
    }

    // Turns every deleted (254) slot and its clone back into empty (0x80) and returns those slots
    // to growthLeft. The remaining entries are then re-placed at the same capacity.
    fun cleanupTombstones() {
        var delCount = 0
        var i = 0
        while (i < capacityMask) {
            val b = metadata[(i shr 3)] shr ((i and 7) shl 3)
            if ((b and 0xFFL) == 254L) {
                metadata[(i shr 3)] =
                    ((metadata[(i shr 3)] and (0xFFL shl ((i and 7) shl 3)).inv())) or
                    ((128L shl ((i and 7) shl 3)))
                metadata[
                    (((i - 7) and capacityMask) + (capacityMask and 7)).let {
                        it shr 3
                    }
                ] =
                    (metadata[
                        (((i - 7) and capacityMask) + (capacityMask and 7)).let {
                            it shr 3
                        }
                    ] and
                        (0xFFL shl ((((i - 7) and capacityMask) + (capacityMask and 7)) shl 3)).inv()) or
                        ((128L shl ((((i - 7) and capacityMask) + (capacityMask and 7)) shl 3)))
                delCount++
            }
            i++
        }

        growthLeft += delCount
        rehash(capacityMask)
    }

    /**
     * Removes all the entries that match the provided [predicate].
     *
     * @param predicate Entries for which this returns true are removed
     */
    public fun removeIf(predicate: (Float, Long) -> Boolean) {
        // Each slot byte is visited once. With capacity 15 there are 3 Longs: groups 0 and 1 hold
        // slots 0-14 and the sentinel, and Long 2 holds only clones.
        val m = metadata
        val lastIndex = m.size - 2
        for (i in 0..lastIndex) {
            var slot = m[i]
            // Skip groups that hold no full slot
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // This is 8 for every group but the last and 7 there, which skips the sentinel: at
                // i == lastIndex, 0.inv() ushr 31 = 1.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    // A byte below 0x80 marks a full slot.
                    if ((slot and 0xFFL) < 0x80L) {
                        val index = (i shl 3) + j
                        if (predicate(keys[index], values[index])) {
                            removeAt(index)
                        }
                    }
                    slot = slot shr 8
                }
                // Only clone bytes follow the last group.
                if (bitCount != 8) return
            }
        }
    }

    @VersionedAnnotation
    private fun removeAt(index: Int) {
        // Marks the slot 254, not 0x80, so probes for other keys keep going past it. growthLeft is
        // left unchanged.
        this.size--
        metadata[(index shr 3)] =
            ((metadata[(index shr 3)] and (0xFFL shl ((index and 7) shl 3)).inv())) or
            ((254L shl ((index and 7) shl 3)))
        metadata[
            (((index - 7) and capacityMask) + (capacityMask and 7)).let {
                it shr 3
            }
        ] =
            (metadata[
                (((index - 7) and capacityMask) + (capacityMask and 7)).let {
                    it shr 3
                }
            ] and
                (0xFFL shl ((((index - 7) and capacityMask) + (capacityMask and 7)) shl 3)).inv()) or
                ((254L shl ((((index - 7) and capacityMask) + (capacityMask and 7)) shl 3)))
    }

    fun rehash(newCapacity: Int) {
        // The old arrays are captured before allocateArrays replaces them.
        val metadata = this.metadata
        val keys = this.keys
        val values = this.values

        val capacity = this.capacityMask
        // allocateArrays resets growthLeft from the unchanged size, so it already counts the
        // entries copied below.
        allocateArrays(newCapacity)
        val newKeys = this.keys
        val newValues = this.values
        var i = 0
        while (i < capacity) {
            // Only full slots are copied; deleted ones are dropped.
            if (((metadata[(i shr 3)] shr ((i and 7) shl 3)) and 0xFFL) < 128L) {
                val key = keys[i]
                val hash1 = (key.hashCode() * -0x3361d2af).let { h -> h xor (h shl 16) }
                // The new table holds no duplicates, so the first free slot is used without
                // comparing keys.
                val newIndex = findFirstEmpty(hash1 ushr 7)

                val hash2 = (hash1 and 0x7F).toLong()
                this.metadata[(newIndex shr 3)] =
                    ((this.metadata[(newIndex shr 3)] and
                        (0xFFL shl ((newIndex and 7) shl 3)).inv())) or ((hash2 shl ((newIndex and 7) shl 3)))
                // capacityMask here is already the new table's.
                this.metadata[
                    (((newIndex - 7) and capacityMask) + (capacityMask and 7)).let {
                        it shr 3
                    }
                ] =
                    (this.metadata[
                        (((newIndex - 7) and capacityMask) + (capacityMask and 7)).let {
                            it shr 3
                        }
                    ] and
                        (0xFFL shl ((((newIndex - 7) and capacityMask) + (capacityMask and 7)) shl 3)).inv()) or
                        ((hash2 shl ((((newIndex - 7) and capacityMask) + (capacityMask and 7)) shl 3)))

                newKeys[newIndex] = key
                newValues[newIndex] = values[i]
            }
            i++
        }
    }

    /**
     * Removes [key] from the map, same as [remove].
     */
    fun add(key: Float) {
        remove(key)
    }

    /**
     * Removes every key held in [other] from the map.
     */
    fun addAllFromSet(other: Float2LongHashSet) {
        val content = other.content
        for (i in 0 until other.size) {
            remove(content[i])
        }
    }

    /**
     * Removes every key held in [other] from the map.
     */
    fun addAllFromSet(other: FloatSet) {
        other.forEach { remove(it) }
    }

    /**
     * Removes every key in [other] from the map.
     */
    fun addAllKeys(other: FloatArray) {
        for (key in other) {
            remove(key)
        }
    }

    /**
     * Writes the metadata byte [value] for the slot at [index] and its cloned byte.
     */
    fun setValueAt(index: Int, value: Long) {
        metadata[(index shr 3)] =
            ((metadata[(index shr 3)] and (0xFFL shl ((index and 7) shl 3)).inv())) or
            ((value shl ((index and 7) shl 3)))
        metadata[
            (((index - 7) and capacityMask) + (capacityMask and 7)).let {
                it shr 3
            }
        ] =
            (metadata[
                (((index - 7) and capacityMask) + (capacityMask and 7)).let {
                    it shr 3
                }
            ] and
                (0xFFL shl ((((index - 7) and capacityMask) + (capacityMask and 7)) shl 3)).inv()) or
                ((value shl ((((index - 7) and capacityMask) + (capacityMask and 7)) shl 3)))
    }

    fun put(key: Float, value: Long) {
        // A negative result is the inverted slot of a new entry whose metadata is already written.
        // The key and value must be stored there before any other call.
        val index = findOrInsertIndex(key)
        val insertIndex = if (index < 0) index.inv() else index
        keys[insertIndex] = key
        values[insertIndex] = value
    }

    // Returns the previous value, or default when key was newly inserted.
    fun replaceValue(key: Float, value: Long, default: Long): Long {
        val index = findOrInsertIndex(key)
        val insertIndex: Int
        val currentValue: Long
        if (index < 0) {
            // Map a new entry
            insertIndex = index.inv()
            currentValue = default
        } else {
            insertIndex = index
            currentValue = values[insertIndex]
        }
        keys[insertIndex] = key
        values[insertIndex] = value
        return currentValue
    }

    fun set(key: Float, value: Long) {
        put(key, value)
    }

    fun putAllFromMap(from: FloatLongMap) {
        from.forEach { key, value -> put(key, value) }
    }

    fun putAll(from: FloatLongMap) {
        putAllFromMap(from)
    }

    // Returns the number of slots released, or 0 when the size needs no smaller capacity.
    fun trim(): Int {
        val oldCapacity = capacityMask
        val newCapacity = BitMaskUtil.lowBitMask(BitMaskUtil.growCapacity(size))
        if (newCapacity < oldCapacity) {
            rehash(newCapacity)
            return oldCapacity - capacityMask
        }

        return 0
    }
}
