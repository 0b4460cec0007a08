/*
 * Listens to image loads for a detail-image row and reports brand exposure once the image is
 * ready.
 */
package com.brimeto.android.ui.home

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import unnamed.RequestListener2
import unnamed.ItemItemDetailDetailImgBinding
import unnamed.Target2

/**
 * 图片加载完成后标记已加载，若条目仍在列表中则通知页面
 */
class ImageLoadListener(
    private val shareBinding: ItemItemDetailDetailImgBinding,
    private val fragment: ItemDetailFragment2
) : RequestListener2<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target2<Drawable?>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target2<Drawable?>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The flag is set before the position check, so it becomes true wherever the row is.
        shareBinding.loaded.set(true)
        // indexOfChild returns -1 when the row's root is not a direct child of contentView, as for
        // a detached row, and then no exposure is traced.
        if (fragment.binding.contentView.indexOfChild(shareBinding.root) != -1) {
            fragment.traceBrandExposure(shareBinding)
        }
        return false
    }
}
