package unnamed

import android.content.Context
import android.widget.ImageView

/** ImageLoader2's loads under the name some views call. */
object ImageLoadUtils {
    @JvmStatic
    fun loadImageSimple(context: Context?, url: String?, imageView: ImageView) =
        ImageLoader2.loadImageSimple(context, url, imageView)
}
