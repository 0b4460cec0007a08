/*
 * Interpolates between two packed ARGB colors for Android animations. It blends red, green and
 * blue in a gamma-2.2 linear space, and it blends alpha directly. The companion exposes one shared
 * ArgbEvaluator.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.animation.TypeEvaluator
import kotlin.math.pow

class GammaArgbEvaluator : TypeEvaluator<Any> {

    companion object {
        private val argbEvaluator = ArgbEvaluator()

        @JvmName("getArgbEvaluator")
        fun getArgbEvaluator(): ArgbEvaluator = argbEvaluator
    }

    /**
     * Interpolate between two colors
     *
     * @return result [0xAARRGGBB]
     */
    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any? {
        // Both values must be Int colors; any other type throws ClassCastException.
        val startColor = startValue as Int
        val endColor = endValue as Int

        // Each channel is extracted and scaled to 0..1; for example 0x80 becomes about 0.502.
        val startA = (startColor shr 24 and 0xff) / 255.0f
        var startR = (startColor shr 16 and 0xff) / 255.0f
        var startG = (startColor shr 8 and 0xff) / 255.0f
        var startB = (startColor and 0xff) / 255.0f

        val endA = (endColor shr 24 and 0xff) / 255.0f
        var endR = (endColor shr 16 and 0xff) / 255.0f
        var endG = (endColor shr 8 and 0xff) / 255.0f
        var endB = (endColor and 0xff) / 255.0f

        // convert from sRGB to linear
        startR = startR.toDouble().pow(2.2).toFloat()
        startG = startG.toDouble().pow(2.2).toFloat()
        startB = startB.toDouble().pow(2.2).toFloat()

        endR = endR.toDouble().pow(2.2).toFloat()
        endG = endG.toDouble().pow(2.2).toFloat()
        endB = endB.toDouble().pow(2.2).toFloat()

        // compute the interpolated color in linear space
        val a = startA + fraction * (endA - startA)
        var r = startR + fraction * (endR - startR)
        var g = startG + fraction * (endG - startG)
        var b = startB + fraction * (endB - startB)

        // convert back to sRGB
        r = 255.0f * r.toDouble().pow(0.45454545454545453).toFloat()
        g = 255.0f * g.toDouble().pow(0.45454545454545453).toFloat()
        b = 255.0f * b.toDouble().pow(0.45454545454545453).toFloat()

        // Rounded channels are repacked; alpha shifted by 24 lands in the sign bit, so opaque
        // colors come out as negative Ints.
        return Math.round(a * 255.0f) shl 24 or
                (Math.round(r) shl 16) or
                (Math.round(g) shl 8) or
                Math.round(b)
    }

}
