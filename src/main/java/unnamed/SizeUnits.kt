package unnamed

/**
 * Size units are binary Longs (MEGABYTE 1,048,576, GIGABYTE 1,073,741,824); count units are
 * decimal Ints.
 */
public object SizeUnits {
    /**
     * Unit to define an amount of size (1 K).
     */
    public const val KILOBYTE: Long = 1024L

    /**
     * Unit to define an amount of size (1 M).
     */
    public const val MEGABYTE: Long = KILOBYTE * KILOBYTE

    /**
     * Unit to define an amount of size (1 G).
     */
    public const val GIGABYTE: Long = KILOBYTE * MEGABYTE

    /**
     * Unit to define an amount (1 billion).
     */
    public const val BILLION: Int = 1_000_000_000

    /**
     * Unit to define an amount (1 million).
     */
    public const val MILLION: Int = 1_000_000

    /**
     * Unit to define an amount (1 thousand).
     */
    public const val THOUSAND: Int = 1_000
}
