/*
 * An activity that shows the image paths passed in the intent as a horizontal strip, previews the
 * checked one in a large 3:4 image, and hands the chosen path to NotePostActivity. onCreate sets
 * orientation before super, inflates the binding, and then runs initView, loadPreviewList and
 * updateCoverLayout in that order, because the adapter must exist before items are submitted.
 * Tapping an item rebuilds the list with only that entry checked and reloads the preview.
 * Configuration changes reapply the tablet or phone sizing.
 */
package com.brimeto.android.postnote.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.itemdetail.R
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.brimeto.android.FordealBaseActivity
import unnamed.ActivityTextPostPreviewBinding
import unnamed.ItemClickAdapter
import unnamed.TemplateItem
import unnamed.ViewUtils3
import unnamed.WindowSizeHelper
import androidx.databinding.DataBindingUtil

class TextPostPreviewActivity : FordealBaseActivity() {

    companion object {
        const val PREVIEW_LIST_KEY = "preview_list"
        /**
         * Extras in bundle travel alongside the list and are later passed unchanged to
         * NotePostActivity when Next is tapped.
         */
        fun start(context: Context, previewList: ArrayList<String>, bundle: Bundle? = null) {
            val starter = Intent(context, TextPostPreviewActivity::class.java).apply {
                putStringArrayListExtra(PREVIEW_LIST_KEY, previewList)
                bundle?.let {
                    putExtras(it)
                }
            }
            context.startActivity(starter)
        }
    }

    private lateinit var adapter: ItemClickAdapter
    private lateinit var viewBinding: ActivityTextPostPreviewBinding

    private fun setupRecyclerView() {
        viewBinding.rvPreview.apply {
            setHasFixedSize(true)

            // ItemDecoration
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val spacing = ViewUtils3.dpToPx(8)

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The gap goes on the side facing the next item, which is the right edge in
                    // LTR and the left edge in RTL, and the last item gets none: with three items,
                    // the first two get spacing and the third sits flush.
                    val position = parent.getChildLayoutPosition(view)

                    if (viewBinding.rvPreview.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        // RTL布局
                        if (position != this@TextPostPreviewActivity.adapter.itemCount - 1) {
                            outRect.set(spacing, 0, 0, 0)
                        } else {
                            outRect.set(0, 0, 0, 0)
                        }
                    } else {
                        // LTR布局
                        if (position != this@TextPostPreviewActivity.adapter.itemCount - 1) {
                            outRect.set(0, 0, spacing, 0)
                        } else {
                            outRect.set(0, 0, 0, 0)
                        }
                    }
                }
            })

            // 禁用Item Animator
            itemAnimator = null

            // 设置布局管理器
            layoutManager = LinearLayoutManager(
                this@TextPostPreviewActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            ).apply {
                isItemPrefetchEnabled = false
            }

            // 设置Adapter
            this@TextPostPreviewActivity.adapter = ItemClickAdapter { item, index ->
                selectPreviewItem(item, index)
            }
            this.adapter = this@TextPostPreviewActivity.adapter
        }
    }

    private fun selectPreviewItem(item: TemplateItem, index: Int) {
        adapter.run {
            // Builds copies where only index is checked: tapping index 2 of three items gives
            // false, false, true.
            val newList = currentList.mapIndexed { i, oldItem ->
                oldItem.copy(isChecked = i == index)
            }
            submitList(newList)
            // 更新封面
            loadCoverImage(item.link)
        }
    }


    private fun loadPreviewList() {
        // A missing extra gives an empty strip and no preview; otherwise the first path starts
        // checked and is loaded.
        val previewList = intent.getStringArrayListExtra(PREVIEW_LIST_KEY) ?: emptyList()
        adapter.submitList(previewList.mapIndexed { index, path -> TemplateItem(path, index == 0) })
        previewList.getOrNull(0)?.let {
            loadCoverImage(it)
        }
    }

    private fun initView() {
        setupRecyclerView()
        viewBinding.btnNext.setOnClickListener { btn ->
            btn.isClickable = false
            // Requires a checked item, and the tap does nothing when none exists. With an empty
            // preview list nothing is checked.
            val currentItem = adapter.currentList.firstOrNull { it.isChecked } ?: run {
                btn.isClickable = true
                return@setOnClickListener
            }
            NotePostActivity.startWithMedia(this, listOf(LocalMedia().apply {
                path = currentItem.link
                absolutePath= currentItem.link
            }), intent.extras)
            // Re-enables after one second, so repeated taps in that window start no second post
            // screen.
            btn.postDelayed({ btn.isClickable = true }, 1000)
        }
        viewBinding.btnBack.setOnClickListener { btn ->
            btn.isClickable = false
            onBackPressed()
            // Same one-second guard against repeated back taps.
            btn.postDelayed({ btn.isClickable = true }, 1000)
        }
    }

    fun updateCoverLayout() {

        val cl = viewBinding.ivPreview
        val param = cl.layoutParams as ConstraintLayout.LayoutParams

        val id = viewBinding.previewContainer.id

        // Width and height 0 mean match-constraint, so "H,3:4" derives height from width. Tablets
        // take 38% of the container width in landscape or 55% in portrait, with no margins. Phones
        // take full width minus 20dp on each side. Both are pinned to the top and centred
        // horizontally.
        if (WindowSizeHelper.isTablet(this@TextPostPreviewActivity)) {
            param.apply {
                width = 0
                height = 0

                // 平板
                dimensionRatio = "H,3:4"
                marginStart = 0
                marginEnd = 0
                topToTop = id
                bottomToTop = ConstraintLayout.LayoutParams.UNSET
                startToStart = id
                endToEnd = id
                verticalBias = 0f
                matchConstraintPercentWidth = when (WindowSizeHelper.isLandscape(this@TextPostPreviewActivity)) {
                    true -> {
                        0.38f
                    }
                    else -> {
                        0.55f
                    }
                }
            }
           // Assigning layoutParams again makes the view lay out with the changed constraints.
           cl.layoutParams = param
        } else {
            param.apply {
                // 手机
                width = 0
                height = 0
                matchConstraintPercentWidth = 1f
                dimensionRatio = "H,3:4"
                marginStart = ViewUtils3.dpToPx(20)
                marginEnd = ViewUtils3.dpToPx(20)
                topToTop = id
                bottomToTop = ConstraintLayout.LayoutParams.UNSET
                startToStart = id
                endToEnd = id
                verticalBias = 0f
            }
            cl.layoutParams = param
        }
    }

    /**
     * 加载预览图
     */
    fun loadCoverImage(uri: String?) {
        // Glide ties the load to this activity's lifecycle, and a newer load into the same view
        // replaces an earlier pending one.
        Glide.with(this)
            .load(uri)
            .into(viewBinding.ivPreview)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs only when the activity handles the change itself instead of being recreated; after
        // recreation, onCreate applies the sizing.
        updateCoverLayout()
    }

    override fun shouldApplyNavigationBarInsets(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // 屏幕方向设置
        requestedOrientation = when (WindowSizeHelper.isTablet(this)) {
            true -> ActivityInfo.SCREEN_ORIENTATION_FULL_USER
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        viewBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_text_post_preview) as ActivityTextPostPreviewBinding
        initView()
        loadPreviewList()
        updateCoverLayout()
    }

    override fun setStatusBar() {
        setDarkStatusBar()
    }
}
