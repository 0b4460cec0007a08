package unnamed

import android.view.View

/**
 * One tip of a [GuideOverlay]: the view it points at, the tip's own view, where it stands beside the
 * target ([BELOW] under it, anything else above it) and the offset from there.
 */
class GuideOverlayItem private constructor(
    val target: View,
    val layout: View,
    val gravity: Int,
    val offset: PopupOffset
) {

    class Builder {
        private var target: View? = null
        private var layout: View? = null
        private var gravity = BELOW
        private var offset = PopupOffset(0, 0)

        fun target(view: View) = apply { target = view }

        fun layout(view: View) = apply { layout = view }

        fun gravity(gravity: Int) = apply { this.gravity = gravity }

        fun offset(offset: PopupOffset) = apply { this.offset = offset }

        fun build() = GuideOverlayItem(checkNotNull(target), checkNotNull(layout), gravity, offset)
    }

    companion object {
        const val BELOW = 6
    }
}
