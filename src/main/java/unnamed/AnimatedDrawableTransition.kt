package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource

class AnimatedDrawableTransition(animResId: Int) : AnimationTransitionFactory<Drawable>(animResId) {

    override fun transition(dataSource: DataSource?, isFirstResource: Boolean): DrawableTransition<Drawable> {
        // The real source and first-resource flag are ignored, so every load gets the transition
        // of a first remote load.
        val transition = super.transition(DataSource.REMOTE, true)
        return transition
    }
}
