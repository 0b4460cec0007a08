/*
 * Declares the image-loading operations callers use: plain, rounded, circular and resized loads of
 * a possibly null URL into an ImageView, plus pausing requests and initialization.
 */
package unnamed

import android.content.Context
import android.widget.ImageView

interface ImageLoader {
    fun loadImage(context: Context, url: String?, imageView: ImageView)
    fun loadRounded(context: Context, url: String?, imageView: ImageView)
    fun loadCircle(context: Context, url: String?, imageView: ImageView)
    fun loadResized(context: Context, url: String?, width: Int, height: Int, imageView: ImageView)

    fun pauseRequests(context: Context)

    fun init(context: Context)
}
