package unnamed

import android.content.Context
import android.widget.ImageView
import com.fd.mod.media.R

/**
 * Process-wide singleton: SingletonHolder is initialized on the first getInstance call, and JVM
 * class initialization makes that happen once.
 */
class GlideImageLoader private constructor() : ImageLoader {

    private object SingletonHolder {
        val instance: GlideImageLoader = GlideImageLoader()
    }

    companion object {
        fun getInstance(): GlideImageLoader = SingletonHolder.instance
    }

    override fun init(context: Context) {
        // Each method that checks NetworkPolicy.isAllowed returns without touching the loader when
        // it is false.
        if (!NetworkPolicy.isAllowed(context)) {
            return
        }
        com.bumptech.glide.a.F(context).S()
    }

    override fun loadResized(context: Context, url: String?, width: Int, height: Int, imageView: ImageView) {
        com.bumptech.glide.a.F(context).a(url).w0(width, height).p1(imageView)
    }

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (!NetworkPolicy.isAllowed(context)) {
            return
        }
        com.bumptech.glide.a.F(context).a(url).p1(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!NetworkPolicy.isAllowed(context)) {
            return
        }
        com.bumptech.glide.a.F(context).U()
    }

    override fun loadCircle(context: Context, url: String?, imageView: ImageView) {
        if (!NetworkPolicy.isAllowed(context)) {
            return
        }
        // Requests a fixed 300 by 300 size with the placeholder drawable.
        com.bumptech.glide.a.F(context)
            .a(url).w0(300, 300).h()
            .x0(R.drawable.ps_image_placeholder)
            .p1(imageView)
    }

    override fun loadRounded(context: Context, url: String?, imageView: ImageView) {
        if (!NetworkPolicy.isAllowed(context)) {
            return
        }
        // Requests a fixed 180 by 180 size with the same placeholder as loadCircle.
        com.bumptech.glide.a.F(context).a(url)
            .w0(180, 180).x0(R.drawable.ps_image_placeholder).p1(imageView)
    }
}
