package unnamed

/**
 * Returns the larger of two values.
 */
@SinceKotlin("1.5")
public inline fun maxOf(a: UShort, b: UShort): UShort {
    // On a tie the first argument is returned. UShort comparison is unsigned, so values above the
    // signed range still order above smaller ones.
    return if (a >= b) a else b
}

/**
 * Returns the larger of two values.
 */
@SinceKotlin("1.5")
public inline fun maxOf(a: UInt, b: UInt): UInt {
    // On a tie the first argument is returned; 3_000_000_000u compares as larger than 5u.
    return if (a >= b) a else b
}

/**
 * Returns the larger of two values.
 */
@SinceKotlin("1.5")
public inline fun maxOf(a: UByte, b: UByte): UByte {
    return if (a >= b) a else b
}

/**
 * Returns the largest of given values.
 */
@SinceKotlin("1.4")
public fun maxOf(a: UInt, vararg other: UInt): UInt {
    // With an empty vararg the result is a itself. Each element is folded in through the two-value
    // overload, one pass, no allocation.
    var max = a
    for (e in other) max = maxOf(max, e)
    return max
}

/**
 * Returns the largest of given values.
 */
@SinceKotlin("1.4")
public fun maxOf(a: ULong, vararg other: ULong): ULong {
    var max = a
    for (e in other) max = maxOf(max, e)
    return max
}

/**
 * Returns the largest of three values.
 */
@ExperimentalStdlibApi
@SinceKotlin("1.5")
public fun maxOf(a: UShort, b: UShort, c: UShort): UShort {
    // Compares b with c first, then a with that winner. The result matches the vararg overload for
    // the same three values.
    return maxOf(a, maxOf(b, c))
}
/**
 * Returns the largest of three values.
 */
@ExperimentalStdlibApi
@SinceKotlin("1.5")
public fun maxOf(a: UInt, b: UInt, c: UInt): UInt {
    return maxOf(a, maxOf(b, c))
}

/**
 * Returns the largest of given values.
 */
@SinceKotlin("1.4")
public fun maxOf(a: UByte, vararg other: UByte): UByte {
    // Empty other returns a unchanged.
    var max = a
    for (e in other) max = maxOf(max, e)
        return max
    }

    /**
     * Returns the largest of three values.
     */
    @ExperimentalStdlibApi
    @SinceKotlin("1.5")
    public fun maxOf(a: UByte, b: UByte, c: UByte): UByte {
        return maxOf(a, maxOf(b, c))
    }

    /**
     * Returns the larger of two values.
     */
    @SinceKotlin("1.5")
    public inline fun maxOf(a: ULong, b: ULong): ULong {
        return if (a >= b) a else b
    }

    /**
     * Returns the largest of three values.
     */
    @ExperimentalStdlibApi
    @SinceKotlin("1.5")
    public fun maxOf(a: ULong, b: ULong, c: ULong): ULong {
        return maxOf(a, maxOf(b, c))
    }

    /**
     * Returns the largest of given values.
     */
    @SinceKotlin("1.4")
    public fun maxOf(a: UShort, vararg other: UShort): UShort {
        var max = a
        for (e in other) max = maxOf(max, e)
        return max
    }

    /**
     * Returns the smaller of two values.
     */
    @SinceKotlin("1.5")
    public inline fun minOf(a: UShort, b: UShort): UShort {
        // On a tie the first argument is returned. The comparison is unsigned, as in maxOf.
        return if (a <= b) a else b
    }

    /**
     * Returns the smaller of two values.
     */
    @SinceKotlin("1.5")
    public inline fun minOf(a: UInt, b: UInt): UInt {
        return if (a <= b) a else b
    }

    /**
     * Returns the smaller of two values.
     */
    @SinceKotlin("1.5")
    public inline fun minOf(a: UByte, b: UByte): UByte {
        return if (a <= b) a else b
    }

    /**
     * Returns the smallest of given values.
     */
    @SinceKotlin("1.4")
    public fun minOf(a: UInt, vararg other: UInt): UInt {
        // With an empty vararg the result is a itself. Otherwise it keeps the smallest seen so
        // far, so order of elements never changes the result.
        var min = a
        for (e in other) min = minOf(min, e)
        return min
    }

    /**
     * Returns the smallest of given values.
     */
    @SinceKotlin("1.4")
    public fun minOf(a: ULong, vararg other: ULong): ULong {
        var min = a
        for (e in other) min = minOf(min, e)
        return min
    }

    /**
     * Returns the smallest of three values.
     */
    @ExperimentalStdlibApi
    @SinceKotlin("1.5")
    public fun minOf(a: UShort, b: UShort, c: UShort): UShort {
        // Compares b with c first, then a with that winner.
        return minOf(a, minOf(b, c))
    }

    /**
     * Returns the smallest of three values.
     */
    @ExperimentalStdlibApi
    @SinceKotlin("1.5")
    public fun minOf(a: UInt, b: UInt, c: UInt): UInt {
        return minOf(a, minOf(b, c))
    }

    /**
     * Returns the smallest of given values.
     */
    @SinceKotlin("1.4")
    public fun minOf(a: UByte, vararg other: UByte): UByte {
        var min = a
        for (e in other) min = minOf(min, e)
            return min
        }

        /**
         * Returns the smallest of three values.
         */
        @ExperimentalStdlibApi
        @SinceKotlin("1.5")
        public fun minOf(a: UByte, b: UByte, c: UByte): UByte {
            return minOf(a, minOf(b, c))
        }

        /**
         * Returns the smaller of two values.
         */
        @SinceKotlin("1.5")
        public inline fun minOf(a: ULong, b: ULong): ULong {
            return if (a <= b) a else b
        }

        /**
         * Returns the smallest of three values.
         */
        @ExperimentalStdlibApi
        @SinceKotlin("1.5")
        public fun minOf(a: ULong, b: ULong, c: ULong): ULong {
            return minOf(a, minOf(b, c))
        }

        /**
         * Returns the smallest of given values.
         */
        @SinceKotlin("1.4")
        public fun minOf(a: UShort, vararg other: UShort): UShort {
            var min = a
            for (e in other) min = minOf(min, e)
            return min
        }
