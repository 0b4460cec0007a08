package unnamed

import android.graphics.Paint
import androidx.core.graphics.BlendModeCompat

/**
 * Applies [blendModeCompat] to this paint through [PaintBlending].
 */
fun Paint.setBlendMode(blendModeCompat: BlendModeCompat?): Boolean {
    // Returns the result of PaintBlending.applyBlendMode, passing null through unchanged.
    return PaintBlending.applyBlendMode(this, blendModeCompat)
}
