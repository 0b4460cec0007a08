/*
 * Manages a horizontal RecyclerView strip of chosen media backed by PictureAdapter. Items can be
 * reordered by long-press drag, with a short scale-up and scale-down animation. Tapping an item
 * opens a preview fragment whose delete and move callbacks edit the same list. The add action
 * either opens the camera or a multi-select album picker. Camera and picker results are converted
 * to LocalMedia and then appended or swapped in on the UI thread. Construction depends on
 * declaration order: `itemTouchHelper` must be initialised before the `init` block calls
 * `initView`, which reads it.
 */
package com.fd.mod.media.mediapicker.pickerview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.LayoutDirection
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fd.mod.media.mediapicker.lib.SelectorExternalPreviewFragment
import com.fd.mod.media.mediapicker.lib.config.MediaType
import com.fd.mod.media.mediapicker.lib.config.SelectionMode
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.fd.mod.media.mediapicker.lib.widget.WrapContentLinearLayoutManager
import com.brimeto.common.camera.AlbumFile
import java.util.Collections
import unnamed.FragmentHelper
import unnamed.MediaConverter
import unnamed.MediaPickerConfig
import unnamed.OnPreviewActionListener
import unnamed.PictureAdapter
import unnamed.ViewPositionTracker
import unnamed.ViewUtils3

class ImagePicker(val context: Context, val recyclerView: RecyclerView) {
    /**
     * The two flags hand off between each other. The grow animation plays once per drag, the
     * shrink plays only after the grow has ended or been cut short by the release, and the next
     * grow waits for the shrink to end.
     */
    private var selectAnimationReady = true
    private var selectAnimator: AnimatorSet? = null
    private var clearAnimationReady = false
    /**
     * Read only once, inside `initView` during construction, to compute `adapter.maxCount`; with
     * the defaults that is 8 + 0 = 8, and later assignments here or to `spanCount` do not change
     * it.
     */
    var maxSelectNum = 0
    var spanCount = 8
    var mediaType: MediaType = MediaType.ALL
    var selectionMode: SelectionMode = SelectionMode.MULTIPLE
    private var mediaList: MutableList<LocalMedia> = ArrayList()
    /**
     * When equal to "shot", the add action opens the camera for one image; any other value,
     * including null, opens the album picker.
     */
    var source: String? = null
    private lateinit var adapter: PictureAdapter
    /**
     * Called with the whole picker selection, so the strip is replaced rather than appended to.
     */
    private fun onAlbumFilesPicked(result: ArrayList<AlbumFile>) {
        val mediaList = ArrayList<LocalMedia>()
        for (album in result) {
            mediaList.add(MediaConverter.toLocalMedia(album))
        }
        replaceMediaOnUi(mediaList)
    }
    private fun onAlbumFilesChosen(result: ArrayList<AlbumFile>) {
        val list = ArrayList<LocalMedia>()
        for (file in result) {
            val localMediaNearby = MediaConverter.toLocalMedia(file)
            list.add(localMediaNearby)
        }
        replaceMediaOnUi(list)
    }

    /**
     * Results are dropped without any effect when `context` is not an Activity, since there is no
     * UI thread to post to.
     */
    private fun replaceMediaOnUi(result: ArrayList<LocalMedia>) {
        if (context is Activity) {
            context.runOnUiThread {
                replaceMedia(result)
            }
        }
    }

    private fun replaceMedia(result: ArrayList<LocalMedia>) {
        val addedCount = result.size
        // The removal count gets one extra position only when the new list exactly fills
        // `maxCount`; e.g. with maxCount 8 and 3 current items, an 8-item result notifies 4
        // removed, any other size notifies 3.
        val removedCount: Int = if (addedCount == adapter.maxCount) {
            adapter.mediaList.size + 1
        } else {
            adapter.mediaList.size
        }
        adapter.notifyItemRangeRemoved(0, removedCount)
        adapter.mediaList.clear()
        adapter.mediaList.addAll(result)
        adapter.notifyItemRangeInserted(0, result.size)
        scrollToEnd()
    }

    /**
     * Shifts one item rather than swapping two: moving 1 to 4 swaps (1,2), (2,3), (3,4), so the
     * item lands at 4 and the ones between move back by one. Indexes are not checked, so
     * out-of-range positions make `Collections.swap` throw.
     */
    fun moveMedia(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            // 处理向后移动的场景
            for (i in fromPosition until toPosition) {
                Collections.swap(adapter.mediaList, i, i + 1)
            }
        } else {
            // 处理向前移动的场景
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(adapter.mediaList, i, i - 1)
            }
        }

        // 通知适配器数据已改变
        adapter.notifyItemMoved(fromPosition, toPosition)
        // 刷新被交换的位置（如果需要）
        adapter.notifyItemChanged(fromPosition)
    }

    /**
     * Appends one item at the end; like the replace path, it does nothing unless `context` is an
     * Activity.
     */
    fun addMedia(media: LocalMedia) {
        if (context is Activity) {
            context.runOnUiThread {
                insertMedia(media)
            }
        }
    }

    private fun insertMedia(media: LocalMedia) {
        val positionStart = adapter.mediaList.size
        adapter.mediaList.add(media)
        adapter.notifyItemInserted(positionStart)
        scrollToEnd()
    }

    /**
     * Returns the adapter's live list rather than a copy, so callers see later drags, deletions
     * and replacements.
     */
    fun getMediaList(): List<LocalMedia> {
        return adapter.mediaList
    }

    fun setMedia(result: List<LocalMedia>) {
        // The whole strip is rebound after the list is replaced.
        adapter.mediaList.apply { val items = result.toList(); clear(); addAll(items) }
        adapter.notifyDataSetChanged()
        scrollToEnd()
    }

    private fun initView(context: Context) {
        val layoutManager: LinearLayoutManager =
            object : WrapContentLinearLayoutManager(context) {
                override fun smoothScrollToPosition(
                    recyclerView: RecyclerView,
                    state: RecyclerView.State?,
                    position: Int
                ) {
                    // The scroller started below replaces the one `super` started, because
                    // starting a new smooth scroller stops the running one.
                    super.smoothScrollToPosition(recyclerView, state, position)
                    val linearSmoothScroller: RecyclerView.SmoothScroller =
                        object : LinearSmoothScroller(recyclerView.context) {
                            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                // Milliseconds per pixel scale inversely with density; at 480 dpi
                                // this gives 0.625 ms per pixel.
                                return 300f / displayMetrics.densityDpi
                            }
                        }
                    linearSmoothScroller.setTargetPosition(position)
                    startSmoothScroll(linearSmoothScroller)
                }
            }
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager

        // The cast assumes the default SimpleItemAnimator; disabling change animations makes the
        // many `notifyItemChanged` calls rebind in place without a crossfade.
        if (recyclerView.itemAnimator != null) {
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            val spacing = ViewUtils3.dpToPx(6).toInt()
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Each item except the first gets a 6 dp gap on its leading side, which is the
                // right side in RTL layouts.
                val position = parent.getChildAdapterPosition(view)
                if (isRtl(context)) {
                    if (position == 0) {
                        outRect.right = 0
                    } else {
                        outRect.right = spacing
                    }
                } else {
                    if (position == 0) {
                        outRect.left = 0
                    } else {
                        outRect.left = spacing
                    }
                }
            }
        })

        // `itemTouchHelper` is already set here only because its property initialiser runs before
        // the `init` block.
        adapter = PictureAdapter(context, mediaList)
        adapter.maxCount = spanCount + maxSelectNum
        recyclerView.adapter = adapter

        // Long-press starts a drag only for items whose view type is not 1.
        adapter.setOnItemLongClickListener { holder, position, v ->
            if (holder.itemViewType != 1) {
                itemTouchHelper.startDrag(holder)
            }
        }

        itemTouchHelper.attachToRecyclerView(recyclerView)
        adapter.setOnItemClickListener(object : PictureAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                val startEndFragment = SelectorExternalPreviewFragment.newInstance(
                    position, adapter.mediaList,
                    firstHasVideo = false,
                    lastHasVideo = false
                )
                // Called before the preview fragment is created and shown, while the strip's item
                // views are still laid out.
                ViewPositionTracker.collectViewPositions(recyclerView, 0)
                // Preview edits act on `adapter.mediaList` and then rebind the whole strip, so the
                // strip matches whatever the preview did.
                startEndFragment.setOnPreviewActionListener(object : OnPreviewActionListener {
                    override fun onDelete(context: Context, position: Int, media: LocalMedia) {
                        adapter.removeItemAt(position)
                        adapter.notifyDataSetChanged()
                    }

                    override fun onMove(fromIndex: Int, targetIndex: Int) {
                        moveMedia(fromIndex, targetIndex)
                        adapter.notifyDataSetChanged()
                    }

                    // Returning false leaves media clicks inside the preview unhandled here.
                    override fun onMediaClick(context: Context, media: LocalMedia): Boolean {
                        return false
                    }

                })
                // Casts `context`, so a non-FragmentActivity context throws here.
                FragmentHelper.showFragment(context as FragmentActivity, "SelectorExternalPreviewFragment",startEndFragment)
            }

            override fun onItemDelete(v: View?, position: Int) {
                adapter.removeItemAt(position)
                adapter.notifyDataSetChanged()
            }

            override fun onAddClick() {
                if (source == "shot") {
                    // A captured image is appended through `addMedia`, keeping the existing items.
                    MediaPickerConfig.createCaptureFactory(context).image()
                        .onResult {
                            addMedia(MediaConverter.toLocalMedia(it))
                        }
                        .openCamera()
                } else {
                    launchPicker(context)
                }
            }
        })
    }

   // items of view type 1 are neither dragged nor animated
   private val itemTouchHelper = ItemTouchHelper(
        object : ItemTouchHelper.Callback() {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Any exception from reading positions or swapping is printed and swallowed, so a
                // bad index cannot crash a drag.
                try {
                    val from: Int = viewHolder.absoluteAdapterPosition
                    val to: Int = target.absoluteAdapterPosition
                    // Dropping onto a type-1 item leaves the list unchanged, yet true is still
                    // returned.
                    if (target.itemViewType != 1) {
                        moveMedia(from, to)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }

            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // Drag is allowed in all four directions and the swipe flags are 0, so swipe never
                // starts and `onSwiped` stays empty.
                return makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    0
                )
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // A null holder, which signals that the selection was cleared, is handled like
                // type 1, so nothing runs and `super` is skipped.
                if ((viewHolder?.itemViewType ?: 1) != 1) {
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        // The dragged item is dimmed to 0.7 here; `clearView` restores it to 1.
                        viewHolder?.itemView?.alpha = 0.7f
                    }
                    super.onSelectedChanged(viewHolder, actionState)
                }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // Type-1 items are not drawn by `super` at all, so they never follow the finger.
                if (viewHolder.itemViewType != 1) {
                    if (selectAnimationReady) {
                        selectAnimationReady = false
                        val set = AnimatorSet()
                        selectAnimator = set
                        set.playTogether(
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f),
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f)
                        )
                        set.setDuration((50).toLong())
                        set.interpolator = LinearInterpolator()
                        // The listener is added after `start()`, which still works because the end
                        // event comes on a later frame.
                        set.start()
                        set.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                clearAnimationReady = true
                            }
                        })
                    }
                    super.onChildDraw(
                        c,
                        recyclerView,
                        viewHolder,
                        dX,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                }
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                if (viewHolder.itemViewType != 1) {
                    viewHolder.itemView.alpha = 1f
                    // Cancelling the grow animation also fires its end listener, so
                    // `clearAnimationReady` becomes true before the check below.
                    selectAnimator?.cancel()
                    if (clearAnimationReady) {
                        clearAnimationReady = false
                        val set = AnimatorSet()
                        // The shrink starts from the current scale, which can be below 1.1 when
                        // the grow animation was cut short.
                        set.playTogether(
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", viewHolder.itemView.scaleX, 1.0f),
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", viewHolder.itemView.scaleY, 1.0f)
                        )
                        set.setInterpolator(LinearInterpolator())
                        set.setDuration(50)
                        set.start()
                        set.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                selectAnimationReady = true
                            }
                        })
                    }
                    super.clearView(recyclerView, viewHolder)
                    // Rebinds the item at its final position after the drag, since `onMove` only
                    // sent a move notification.
                    adapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
                }
            }

            // Delegates unchanged to the default duration.
            override fun getAnimationDuration(
                recyclerView: RecyclerView,
                animationType: Int,
                animateDx: Float,
                animateDy: Float
            ): Long {
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
            }
        })

    init {
        initView(context)
    }

    fun isRtl(context: Context): Boolean {
        return context.resources.configuration.layoutDirection == LayoutDirection.RTL
    }
    /**
     * The current strip is passed as the checked list so the picker opens with these items already
     * selected, and its result replaces the whole strip.
     */
    private fun launchPicker(context: Context) {
        val fileList = ArrayList<AlbumFile>()
        for (localMedia in adapter.mediaList){
            fileList.add(MediaConverter.toAlbumFile(localMedia))
        }
        // Image-only mode uses the camera presenter and every other type uses the crop presenter;
        // both allow `IMAGE_CNT` selections and use request code 3.
        if (mediaType == MediaType.IMAGE) {
            MediaPickerConfig.createMediaCameraPresenter(context as AppCompatActivity).multipleChoice()
                .checkedList(fileList).selectCount(IMAGE_CNT).requestCode(
                    3
                )
                .onResult { result: java.util.ArrayList<AlbumFile> ->
                    onAlbumFilesPicked(result)
                }
                .start()
        } else {
            MediaPickerConfig.createMediaCropPresenter(context as AppCompatActivity).multipleChoice()
                .checkedList(fileList).selectCount(IMAGE_CNT).requestCode(
                    3
                )
                .onResult { result: java.util.ArrayList<AlbumFile> ->
                    onAlbumFilesChosen(result)
                }
                .start()
        }
    }

    /**
     * With fewer than 4 items nothing scrolls. Otherwise the target is the position equal to the
     * media count, the slot just after the last media item.
     */
    fun scrollToEnd() {
        if (adapter.mediaList.size >= 4) {
            recyclerView.scrollToPosition(adapter.mediaList.size)
        }
    }

    companion object {
        /**
         * Selection limit passed to both album pickers.
         */
        private const val IMAGE_CNT: Int = 8
    }
}
