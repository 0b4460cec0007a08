package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget

/** Shows the loaded image at the view's full width (the screen's until laid out), with the height that keeps its aspect ratio. */
class ResizingImageViewTarget(view: ImageView) : DrawableImageViewTarget(view) {
    override fun setResource(resource: Drawable?) {
        if (resource != null && resource.intrinsicWidth > 0) {
            val width = view.width.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels
            view.layoutParams = view.layoutParams.apply { height = width * resource.intrinsicHeight / resource.intrinsicWidth }
        }
        super.setResource(resource)
    }
}
