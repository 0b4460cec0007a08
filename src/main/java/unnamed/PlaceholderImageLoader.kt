package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Loads a picture into a view with a placeholder and an error picture, telling the listener how the load went. */
object PlaceholderImageLoader {

    @JvmStatic
    fun loadWithPlaceHolder(
        imageView: ImageView,
        url: String?,
        @DrawableRes placeholder: Int,
        @DrawableRes error: Int,
        listener: RequestListener2<Drawable>?
    ) {
        Glide.with(imageView)
            .load(url)
            .placeholder(placeholder)
            .error(error)
            .listener(listener)
            .into(imageView)
    }
}
