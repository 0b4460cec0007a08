/*
 * Abstract RecyclerView holder for previewing one LocalMedia: bind fills the cover, type and size
 * through subclass hooks, then wires the preview image's click and long-click to the optional
 * listeners. Screen width, height and density are read once from ScreenUtils when the holder is
 * built, and the setters can overwrite them; contentHeight always mirrors the current
 * screenHeight. The size helpers prefer crop dimensions over the raw width and height when those
 * apply. The listeners are set separately and stay null until assigned, and while one is null its
 * notify method does nothing.
 */
package unnamed

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils

import com.fd.mod.media.R
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia

/**
 * 媒体预览基础类
 */
abstract class MediaItemHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once at construction; the !! makes the constructor throw if the item layout has no
     * iv_preview_cover view.
     */
    @JvmField
    protected val previewImage: ImageView =
        itemView.findViewById<ImageView>(R.id.iv_preview_cover)!!
    private var clickListener: PreviewMediaAdapter.OnMediaClickListener? = null
    private var longClickListener: MediaSourceCallback<LocalMedia>? = null
    private var titleCallback: PreviewMediaAdapter.OnTitleChangeListener? = null

    /**
     * 屏幕宽度
     */
    @JvmField
    protected var screenWidth: Int = ScreenUtils.getScreenWidth()

    /**
     * 屏幕高度
     */
    @JvmField
    protected var screenHeight: Int = ScreenUtils.getScreenHeight()

    /**
     * 内容区高度（全屏预览时图片所占的高度）
     */
    protected val contentHeight: Int
        get() = screenHeight

    /**
     * 屏幕密度
     */
    private var screenDensity: Int = ScreenUtils.getScreenDensityDpi()
    /**
     * The subclass hooks run in the order cover, type, size. The listeners capture this media and
     * the position passed here, so a moved item must be bound again for notifyLongClick to report
     * its new position.
     */
    open fun bind(media: LocalMedia, _adapterPosition: Int) {
        // 封面
        bindCover(media)
        // 类型
        bindType(media)
        // 尺寸
        bindSize(media)
        previewImage.setOnClickListener { notifyClick(media) }
        // Returning false leaves the long press unconsumed, so the view's normal click handling
        // can still follow it.
        previewImage.setOnLongClickListener { notifyLongClick(this, _adapterPosition, media)
            false
        }
    }
    /**
     * 封面
     */
    abstract fun bindCover(media: LocalMedia)

    /**
     * 类型
     */
    abstract fun bindType(media: LocalMedia)

    /**
     * 尺寸
     */
    abstract fun bindSize(media: LocalMedia)

    /**
     * 刷新View
     */
    abstract fun refreshView()

    /**
     * 重置View
     */
    abstract fun resetView()

    /**
     * 清除状态
     */
    abstract fun clearState()

    /**
     * 媒体原始尺寸 [宽, 高]：裁剪过的取裁剪尺寸
     */
    protected fun getOriginalSize(media: LocalMedia): IntArray =
        if (media.cropWidth > 0 && media.cropHeight > 0) intArrayOf(media.cropWidth, media.cropHeight)
        else intArrayOf(media.width, media.height)

    /**
     * 获取预览View
     */
    fun getPreviewImage(): ImageView {
        return previewImage
    }

    /**
     * 获取目标尺寸
     */
    open fun getTargetSize(media: LocalMedia): IntArray {
        // Unlike getOriginalSize, crop dimensions count only when isCrop or isEditor is set. With
        // cropWidth 800, cropHeight 600 and both flags false, this returns width and height, while
        // getOriginalSize returns 800 by 600. A set flag with a zero crop side also falls back to
        // width and height.
        val isCrop: Boolean = media.isCrop || media.isEditor
        val w: Int = if (isCrop) media.cropWidth else 0
        val h: Int = if (isCrop) media.cropHeight else 0
        if (isCrop && w > 0 && h > 0) {
            val width: Int = w
            val height: Int = h
            return intArrayOf(width, height)
        }
        return intArrayOf(media.width, media.height)
    }

    fun getScreenWidth(): Int {
        return screenWidth
    }

    /**
     * 设置屏幕宽度
     */
    fun setScreenWidth(screenWidth: Int) {
        this.screenWidth = screenWidth
    }

    fun getScreenHeight(): Int {
        return screenHeight
    }

    /**
     * 设置屏幕高度
     */
    fun setScreenHeight(screenHeight: Int) {
        this.screenHeight = screenHeight
    }

    fun getScreenDensity(): Int {
        return screenDensity
    }

    /**
     * 设置屏幕密度
     */
    fun setScreenDensity(screenDensity: Int) {
        this.screenDensity = screenDensity
    }

    /**
     * 设置自定义媒体点击事件
     */
    fun setClickListener(clickListener: PreviewMediaAdapter.OnMediaClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * 设置自定义媒体长点击事件
     */
    fun setLongClickListener(longClickListener: MediaSourceCallback<LocalMedia>?) {
        this.longClickListener = longClickListener
    }

    fun setTitleCallback(titleCallback: PreviewMediaAdapter.OnTitleChangeListener?) {
        this.titleCallback = titleCallback
    }

    open fun notifyClick(media: LocalMedia) {
        if (clickListener != null) {
            clickListener?.onMediaClick(media)
        }
    }

    open fun notifyLongClick(
        vh: RecyclerView.ViewHolder,
        position: Int,
        media: LocalMedia
    ) {
        if (longClickListener != null) {
            longClickListener?.onLongClick(vh, position, media)
        }
    }

    open fun notifyTitleChanged(title: String?) {
        if (titleCallback != null) {
            titleCallback?.onTitleChange(title)
        }
    }
}
