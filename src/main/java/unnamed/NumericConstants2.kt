package unnamed

import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.math.ulp

/**
 * Values derived from the ulp of 1.0, e.g. INV_SQRT_ULP is 2^26 = 67,108,864, and SQRT_SQRT_ULP is
 * about 1.22e-4.
 */
object NumericConstants2 {
    /** The natural logarithm of 2.0.  */
    @JvmField
    val LN_2: Double = ln(2.0)

    /**
     * The value equals `2<sup>-52</sup>`.
     */
    @JvmField
    val ULP_OF_ONE: Double = 1.0.ulp

    /**
     * The value equals `2<sup>-26</sup>`.
     */
    @JvmField
    val SQRT_ULP: Double = sqrt(ULP_OF_ONE)

    /**
     * The value equals `2<sup>-13</sup>`.
     */
    @JvmField
    val SQRT_SQRT_ULP: Double = sqrt(SQRT_ULP)

    /**
     * The reciprocal of [SQRT_ULP].
     */
    @JvmField
    val INV_SQRT_ULP: Double = 1.0 / SQRT_ULP

    /**
     * The reciprocal of [SQRT_SQRT_ULP].
     */
    @JvmField
    val INV_SQRT_SQRT_ULP: Double = 1.0 / SQRT_SQRT_ULP
}
