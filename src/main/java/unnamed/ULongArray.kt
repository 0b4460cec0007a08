package unnamed

@ExperimentalUnsignedTypes
@AddedInVersion("1.3")
@kotlin.jvm.JvmInline
value class ULongArray(public val storage: LongArray) : Collection<ULong> {

    /** Creates an array of the given [size] with every element set to zero. */
    public constructor(size: Int) : this(LongArray(size))

    /** Returns the array element at the given [index]. This method can be called using the index operator. */
    public operator fun get(index: Int): ULong = storage[index].toULong()

    /** Replaces the array element at the given [index] with [value]. This method can be called using the index operator. */
    public operator fun set(index: Int, value: ULong) {
        // Stored as the same 64-bit pattern, so 18446744073709551615UL is kept as -1L and get
        // turns it back.
        storage[index] = value.toLong()
    }

    public override val size: Int get() = storage.size

    /**
     * Matching is done on the bit pattern, and element equality follows from that.
     */
    public override fun contains(element: ULong): Boolean = storage.contains(element.toLong())

    // Elements that are not ULong (possible from Java callers) count as missing
    public override fun containsAll(elements: Collection<ULong>): Boolean =
        (elements as Collection<*>).all { it is ULong && storage.contains(it.toLong()) }

    public override fun isEmpty(): Boolean = storage.isEmpty()

    public override fun iterator(): Iterator<ULong> = ArrayIterator(storage)

    override fun toString(): String = "ULongArray(storage=${storage.contentToString()})"

    private class ArrayIterator(private val array: LongArray) : Iterator<ULong> {
        var index = 0
        override fun hasNext(): Boolean = index < array.size
        /**
         * Throws through the helper once all elements have been returned.
         */
        override fun next(): ULong {
            if (index < array.size) return array[index++].toULong()
            PreconditionsHelper.throwIndexOutOfBounds(index.toString())
            return 0UL
        }
    }

}
