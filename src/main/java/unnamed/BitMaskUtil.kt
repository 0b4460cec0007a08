/*
 * Supplies the bit tricks behind an open-addressing hash table whose metadata packs one byte per
 * slot, eight to a Long. In that byte, 0x80 marks empty, 0xFE deleted and 0xFF the sentinel, and a
 * value below 0x80 is a full slot's 7-bit hash. Callers split a spread hash into h1 for the probe
 * start and h2 for the stored byte. They read eight bytes at once and scan each match mask by
 * taking its lowest set byte and then clearing it.
 */
package unnamed

import androidx.collection.MutableScatterMap
import androidx.collection.ScatterMap

object BitMaskUtil {
    @JvmStatic
    fun nextCapacity(capacity: Int): Int = 
        if (capacity == 0) GROUP_CAPACITY_THRESHOLD - 1
        else (capacity * 2) + 1

    @JvmStatic
    fun growCapacity(capacity: Int): Int = 
        if (capacity == GROUP_CAPACITY_THRESHOLD) GROUP_WIDTH 
        else capacity + (capacity - 1) / GROUP_CAPACITY_THRESHOLD

    /**
     * Example: 10 has 28 leading zeros, so -1 ushr 28 gives 15, a mask covering every bit up to
     * the highest set one.
     */
    @JvmStatic
    fun lowBitMask(n: Int): Int = if (n > 0) (-1 ushr n.countLeadingZeroBits()) else 0

    @JvmStatic
    fun loadThreshold(capacity: Int): Int =
        if (capacity == GROUP_CAPACITY_THRESHOLD) LOAD_THRESHOLD 
        else capacity - capacity / GROUP_WIDTH

    // Each Long packs eight metadata bytes; this overwrites the byte at the given slot index.
    @JvmStatic
    inline fun setMetadataByte(data: LongArray, index: Int, value: Long) {
        val wordIdx = index shr 3
        val shift = (index and 7) shl 3
        // The value must fit in one byte; a wider value would spill into neighbouring slots.
        data[wordIdx] = (value shl shift) or (data[wordIdx] and (0xFFL shl shift).inv())
    }

    // Reads eight consecutive metadata bytes starting at the given slot index, spanning two Longs if needed.
    @JvmStatic
    fun readMetadataWord(metadata: LongArray, index: Int): Long {
        val wordIdx = index shr 3
        val shift = (index and 7) shl 3
        // Example: index 10 reads word 1 shifted right by 16 and fills the top two bytes from word
        // 2. When shift is 0 the mask term is zero, so word 2 adds nothing, but it must still
        // exist in the array.
        return (metadata[wordIdx] ushr shift) or ((-(shift.toLong()) shr 63) and (metadata[wordIdx + 1] shl -shift))
    }

    @JvmStatic
    @ItemPublished
    inline fun isFullSlot(meta: Long): Boolean = meta < EMPTY_SLOT

    @JvmStatic
    @ItemPublished
    inline fun readMetadataByte(data: LongArray, i: Int): Long {
        val shift = (i and 7) shl 3
        return (data[i shr 3] shr shift) and 0xFF
    }

    @JvmStatic
    @ItemPublished
    inline fun matchEmptyOrDeletedHigh(meta: Long): Long = 
        (meta and (meta shl 7).inv()) and HIGH_BITS_SIGNED

    // Sets the high bit of every byte in the word that equals the low byte of the hash.
    @JvmStatic
    @ItemPublished
    inline fun matchHash(meta: Long, hash: Int): Long {
        // Only the low byte of hash may be set, or the broadcast spills across bytes. As with the
        // usual zero-byte trick, a byte above a true match can be flagged too, so a hit is only a
        // candidate.
        val needle = meta xor (hash * LSB_BYTES)
        return (needle - LSB_BYTES) and needle.inv() and HIGH_BITS_SIGNED
    }

    @JvmStatic
    @ItemPublished
    inline fun lowestSetByteChecked(mask: Long): Int = mask.countTrailingZeroBits() shr 3

    @JvmStatic
    inline fun clearLowestSetBit(mask: Long): Long = mask and (mask - 1L)

    @JvmStatic
    inline fun lowestSetByteIndex(mask: Long): Int = mask.countTrailingZeroBits() shr 3

    @JvmStatic
    inline fun spreadHash(key: Any?): Int {
        val h = (key?.hashCode() ?: 0) * HASH_MULTIPLIER
        return h xor (h shl 16)
    }

    @JvmStatic
    inline fun isEmptyAt(metadata: LongArray, i: Int): Boolean =
        ((metadata[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) == EMPTY_SLOT

    @JvmStatic
    inline fun isDeletedAt(metadata: LongArray, i: Int): Boolean =
        ((metadata[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) == DELETED_SLOT

    @JvmStatic
    inline fun isFullAt(metadata: LongArray, i: Int): Boolean =
        ((metadata[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < EMPTY_SLOT

    @JvmStatic
    inline fun matchEmptyOrDeleted(meta: Long): Long = (meta and (meta shl 7).inv()) and HIGH_BITS

    @JvmStatic
    inline fun h1Hash(hash: Int): Int = hash ushr 7

    @JvmStatic
    inline fun h2Hash(hash: Int): Int = hash and 0x7F

    @JvmStatic
    inline fun isNonZero(a: Long): Boolean = a != 0L

    @JvmStatic
    inline fun <K, V> mutableMapOfPairs(vararg pairs: Pair<K, V>): MutableScatterMap<K, V> {
        val map = MutableScatterMap<K, V>(pairs.size)

        map.putAll(pairs)

        return map
    }

    @JvmStatic
    inline fun <K, V> mutableMapOf(): MutableScatterMap<K, V> = MutableScatterMap()

    @JvmStatic
    fun <K, V> emptyMap(): ScatterMap<K, V> {
        @Suppress("UNCHECKED_CAST")
        return EmptyMap as ScatterMap<K, V>
    }

    const val GROUP_WIDTH = 8
    const val GROUP_CAPACITY_THRESHOLD = 7
    const val LOAD_THRESHOLD = 6
    const val HASH_MULTIPLIER = -862048943
    const val LSB_BYTES = 0x0101010101010101L
    const val HIGH_BITS = -0x7f7f7f7f7f7f7f80L
    const val HIGH_BITS_SIGNED = 0x8080808080808080uL.toLong()
    const val EMPTY_SLOT = 0x80L
    const val DELETED_SLOT = 0xFEL
    const val SENTINEL_SLOT = 0xFFL

    // First group holds a sentinel byte followed by empty slots.
    @JvmField
    @ApiField
    val EMPTY_METADATA: LongArray = longArrayOf(HIGH_BITS_SIGNED or SENTINEL_SLOT, -1L)
    val EmptyMap: MutableScatterMap<Any?, Any?> = MutableScatterMap(0)

    @JvmStatic
    @ItemPublished
    inline fun noOpHookA() {}

    @JvmStatic
    @ItemPublished
    inline fun noOpHookB() {}

    @JvmStatic
    @ItemPublished
    inline fun noOpHookC() {}
}
