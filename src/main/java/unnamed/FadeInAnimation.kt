/*
 * Supplies a single animator that fades a view from startAlpha (default 0, fully transparent) to
 * fully opaque.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Alpha 渐变入场动画
 */
class FadeInAnimation @ApiEntry constructor(
  /** 起始透明度（0.0-1.0） */
  private val startAlpha: Float
) : AnimatorProvider {

  /** 默认构造函数 */
  @ApiEntry
  constructor() : this(DEFAULT_START_ALPHA)

  override fun createAnimators(view: View): Array<Animator> {
    return arrayOf(
        ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
          // Runs 300 ms at a constant rate.
          duration = 300
          interpolator = LinearInterpolator()
        })
  }

  companion object {
    /** 默认起始透明度（完全透明） */
    const val DEFAULT_START_ALPHA = 0f
  }
}
