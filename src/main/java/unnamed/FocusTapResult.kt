/*
 * Pairs an integer focus state with the optional point that was tapped.
 */
package unnamed

import android.graphics.PointF

class FocusTapResult(val focusState: Int, val tapPoint: PointF?)
