package unnamed

import android.util.Rational
import kotlin.math.roundToInt

private const val TAG = "CaptureEncodeRates"

/**
 * NaN, zero and both infinities are rejected. A zero ratio would make scaleToCaptureRate divide by
 * zero.
 */
private fun isInvalidRatio(ratio: Rational): Boolean {
    return (ratio == Rational.NaN ||
            ratio == Rational.ZERO ||
            ratio == Rational.NEGATIVE_INFINITY ||
            ratio == Rational.POSITIVE_INFINITY)
}

fun scaleToEncodeRate(encodeRate: Int, captureToEncodeRatio: Rational?): Int {
    if (captureToEncodeRatio == null) { // Not Available
        return encodeRate // Don't change the encodeRate if the ratio not available.
    }

    if (isInvalidRatio(captureToEncodeRatio)) {
        Logger8.w(TAG, "Invalid capture-to-encode ratio: $captureToEncodeRatio")
        return encodeRate
    }

    // For example, encodeRate 30 with a ratio of 1/2 gives 15.
    return (encodeRate * captureToEncodeRatio.toFloat()).roundToInt() // round to Int
}

fun scaleToCaptureRate(captureRate: Int, captureToEncodeRatio: Rational?): Int {
    if (captureToEncodeRatio == null) { // Not Available
        return captureRate // Don't change the captureRate if the ratio not available.
    }

    if (isInvalidRatio(captureToEncodeRatio)) {
        Logger8.w(TAG, "Invalid capture-to-encode ratio: $captureToEncodeRatio")
        return captureRate
    }

    // This is the inverse of scaleToEncodeRate. For example, captureRate 15 with a ratio of 1/2
    // gives 30.
    return (captureRate / captureToEncodeRatio.toFloat()).roundToInt() // round to Int
}
