/*
 * Preview holder for a LocalMedia item that overrides three binding hooks of MediaItemHolder2, for
 * size, scale type and cover loading. It leaves the refresh, reset and clear-state hooks empty.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.fd.mod.media.mediapicker.lib.utils.MediaUtils

open class MediaPreviewViewHolder(itemView: View) : MediaItemHolder2(itemView) {
  override fun bindSize(media: LocalMedia) {
    // Resizes only when GlobalConfig reports not visible, the screen is portrait and the media has
    // positive dimensions. In every other case the image's layout params are left as they were.
    if (GlobalConfig.instance.isVisible().not()
        && screenWidth < screenHeight
        && media.width > 0
        && media.height > 0) {
      (previewImage.layoutParams as FrameLayout.LayoutParams).let { params ->
        with(params) {
          width = screenWidth
          height = contentHeight
          gravity = Gravity.CENTER
        }
      }
    }
  }

  override fun bindType(media: LocalMedia) {
    if (MediaUtils.shouldCenterCrop(media.width, media.height)) {
      previewImage.scaleType = ImageView.ScaleType.CENTER_CROP
    } else {
      previewImage.scaleType = ImageView.ScaleType.FIT_CENTER
    }
  }

  override fun bindCover(media: LocalMedia) {
    val metrics = getTargetSize(media)
    val result = PreviewSizeUtils.calculateDisplaySize(metrics[0], metrics[1])
    val targetW = result[0]
    val targetH = result[1]

    // If the computed display size is not positive in both dimensions, the image is loaded without
    // resizing.
    if (targetW > 0 && targetH > 0) {
      GlideImageLoader.getInstance().loadResized(itemView.context, media.availablePath, targetW, targetH, previewImage)
    } else {
      GlideImageLoader.getInstance().loadImage(itemView.context, media.availablePath, previewImage)
    }
  }

  override fun refreshView() {}

  override fun resetView() {}

  override fun clearState() {}
}
