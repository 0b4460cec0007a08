/*
 * Fades each animated RecyclerView item view in, using one ObjectAnimator on the view's alpha from
 * startAlpha up to fully opaque.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * JvmOverloads gives Java callers a constructor taking only the adapter, with DEFAULT_START_ALPHA
 * used.
 */
class StartFadeAnimator @JvmOverloads constructor(
    adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val startAlpha: Float = DEFAULT_START_ALPHA,
) : BaseAnimator(adapter) {

    override fun createAnimators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        return arrayOf(animator)
    }

    companion object {
        /**
         * Default alpha starting value for the fade in animator
         */
        const val DEFAULT_START_ALPHA = 0f
    }
}
