/*
 * A view holder that sets the image view's aspect ratio from sizes parsed out of the image string,
 * then loads that image into the view with Glide.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.fd.mod.itemdetail.R

class DetailImageHolder(view: View): BindingViewHolder7<DetailImageBinding>(view) {

    fun bindImage(img: String) {
        val (width, height) = parseFirstSize(img)
        (binding.imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // A width or height that is not positive falls back to a square. For example, 800 and
            // 600 give "H,800:600", so the height follows the constrained width.
            if (width.toInt() > 0 && height.toInt() > 0) {
                dimensionRatio = "H,${width.toInt()}:${height.toInt()}"
            } else {
                dimensionRatio = "H,1:1"
            }
        }
        Glide.with(itemView).load(img).x0(R.drawable.detail__detail_place_holder).into(binding.imageView)
    }
}
