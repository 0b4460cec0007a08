/*
 * Binds one media entry to a grid cell and turns taps on the cell and its check view into
 * selection callbacks. bind() takes the selection mode from the activity-scoped GlobalViewModel,
 * mirrors the listener's selected list onto the check view, loads the cover and installs listeners
 * that call the companion handlers. updateEnabledMask() writes media.isEnabledMask, which the
 * click handlers read to ignore taps, so the handlers see the mask from the last bind. In
 * multi-select mode a cell tap goes through checkView.performClick(), so both tap paths share the
 * same mask and limit checks.
 */
package unnamed

import android.content.Context
import android.graphics.ColorFilter
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.media.MediaResources
import com.fd.mod.media.mediapicker.lib.config.MediaType
import com.fd.mod.media.mediapicker.lib.config.SelectionMode
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.fd.mod.media.mediapicker.lib.utils.MediaUtils
import com.fd.mod.media.mediapicker.lib.viewmodel.GlobalViewModel

open class MediaItemHolder(itemView: View) : ListenerViewHolder(itemView) {
    var checkView: TextView = itemView.findViewById<TextView>(MediaResources.id.ps_tv_check)
    var coverImage: ImageView = itemView.findViewById<ImageView>(MediaResources.id.iv_cover)
    var maskView: View = itemView.findViewById<View>(MediaResources.id.view_mask)

    var colorFilter20: ColorFilter = ColorFilterHelper.getTintFilter(itemView.context, MediaResources.color.ps_color_20)
    var colorFilter80: ColorFilter = ColorFilterHelper.getTintFilter(itemView.context, MediaResources.color.ps_color_80)
    var colorFilterHalfWhite: ColorFilter = ColorFilterHelper.getTintFilter(itemView.context, MediaResources.color.ps_color_half_white)

    /**
     * Resolved on first access, not at construction. The item's context must be an
     * AppCompatActivity, or the cast in obtainViewModel throws ClassCastException. All holders in
     * that activity get the same GlobalViewModel.
     */
    val viewModel: GlobalViewModel by lazy {
        obtainViewModel(itemView.context)
    }

    open fun bind(media: LocalMedia, position: Int) {
        // 是否显示选中
        checkView.visibility = if (viewModel.selectionMode == SelectionMode.ONLY_SINGLE) View.GONE else View.VISIBLE

        // 已选中 的变化处理
        clickListener?.selectedMedia()?.let { list ->
            setCheckSelected(list.contains(media))
        }
        if (MediaUtils.isHasAudio(media.mimeType)) {
            coverImage.setImageResource(MediaResources.drawable.ps_audio_placeholder)
        } else {
            GlideImageLoader.getInstance().loadCircle(coverImage.context, media.availablePath, coverImage)
        }

        checkView.setOnClickListener {
            onCheckClick(media, this, position, it)
        }

        // The mask is recomputed only when GlobalConfig is enabled and selection is multiple.
        // Otherwise media.isEnabledMask and maskView keep whatever an earlier call left.
        if (GlobalConfig.instance.isEnabled) {
            if (viewModel.selectionMode != SelectionMode.ONLY_SINGLE) {
                updateEnabledMask(media)
            }
        }

        itemView.setOnClickListener {
            onItemClick(media, this, position, it)
        }
        itemView.setOnLongClickListener {
            onItemLongClick(this, position, media, it)
        }
    }

    /**
     * 是否可用遮罩 - Update enable mask
     */
    fun updateEnabledMask(media: LocalMedia) {
        val list = clickListener?.selectedMedia()
        // With no selection yet, or when this item is itself selected, the item stays tappable.
        if (list.isNullOrEmpty() || list.contains(media)) {
            media.isEnabledMask = false
        } else {
            val mType: MediaType? = clickListener?.mediaType()
            // The first selected entry's MIME type decides which count limit applies.
            val firstMimeType = list.first().mimeType
            media.isEnabledMask = when {
                // For ALL, and likewise in the else branch, unselected items are masked once the
                // selection reaches its count. For example, if the first selection is an image,
                // viewModel.pageStart is 9 and 9 items are selected, the result is true, while 8
                // gives false. When a video is first, the count is compared with
                // viewModel.pageSize.
                mType == MediaType.ALL ->
                    (MediaUtils.isHasImage(firstMimeType) && list.size == viewModel.pageStart) ||
                        (MediaUtils.isHasVideo(firstMimeType) && list.size == viewModel.pageSize)

                // When the picker type matches the first selection's kind, every unselected item
                // is masked whatever the list size.
                mType == MediaType.IMAGE && MediaUtils.isHasImage(firstMimeType) -> true

                mType == MediaType.VIDEO && MediaUtils.isHasVideo(firstMimeType) -> true

                else ->
                    (MediaUtils.isHasImage(firstMimeType) && list.size == viewModel.pageStart) ||
                        (MediaUtils.isHasVideo(firstMimeType) && list.size == viewModel.pageSize)
            }
        }
        if (media.isEnabledMask) {
            ViewUtils3.show(maskView)
            return
        }
        ViewUtils3.hide(maskView)
    }

    /**
     * 设置选中状态 - Set the selected state of the check view
     */
    fun setCheckSelected(isSelected: Boolean) {
        if (viewModel.selectionMode != SelectionMode.ONLY_SINGLE) {
            // Writes only when the state differs, and does nothing in single mode, where bind()
            // hides the check view.
            if (checkView.isSelected != isSelected) {
                checkView.isSelected = isSelected
            }
        }
    }

    companion object {
        private fun obtainViewModel(context: Context): GlobalViewModel {
            return ViewModelProvider(context as AppCompatActivity)[GlobalViewModel::class.java]
        }

        // 选择框点击监听 - Select box click listener
        private fun onCheckClick(media: LocalMedia, holder: MediaItemHolder, position: Int, view: View) {
            // 是否可用遮罩
            if (media.isEnabledMask) return

            if (media.id == -10000L) return
            // The limit check gets the current selected state. -1 stops here and 0 also plays the
            // modal-in animation. Any other result, including null when there is no itemListener,
            // goes straight to re-syncing the check view from the listener's list.
            val checkLimit = holder.itemListener?.onSelectLimitCheck(holder.checkView.isSelected, position, media)
            if (checkLimit == -1) return
            if (checkLimit == 0) {
                holder.checkView.startAnimation(AnimationUtils.loadAnimation(view.context, MediaResources.anim.ps_anim_modal_in))
            }
            holder.clickListener?.selectedMedia()?.let { list ->
                holder.setCheckSelected(list.contains(media))
            }
        }

        private fun onItemClick(media: LocalMedia, holder: MediaItemHolder, position: Int, view: View) {
            // 是否可用遮罩
            if (media.isEnabledMask) {
                return
            }

            if (media.id == -10000L) {
                return
            }

            // Decides whether a tap goes to onSelectedViewClick instead of changing the selection:
            // video reads GlobalConfig.isStarted, image reads isStopped and audio reads isReady,
            // while other types never do.
            val isEnabled: Boolean = when {
                MediaUtils.isHasVideo(media.mimeType) -> {
                    val config = GlobalConfig.instance
                    config.isStarted
                }

                MediaUtils.isHasImage(media.mimeType) -> {
                    val config = GlobalConfig.instance
                    config.isStopped
                }

                MediaUtils.isHasAudio(media.mimeType) -> {
                    val config = GlobalConfig.instance
                    config.isReady
                }

                else -> false
            }

            if (isEnabled) {
                holder.itemListener?.onSelectedViewClick(holder.checkView, position, media)
                return
            }

            // 单选
            if (holder.viewModel.selectionMode == SelectionMode.ONLY_SINGLE) {
                // Single mode reports the current check state and skips the check view's own click
                // handling.
                holder.itemListener?.onSelectChanged(holder.checkView.isSelected, position, media)
                return
            }

            // 复选
            holder.checkView.performClick()
        }

        /**
         * Forwards the long press to itemListener.onItemClick and returns false, so the press is
         * not consumed and Android may still deliver the ordinary click when the finger lifts.
         */
        private fun onItemLongClick(holder: MediaItemHolder, position: Int, media: LocalMedia, view: View): Boolean {
            holder.itemListener?.onItemClick(view, position, media)
            return false
        }
    }
}
