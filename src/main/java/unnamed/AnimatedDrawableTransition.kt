/*
 * Builds Glide view-animation transitions from an animation resource, always passing a remote,
 * first-resource source so memory-cache hits and later loads animate too.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.ViewAnimationFactory

class AnimatedDrawableTransition(animResId: Int) : ViewAnimationFactory<Drawable>(animResId) {

    override fun build(dataSource: DataSource?, isFirstResource: Boolean): Transition<Drawable> {
        val transition = super.build(DataSource.REMOTE, true)
        return transition
    }
}
