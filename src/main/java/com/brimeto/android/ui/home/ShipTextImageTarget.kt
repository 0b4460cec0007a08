/*
 * Image-load target that puts the shipping line text and the loaded bitmap into one TextView. On
 * failure the text is shown alone, and nothing changes while loading.
 */
package com.brimeto.android.ui.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.TextView
import com.brimeto.android.model.ItemDetailInfo
import unnamed.CustomDrawableTarget
import unnamed.DrawableTransition
import unnamed.ViewUtils3

class ShipTextImageTarget(
    private val fragment: ItemDetailFragment2,
    private val info: ItemDetailInfo,
    private val view: TextView
) : CustomDrawableTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: DrawableTransition<in Bitmap>?) {
        // Skipped when the fragment has no activity, since the activity is the context for the
        // ImageSpan.
        fragment.activity?.run {
            // 将图片文字合并，以便可以一起自动换行
            val builder = SpannableStringBuilder()
            val line1 = info.ship?.line1 ?: ""
            // Two spaces follow the text. The span covers the last of them, so the image takes
            // that character's place and one space remains before it.
            builder.append(line1).append("  ")
            // 缩放图片，高度固定为14dp，宽度按比例缩放
            val query = ViewUtils3.dp2px(14)
            val bitmap = Bitmap.createScaledBitmap(
                resource,
                (query.toFloat() / resource.height * resource.width).toInt(),
                query,
                true
            )
            // 放置在末尾，且与文字底对齐
            builder.setSpan(ImageSpan(this, bitmap, ImageSpan.ALIGN_BASELINE), builder.lastIndex, builder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            view.text = builder
        }
    }

    override fun onLoadStarted(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.text = info.ship?.line1 ?: ""
    }
}
