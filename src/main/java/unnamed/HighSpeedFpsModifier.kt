/*
 * Lowers the floor of a high-speed fixed frame-rate range to 30 while keeping its upper bound.
 * This happens only when the session has exactly two output configs, at least one of them on a
 * MediaCodec surface, and none of the repeating builder's surfaces is a MediaCodec surface.
 * applyHighSpeedFps is the only entry point, and the private checks run in that order.
 */
package unnamed

import android.media.MediaCodec
import android.util.Range
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.l

class HighSpeedFpsModifier {
    companion object {
        private const val TAG = "HighSpeedFpsModifier"
        private const val TARGET_FPS = 30
    }

    fun applyHighSpeedFps(
        outputConfigs: Collection<SessionConfig.f>,
        repeatingConfigBuilder: l.a
    ) {
        // All three conditions must hold. For example, Range(240, 240) becomes Range(30, 240),
        // while Range(60, 120) or a null range is left as it is.
        if (outputConfigs.size == 2 && hasMediaCodecOutput(outputConfigs) && !hasMediaCodecSurface(repeatingConfigBuilder)) {
            repeatingConfigBuilder.l()?.takeIf { isHighSpeedRange(it) }?.let {
                repeatingConfigBuilder.u(toModifiedRange(it))
            }
        }
    }

    private fun hasMediaCodecSurface(repeatingConfigBuilder: l.a): Boolean {
        val surfaces = repeatingConfigBuilder.n()
        if (surfaces.isEmpty()) {
            return false
        }

        for (surface in surfaces) {
            if (isMediaCodecSurface(surface)) {
                return true
            }
        }


        return false
    }

    private fun hasMediaCodecOutput(outputConfigs: Collection<SessionConfig.f>): Boolean {
        if (outputConfigs.isEmpty()) {
            return false
        }

        for (outputConfig in outputConfigs) {
            if (isMediaCodecSurface(outputConfig.f())) {
                return true
            }
        }


        return false
    }

    private fun isHighSpeedRange(range: Range<Int>): Boolean {
        // Only fixed ranges qualify: Range(120, 120) does, while Range(30, 120) and Range(60, 60)
        // do not.
        return range.upper >= 120 && range.lower == range.upper
    }

    private fun toModifiedRange(higherFpsRange: Range<Int>): Range<Int> {
        // Keeps the upper bound and sets the floor to TARGET_FPS, then passes TAG with the old and
        // new ranges to v7b.a.
        val modifiedRange = Range(TARGET_FPS, higherFpsRange.upper)
        v7b.a(
            TAG,
            "Modified high-speed FPS range from $higherFpsRange to $modifiedRange"
        )
        return modifiedRange
    }

    private fun isMediaCodecSurface(deferrableSurface: DeferrableSurface): Boolean {
        // A surface matches only when its g() value is exactly MediaCodec's class, so a subclass
        // does not count.
        return deferrableSurface.g() == MediaCodec::class.java
    }
}
