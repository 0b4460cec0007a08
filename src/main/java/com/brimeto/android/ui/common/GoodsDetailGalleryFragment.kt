/*
 * Shows the current item's head pictures in a full-screen dialog, with a zoomable banner, a
 * horizontal thumbnail strip, an "n/total" indicator, and the price and title. The banner and the
 * strip follow each other: selecting a page resubmits the thumbs with that index marked selected,
 * and tapping a thumb moves the banner to that position. All item data is read from the
 * activity-scoped view model. The binding is inflated in onCreateView and is used from
 * onViewCreated onward. newInstance passes the starting picture index through the arguments.
 */
package com.brimeto.android.ui.common

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.itemdetail.R
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import com.brimeto.base.utils.appendWithSpans
import com.youth.banner.listener.OnPageChangeListener
import unnamed.BaseDialogFragment
import unnamed.BindingInflater
import unnamed.ClickActionHolder
import unnamed.ColorResolver
import unnamed.DataBoundListAdapter
import unnamed.GridSpacingDecoration3
import unnamed.ItemDetailSnapImgThumbBinding
import unnamed.ItemDetailTextUtils
import unnamed.ItemFragmentOriginGoodsGalleryBinding
import unnamed.SnapImageBannerAdapter
import unnamed.SnapImgThumb
import unnamed.SystemBarsHelper
import unnamed.createBinder
import unnamed.invisible
import unnamed.isRtlLayout
import unnamed.visible

/**
 * Full-screen gallery of the item's head pictures with a thumbnail strip.
 */
class GoodsDetailGalleryFragment : BaseDialogFragment() {
    /**
     * Scoped to the activity, so it reads the same current item as the screen that opened this
     * dialog.
     */
    private val viewModel: ItemDetailActivityViewModel by activityViewModels()
    /**
     * Thumbs are matched by image and rebound only when their selected flag changes, so moving the
     * selection redraws just the old and new thumbs.
     */
    private val thumbAdapter: DataBoundListAdapter<SnapImgThumb, ItemDetailSnapImgThumbBinding> =
        DataBoundListAdapter(
            R.layout.item_detail_snap_img_thumb,
            object : DiffUtil.ItemCallback<SnapImgThumb>() {
                override fun areItemsTheSame(oldItem: SnapImgThumb, newItem: SnapImgThumb): Boolean {
                    return oldItem.img == newItem.img
                }

                override fun areContentsTheSame(oldItem: SnapImgThumb, newItem: SnapImgThumb): Boolean {
                    return oldItem.selected == newItem.selected
                }

            },
            createBinder { _, _ ->
                ClickActionHolder { holder, _ ->
                    viewBinding.banner.setCurrentItem(holder.holder.layoutPosition)
                }
            }

        )

    /**
     * Rebuilt from the view model on every read; it is empty when there is no item info or the
     * item has no pictures.
     */
    private val headPics
        get() = ArrayList<String>().apply {
            addAll(viewModel.getCurrentItemInfo()?.head_pics ?: emptyList())
        }

    /**
     * No resource layout is used, because the view is inflated by hand in onCreateView.
     */
    override fun getLayoutResId() = -1

    private lateinit var viewBinding: ItemFragmentOriginGoodsGalleryBinding

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the dialog window to fill the screen and hides the system bars.
        dialog?.run {
            window?.attributes?.let {
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.MATCH_PARENT
                window?.attributes = it
            }
            window?.let { SystemBarsHelper.hideSystemBars(it) }
        }
        viewBinding.thumbList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewBinding.thumbList.adapter = thumbAdapter
        viewBinding.thumbList.addItemDecoration(
            GridSpacingDecoration3(
                rtl = mActivity.isRtlLayout(),
                padding = 2f,
                borderRectDp = Rect(10, 0, 10, 0)
            )
        )

        viewBinding.priceText.text = viewModel.getCurrentItemInfo()?.discountRangePriceText

        // The item id, a space and the display title; only the id part is tinted grey.
        viewBinding.titleText.text =
            SpannableStringBuilder().appendWithSpans(
                "${viewModel.getCurrentItemInfo()?.id} ",
                ForegroundColorSpan(ColorResolver.getColor(R.color.base_txt_grey_secondary))
            ).append(ItemDetailTextUtils.getDisplayTitle(viewModel.getCurrentItemInfo()))
        val data = headPics
        // Falls back to 0 when there are no arguments.
        val index = arguments?.getInt("selectIndex") ?: 0
        // Set before the adapter so that the first page shown is the requested one.
        viewBinding.banner.setStartPosition(index)
        viewBinding.banner.setAdapter(
            SnapImageBannerAdapter(data).apply {
                // Thumbnail strip visibility follows the current zoom scale
                sizeListener = {
                    if (it < 1.05) {
                        // For example, a scale of 1.0 hides the strip (still keeping its space)
                        // and 1.2 shows it.
                        viewBinding.thumbList.invisible()
                    } else {
                        viewBinding.thumbList.visible()
                    }
                }
            })
        // One-based: start index 2 with five pictures shows "3/5".
        viewBinding.indicatorText.text = "${index + 1}/${viewBinding.banner.itemCount}"
        viewBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Resubmits the thumbs so the highlight and the strip's scroll follow the page.
                submitThumbs(position)
                viewBinding.indicatorText.text = "${position + 1}/${viewBinding.banner.itemCount}"
            }
        })

        // Marks the starting thumb as selected without waiting for a page change.
        submitThumbs(index)

        // Allows state loss so that closing does not fail after the state has been saved.
        viewBinding.closeView.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the full-screen style is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.gallery_dialog_fullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = inflater.run {
            // The !! throws if inflation returns null.
            BindingInflater.inflate(
                this,
                R.layout.item_fragment_origin_goods_gallery,
                container,
                false
            )!!
        }
        return viewBinding.root
    }

    private fun submitThumbs(selectIndex: Int) {
        // Builds one thumb per head picture, in order, so that thumb positions line up with banner
        // positions and only selectIndex is selected.
        thumbAdapter.submitList(headPics.mapIndexed { i, s -> SnapImgThumb(i, s, i == selectIndex) }) {
            // Runs after the new list is committed, so itemCount is already the new count; an
            // out-of-range index such as -1 skips the scroll.
            if (selectIndex in 0.until(thumbAdapter.itemCount)) {
                viewBinding.thumbList.smoothScrollToPosition(selectIndex)
            }
        }
    }

    companion object {
        /**
         * The index is carried in the arguments so it can be read back in onViewCreated under
         * "selectIndex".
         */
        fun newInstance(selectIndex: Int): GoodsDetailGalleryFragment {
            return GoodsDetailGalleryFragment().apply {
                arguments = Bundle().apply {
                    putInt("selectIndex", selectIndex)
                }
            }
        }
    }
}
