/*
 * Implements ImageLoader as a single shared instance over Glide, each call starting from
 * Glide.with(context). init, pauseRequests, loadImage, loadCircle and loadRounded return early
 * without touching Glide or the ImageView when NetworkPolicy.isAllowed is false, and loadResized
 * runs without that check. init resumes and pauseRequests pauses Glide requests for the given
 * context. loadCircle and loadRounded request fixed sizes and show the ps_image_placeholder
 * drawable while loading.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.fd.mod.media.R

class GlideImageLoader private constructor() : ImageLoader {

    /**
     * The holder object is initialized on first access, so the instance is created on the first
     * getInstance() call.
     */
    private object SingletonHolder {
        val instance: GlideImageLoader = GlideImageLoader()
    }

    companion object {
        fun getInstance(): GlideImageLoader = SingletonHolder.instance
    }

    override fun init(context: Context) {
        if (!NetworkPolicy.isAllowed(context)) {
            return
        }
        Glide.with(context).resumeRequests()
    }

    override fun loadResized(context: Context, url: String?, width: Int, height: Int, imageView: ImageView) {
        Glide.with(context).load(url).override(width, height).into(imageView)
    }

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (!NetworkPolicy.isAllowed(context)) {
            return
        }
        Glide.with(context).load(url).into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!NetworkPolicy.isAllowed(context)) {
            return
        }
        Glide.with(context).pauseRequests()
    }

    override fun loadCircle(context: Context, url: String?, imageView: ImageView) {
        if (!NetworkPolicy.isAllowed(context)) {
            return
        }
        Glide.with(context)
            .load(url).override(300, 300).circleCrop()
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    override fun loadRounded(context: Context, url: String?, imageView: ImageView) {
        if (!NetworkPolicy.isAllowed(context)) {
            return
        }
        Glide.with(context).load(url)
            .override(180, 180).placeholder(R.drawable.ps_image_placeholder).into(imageView)
    }
}
