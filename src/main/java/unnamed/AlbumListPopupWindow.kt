/*
 * Shows an album list as a popup below an anchor view, with a rounded container (roundGroup) that
 * slides in and out and a mask that fades between transparent and opaque. The constructor inflates
 * the layout, looks up the views, sets the popup's size and touch behaviour, wires the dismiss
 * clicks and then builds the list and its adapter. showAsDropDown and dismiss mirror each other:
 * each notifies stateListener first, starts an animation on roundGroup and fades the mask over
 * that animation's duration. dismiss holds off the real PopupWindow dismissal until the animation
 * has run, and uses isDismissing to ignore repeated calls in the meantime.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fd.mod.media.MediaResources
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.fd.mod.media.mediapicker.lib.widget.WrapContentLinearLayoutManager

open class AlbumListPopupWindow(context: Context) :
    PopupWindow() {

    /**
     * When null, visibility changes are not reported to anyone.
     */
    private var stateListener: AlbumStateListener? = null

    /**
     * 最多显示专辑个数，超过后列表高度固定并可滚动
     */
    var maxShownAlbums = 10
    /**
     * Both animations run on this view, and its current animation's duration also times the mask
     * fade and the delayed dismissal.
     */
    var roundGroup: ViewGroup
    /**
     * Set when dismiss starts and cleared once the delayed super.dismiss runs; showAsDropDown also
     * clears it.
     */
    var isDismissing = false
    /**
     * Assigned in initRecyclerView, which the constructor calls, so a subclass overriding that
     * method must assign it or every adapter call throws.
     */
    lateinit var mediaAlbumAdapter: AlbumAdapter
    var rootView: RelativeLayout
    var albumList: RecyclerView
    var maskView: View

    init {
        val contentView = LayoutInflater.from(context)
            .inflate(MediaResources.layout.ps_album_window, null)
        this.contentView = contentView

        roundGroup = contentView.findViewById(MediaResources.id.round_group)
        rootView = contentView.findViewById(MediaResources.id.rootView)
        albumList = contentView.findViewById(MediaResources.id.album_list)
        maskView = contentView.findViewById(MediaResources.id.view_mask)
        // This hook runs from the constructor after the four lookups but before initRecyclerView,
        // so an override must not touch mediaAlbumAdapter; a subclass's own properties are not yet
        // initialized at this point either.
        onContentViewCreated(contentView)

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 0 turns off the window animation, so only the view animations below play.
        animationStyle = 0
        isFocusable = true
        isOutsideTouchable = true
        update()
        rootView.setOnClickListener {
            // A root click dismisses only when PopupCompat.shouldDismissOnRootClick() allows it,
            // whereas a mask click always dismisses.
            if (PopupCompat.shouldDismissOnRootClick()) {
                dismiss()
            }
        }
        maskView.setOnClickListener {
            dismiss()
        }

        // Runs last because it uses albumList, which is looked up above.
        initRecyclerView()
    }


    /**
     * 获取展示动画
     *
     * @param context Context
     * @return Animation
     */
    open fun createShowAnimation(context: Context): Animation {
        return AnimationUtils.loadAnimation(context, MediaResources.anim.ps_anim_album_show)
    }

    fun getAlbumByBucketId(bucketId: Long): MediaPickerState? {
        return mediaAlbumAdapter.findAlbumById(bucketId)
    }

    override fun dismiss() {
        // A call made while the dismiss animation is running returns here, so the listener hears
        // false only once and super.dismiss is scheduled only once.
        if (isDismissing) {
            return
        }
        isDismissing = true
        stateListener?.onVisibilityChanged(false)
        val context = roundGroup.context
        roundGroup.startAnimation(createDismissAnimation(context))
        // roundGroup.animation is the dismiss animation started on the line above, so the mask
        // fade and the delayed dismissal end together.
        maskView.animate().alpha(0f).setDuration(roundGroup.animation.duration).start()
        roundGroup.postDelayed({
            super.dismiss()
            isDismissing = false
        }, roundGroup.animation.duration)
    }

    val albums: List<MediaPickerState>
        get() = mediaAlbumAdapter.getAlbums()

    /**
     * 获取消失动画
     *
     * @param context Context
     * @return Animation
     */
    open fun createDismissAnimation(context: Context): Animation {
        return AnimationUtils.loadAnimation(context, MediaResources.anim.ps_anim_album_dismiss)
    }

    /**
     * 初始化列表
     */
    open fun initRecyclerView() {
        albumList.layoutManager = WrapContentLinearLayoutManager(albumList.context)
        (albumList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // With no item animator, the notifyItemChanged calls elsewhere redraw rows without
        // animating them.
        albumList.itemAnimator = null
        mediaAlbumAdapter = AlbumAdapter()
        albumList.adapter = mediaAlbumAdapter
    }

    open fun onContentViewCreated(contentView: View) {}

    /**
     * 更新对应的数据
     *
     * @param result List<LocalMedia>
     */
    open fun updateAlbumSelection(result: List<LocalMedia>) {
        // Each album's flag is cleared and then set again if any media in result has a bucket
        // display name equal to the album name, or if the album isBucketIdNone(). For example,
        // with albums Camera and Screenshots and one selected item in Camera, only Camera is
        // flagged. An empty result clears every flag, including that of an album whose bucket id
        // is none.
        val albums = mediaAlbumAdapter.getAlbums()
        for (i in albums.indices) {
            val albumData = albums[i]
            // 先清除所有专辑目录的标记
            albumData.setHasMoreData(false)
            mediaAlbumAdapter.notifyItemChanged(i)
            for (j in result.indices) {
                val media = result[j]
                // TextUtils.equals treats two null names as equal.
                if (!TextUtils.equals(albumData.getAlbumName(), media.getBucketDisplayName())) {
                    if (!albumData.isBucketIdNone()) {
                        continue
                    }
                }
                // 目录名与某个媒体的目录一致，或为无目录 id 的专辑时重新标记
                albumData.setHasMoreData(true)
                mediaAlbumAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * 刷新数据
     */
    fun notifyAlbumsChanged() {
        mediaAlbumAdapter.notifyItemRangeChanged(0, mediaAlbumAdapter.getItemCount())
    }

    /**
     * 设置专辑数据
     */
    open fun setAlbums(albumList: List<MediaPickerState>) {
        val adapter = mediaAlbumAdapter
        adapter.addAlbums(albumList)
        // 超过最多显示个数时，列表高度限制为屏幕高度的 60%
        val screenHeight: Int = ScreenUtils.getScreenHeight(this.albumList.context)
        val itemHeight: Int = (screenHeight * 0.6).toInt()
        this.albumList.layoutParams.height =
            if (albumList.size <= maxShownAlbums) ViewGroup.LayoutParams.WRAP_CONTENT else itemHeight
    }

    override fun showAsDropDown(anchor: View) {
        // x is 0, and y is the anchor's top edge in the window plus its height, so an anchor at
        // 200 that is 100 tall places the popup at 300.
        if (PopupCompat.shouldShowAtLocation()) {
            val location = IntArray(2)
            anchor.getLocationInWindow(location)
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.height)
        } else {
            super.showAsDropDown(anchor)
        }
        isDismissing = false
        stateListener?.onVisibilityChanged(true)
        val context = anchor.context
        roundGroup.startAnimation(createShowAnimation(context))
        // Fades the mask to full opacity over the show animation's duration.
        maskView.animate().alpha(1f).setDuration(roundGroup.animation.duration).start()
    }

    fun setOnAlbumClickListener(listener: IndexedDataConsumer<MediaPickerState>?) {
        mediaAlbumAdapter.setOnItemClickListener(listener)
    }

    fun setStateListener(listener: AlbumStateListener) {
        stateListener = listener
    }

    /**
     * Receives true when showing starts and false when dismissing starts, in both cases before the
     * animation finishes.
     */
    interface AlbumStateListener {
        fun onVisibilityChanged(isShowing: Boolean)
    }
}
