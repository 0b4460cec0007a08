package unnamed

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Loads a picture into an image view, showing the placeholder meanwhile and the error picture when it fails. */
object ImageLoader3 {

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, @DrawableRes placeholder: Int, @DrawableRes error: Int) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(error).into(imageView)
    }
}
