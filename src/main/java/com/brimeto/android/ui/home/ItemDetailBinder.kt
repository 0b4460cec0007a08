/*
 * Binds the sections of an item detail list: FAQ, size chart, media header, and the overview block
 * with price, level, activity card, tags, shipping, services, SKU selectors and specifications. It
 * also holds shared helpers for review cards, the brand line and tracking events. The four render
 * extensions wrap private bind functions in QuadFunction callbacks that an adapter calls with a
 * holder, adapter, position and ItemDetail. Each bind function returns early when the holder
 * already holds the same detail, so repeated binds are cheap. Optional parts use view stubs: on
 * first bind a stub gets a layout and an inflate listener and is inflated, and later binds reuse
 * the inflated binding. LiveData observers registered from the overview are tracked in a weak map
 * keyed by view, so a rebind replaces the old observer instead of adding another.
 */
package com.brimeto.android.ui.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.itemdetail.R
import com.fd.models.KeyValue
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.ShipDetailV2
import com.brimeto.android.model.SizeChart
import com.brimeto.android.model.SizePicLocation
import com.brimeto.android.model.SkuAttr
import com.brimeto.android.model.comment.CommentDetailInfo
import com.brimeto.android.model.comment.GoodsReviewMetaInfo
import com.brimeto.android.model.item.BizType
import com.brimeto.android.model.item.ItemCommentBundle
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.model.item.MediaGroup
import com.brimeto.android.model.item.MediaType
import com.brimeto.android.model.item.SaleServiceInfo
import com.brimeto.android.model.item.getImageList
import com.brimeto.android.util.ViewUtils
import com.brimeto.android.view.CenteredImageSpan
import com.brimeto.android.view.RoundedBackgroundSpan
import com.brimeto.android.view.decorations.SkuItemDecoration
import com.brimeto.base.utils.appendWithSpans
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.util.Objects

import unnamed.ItemItemDetailHeaderBinding
import unnamed.ItemItemDetailDetailFaqBinding
import unnamed.MetaDataAdapter
import unnamed.ActivityAware
import unnamed.BaseFragment
import unnamed.BaseSkuDialogBinding
import unnamed.BindingInflater
import unnamed.BindingViewHolder4
import unnamed.ColorParser
import unnamed.parseColorOrNull
import unnamed.CommentHeaderBinding
import unnamed.ViewDataBindingBase2
import unnamed.CustomDrawableTarget
import unnamed.createFragmentBindingWithHandlers
import unnamed.DensityUtils
import unnamed.DensityUtils2
import unnamed.DrawableTransition
import unnamed.FaqItemBinding
import unnamed.ItemLayoutFreightTypePriceBinding
import unnamed.GridTableAdapter
import unnamed.SecKillCardBinding
import unnamed.OnLayoutRunner
import unnamed.ImageLoader
import unnamed.ImageRatio
import unnamed.ImageSizeParser
import unnamed.ItemBinder
import unnamed.ClickActionHolder
import androidx.databinding.ViewDataBinding
import unnamed.ItemDetailActivityInfo2Binding
import unnamed.ItemDetailActivityInfoBinding
import unnamed.ItemDetailActivityNewUserCouponBinding
import unnamed.ItemDetailCatSecKillBinding
import unnamed.ItemDetailCommentBinding
import unnamed.ItemDetailDataBinding
import unnamed.ItemDetailOverviewGroupItemBinding
import unnamed.ItemDetailOverviewMoqBinding
import unnamed.ItemDetailOverviewSkuFirstDimenBinding
import unnamed.ItemDetailPrimePriceBinding
import unnamed.ItemDetailSecKillBinding
import unnamed.CellItemDetailServiceBinding
import unnamed.ItemDetailSkuFirstDimenBinding
import unnamed.ItemDetailSkuSecondDimenBinding
import unnamed.ItemDetailSpecBinding
import unnamed.ItemDetailTitleDescBinding
import unnamed.createBinder
import unnamed.emptyDiffCallback
import unnamed.newFragmentBinding
import com.brimeto.android.model.SkuValue
import unnamed.LinkRouter
import unnamed.QuadFunction
import unnamed.ColorResolver
import unnamed.ResUtils
import unnamed.RoundCornerUtils
import unnamed.WindowSizeHelper
import unnamed.ServiceDialog
import unnamed.SizeChartItemBinding
import unnamed.ItemDetailTextUtils
import unnamed.GridSpacingDecoration3
import unnamed.TagSelectionListener
import unnamed.setTextWeight
import unnamed.showUserLevelDialog
import unnamed.ViewExt
import androidx.core.view.children
import unnamed.ViewUtils3

/**
 * Stateless apart from boundObservers; every bind helper takes the fragment and bindings it
 * touches as arguments, so the same object serves every holder on the page.
 */
object ItemDetailBinder {
    /**
     * On tablets the header item is this many dp wide and its height is derived from it; at
     * density 3 this is 1170 px.
     */
    const val DESIGN_WIDTH_DP = 390f
    /**
     * Scene codes sent as the "scene" or "click_info" value of tracking events: SCENE_TWO for SKU
     * attribute events and SCENE_THREE for the buyer-show review click.
     */
    const val SCENE_ONE = "1"
    const val SCENE_TWO = "2"
    const val SCENE_THREE = "3"

    // Weak values: the observer holds its binding, so a strong value would keep the key view alive.
    private val boundObservers = java.util.WeakHashMap<View, java.lang.ref.WeakReference<Observer<*>>>()

    /**
     * Removes the observer last stored under key, if it can still be resolved, from data before
     * storing and registering the new one, so a recycled holder that is rebound keeps one observer
     * per key instead of piling them up.
     */
    private fun <T> rebindObserver(data: LiveData<T>, owner: LifecycleOwner, key: View, observer: Observer<T>) {
        // The stored observer's type parameter is erased, so this cast is unchecked and succeeds
        // for any Observer.
        @Suppress("UNCHECKED_CAST")
        (boundObservers.remove(key)?.get() as? Observer<T>)?.let { data.removeObserver(it) }
        // While an observer is registered, LiveData holds it strongly, so the weak reference
        // normally still resolves on the next rebind of the same key view.
        boundObservers[key] = java.lang.ref.WeakReference(observer)
        // Bound to the owner's lifecycle, so LiveData also drops the observer by itself when the
        // owner is destroyed.
        data.observe(owner, observer)
    }

    /**
     * Each render function returns a callback that captures this fragment and forwards the holder,
     * adapter, position and detail to the matching private bind function.
     */
    @JvmStatic
    fun ItemDetailFragment2.renderSizeChart(): QuadFunction<BindingViewHolder4<SizeChartItemBinding>, MetaDataAdapter, Int, ItemDetail, Unit> =
        QuadFunction { viewHolder, metaDataAdapter, position, detail -> bindSizeChartItem(this, viewHolder, metaDataAdapter, position, detail) }

    @JvmStatic
    fun ItemDetailFragment2.renderFaq(): QuadFunction<BindingViewHolder4<ItemItemDetailDetailFaqBinding>, MetaDataAdapter, Int, ItemDetail, Unit> =
        QuadFunction { viewHolder, metaDataAdapter, position, detail -> bindFaqItems(this, viewHolder, metaDataAdapter, position, detail) }

    @JvmStatic
    fun ItemDetailFragment2.renderOverview(): QuadFunction<BindingViewHolder4<ItemDetailDataBinding>, MetaDataAdapter, Int, ItemDetail, Unit> =
        QuadFunction { viewHolder, metaDataAdapter, position, detail -> bindOverviewItem(this, viewHolder, metaDataAdapter, position, detail) }

    @JvmStatic
    fun ItemDetailFragment2.renderHeader(): QuadFunction<BindingViewHolder4<ItemItemDetailHeaderBinding>, MetaDataAdapter, Int, ItemDetail, Unit> =
        QuadFunction { viewHolder, metaDataAdapter, position, detail -> bindHeaderItem(this, viewHolder, metaDataAdapter, position, detail) }

    /**
     * Rebuilds the FAQ rows from detail.faqs. The "faq_show" event is logged only when a different
     * detail instance is bound, not each time the holder scrolls back into view.
     */
    private fun bindFaqItems(
        fragment: ItemDetailFragment2,
        viewHolder: BindingViewHolder4<ItemItemDetailDetailFaqBinding>,
        metaDataAdapter: MetaDataAdapter,
        position: Int,
        detail: ItemDetail,
    ) {
        // Runs before the identity check, so the holder spans the full width on every bind,
        // including binds that return early.
        ViewUtils.markFullSpan(viewHolder.itemView)
        // Uses identity (===), so a new ItemDetail object with equal content still rebuilds the
        // rows.
        if (viewHolder.binding.detail != null && viewHolder.binding.detail === detail) {
            return
        }
        fragment.addTraceEvent("faq_show", null)
        viewHolder.binding.detail = detail
        // Clears the old rows first so binding a new detail does not append a second set.
        viewHolder.binding.faqContainer.removeAllViews()
        val faqs = detail.faqs
        if (faqs != null) {
            // All row bindings are created before any listener is set, because each click handler
            // needs the complete list to collapse the other rows.
            val list = faqs.map { faq ->
                val faqBinding = FaqItemBinding.inflate(fragment.layoutInflater)
                faqBinding.faq = faq
                viewHolder.binding.faqContainer.addView(faqBinding.root)
                faqBinding
            }
            list.forEach { faqBinding ->
                faqBinding.faqView.setOnClickListener {
                    onFaqClick(faqBinding, fragment, list, it)
                }
            }
        }
    }

    /**
     * Toggles the tapped FAQ. When it opens, every other FAQ is closed, so at most one is open at
     * a time. Closing a FAQ leaves the others alone. Example: A is open and B is tapped, so B
     * becomes active, A is set inactive and both rows refresh. The "faq_click" event with the FAQ
     * id is logged only when a FAQ opens.
     */
    private fun onFaqClick(faqBinding: FaqItemBinding, fragment: ItemDetailFragment2, list: List<FaqItemBinding>, it: View) {
        val faq = faqBinding.faq
        if (faq != null) {
            faq.active = !faq.active
            // The binding is refreshed after the flag changes so the row redraws in its new open
            // or closed state.
            faqBinding.refresh()
            if (faq.active) {
                fragment.addTraceEvent("faq_click", GsonHolder.get().toJson(mapOf("faq_id" to faq.id)))
                // 互斥,只展开一个
                for (i in list) {
                    if (i != faqBinding) {
                        val other = i.faq
                        if (other != null) {
                            other.active = false
                            i.refresh()
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the size chart teaser only when the detail has an item, hasSizeChartInfo accepts its
     * chart, and the fragment is attached to an activity. Otherwise the holder only records the
     * detail. Column 0 becomes a vertical stack of header cells in sizeChartHeader, and the
     * remaining columns go to a GridTableAdapter. The button opens the full chart screen.
     */
    private fun bindSizeChartItem(
        fragment: ItemDetailFragment2,
        viewHolder: BindingViewHolder4<SizeChartItemBinding>,
        metaDataAdapter: MetaDataAdapter,
        position: Int,
        detail: ItemDetail,
    ) {
        ViewUtils.markFullSpan(viewHolder.itemView)
        // Identity check as in the FAQ section: the same detail instance is never rebound.
        if (viewHolder.binding.detail != null && viewHolder.binding.detail === detail) {
            return
        }
        viewHolder.binding.detail = detail
        val activity = fragment.activity
        val item = detail.itemDetail
        if (item != null && ItemDetailTextUtils.hasSizeChartInfo(item.sizeChart) && activity != null) {
            fragment.addTraceEvent(
                "event_detail_sizechart_showed",
                GsonHolder.get().toJson(mapOf("detailId" to detail.itemDetail?.id))
            )
            val sizeChart = item.sizeChart
            if (sizeChart != null) {
                viewHolder.binding.sizeChartButton.setOnClickListener {
                    openSizeChart(sizeChart, activity, item, it)
                }
                // A chart with a single column has nothing for the grid and draws no table.
                // Example: 4 columns give a header from column 0 and an adapter with columns 1 to
                // 3.
                val columns = sizeChart.columns.takeIf { it.size > 1 }
                if (columns != null) {
                    // The adapter is created only when the list has none yet; later binds keep the
                    // existing one.
                    if (viewHolder.binding.sizeChartList.adapter == null) {
                        val adapter = GridTableAdapter(activity, columns.subList(1, columns.size).toMutableList())
                        adapter.visibleColumns = -1
                        viewHolder.binding.sizeChartList.adapter = adapter
                    }
                    val header = columns[0]
                    // Every header cell is MATCH_PARENT wide and 35.25 dp tall, converted to
                    // pixels once for the loop.
                    val height = DensityUtils.dp2px(35.25f)
                    viewHolder.binding.sizeChartHeader.removeAllViews()
                    // One TextView per entry of the first column. Cell 0 gets the gray background,
                    // and later cells are white with a 1 px top margin that separates them from
                    // the cell above.
                    for (i in 0 until header.size) {
                        val tv = TextView(activity)
                        tv.setTextColor(activity.resources.getColor(R.color.f_black_6_2))
                        tv.gravity = Gravity.CENTER
                        tv.textSize = 12f
                        tv.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                        tv.textDirection = View.TEXT_DIRECTION_LOCALE
                        tv.setBackgroundColor(
                            activity.resources.getColor(if (i > 0) R.color.bg_white else R.color.bg_gray)
                        )
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                        if (i > 0) params.topMargin = 1
                        tv.text = header[i]
                        viewHolder.binding.sizeChartHeader.addView(tv, params)
                    }
                }
            }
        }
    }

    /**
     * Rebinds when the detail differs by equality or when its headerDirtyFlag is set, which lets
     * the same detail force a redraw. It wires the header listener, fills media and indicator
     * tabs, restores the current image position, sizes the media area from the first media's
     * aspect ratio, applies tablet or phone layout, and hands image URLs and item size to
     * fxViewModel. The banner is bound on every non-skipped bind, even with no images.
     */
    private fun bindHeaderItem(
        fragment: ItemDetailFragment2,
        viewHolder: BindingViewHolder4<ItemItemDetailHeaderBinding>,
        metaDataAdapter: MetaDataAdapter,
        position: Int,
        detail: ItemDetail,
    ) {
        // Uses == (equality) rather than identity, unlike the other sections, and the dirty flag
        // overrides the check.
        if (!detail.headerDirtyFlag && viewHolder.binding.detail != null && viewHolder.binding.detail == detail) {
            return
        }
        // Cleared before drawing, so a later bind with the same detail skips again unless the flag
        // is set again.
        detail.headerDirtyFlag = false
        viewHolder.binding.detail = detail
        ViewUtils.markFullSpan(viewHolder.binding.root)
        // Returns with the detail stored and the flag cleared when there is no inner item, so
        // neither media nor banner is drawn.
        val item = viewHolder.binding.detail?.itemDetail ?: return
        val binding = viewHolder.binding
        binding.headerView.setInterface(ItemDetailHeaderListener(binding, fragment, detail))
        val imageList = item.getImageList()
        if (imageList != null && imageList.isNotEmpty()) {
            // refreshVideo(false) is called only when the header already holds data, that is, on a
            // rebind before setData replaces it.
            if (binding.headerView.dataSize() != 0) {
                binding.headerView.refreshVideo(false)
            }
            bindImageIndicators(fragment, binding, imageList)
            // Starts at the position kept in the view model, or 0 when none is stored, so the
            // gallery position survives rebinding.
            binding.headerView.setData(item.id, item, fragment.detailViewModel.currentImagePosition.value ?: 0)

            val mCurrentSkuIndex = fragment.detailViewModel.currentImagePosition.value ?: 0
            binding.headerView.scrollToPosition(mCurrentSkuIndex)

            // Shows a one-based counter over the current data size; position 2 with 5 items reads
            // "3/5".
            binding.counterView.text = (mCurrentSkuIndex + 1).toString() + "/" + binding.headerView.dataSize()

            // Resolves the media size in order: the first URL of the first media group, then for a
            // video first group the video's own width and height if both are positive or else its
            // cover image, then the item's image_width and image_height strings.
            var size = ImageSizeParser.parseSize(imageList.firstOrNull()?.data?.firstOrNull())
            if (size.first <= 0 || size.second <= 0) {
                val firstGroup = imageList.firstOrNull()
                if (firstGroup?.type == MediaType.CDN_VIDEO || firstGroup?.type == MediaType.VIDEO) {
                    val vi = item.itemVideoInfo
                    size = if (vi.width > 0 && vi.height > 0) {
                        Pair(vi.width, item.itemVideoInfo.height)
                    } else {
                        ImageSizeParser.parseSize(vi.videoImage)
                    }
                }
            }
            if (size.first <= 0 || size.second <= 0) {
                // toFloat().toInt() accepts decimal strings, so "750.0" and "1000.0" give 750 by
                // 1000. A parse error is printed and the earlier size is kept.
                if (!item.image_height.isNullOrEmpty() && !item.image_width.isNullOrEmpty() && item.image_height != "0") {
                    try {
                        size = Pair(item.image_width.toFloat().toInt(), item.image_height.toFloat().toInt())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // 计算宽高比例（以390为基准）
            val (primaryRatio, secondaryRatio) = ImageRatio.calcRatio(size.first, size.second)

            // 检测是否为平板设备
            val isTablet = WindowSizeHelper.isTablet(viewHolder.binding.root.context)

            // Clone, change and apply is how ConstraintSet edits a live layout. The cast requires
            // the header root to be a ConstraintLayout.
            val constraintSet = ConstraintSet()
            constraintSet.clone(viewHolder.binding.root as ConstraintLayout)

            if (isTablet) {
                // 平板设备：设置精确高度
                val targetHeight = (DensityUtils.dp2px(DESIGN_WIDTH_DP) * secondaryRatio / primaryRatio).toInt()
                constraintSet.setDimensionRatio(R.id.drag_layout, null)
                constraintSet.constrainHeight(R.id.drag_layout, targetHeight)
            } else {
                // 手机设备：设置比例
                constraintSet.setDimensionRatio(R.id.drag_layout, "H,$primaryRatio:$secondaryRatio")
            }

            constraintSet.applyTo(viewHolder.binding.root as ConstraintLayout)

            val rv = binding.headerView
            if (isTablet) {
                val itemWidth = DensityUtils.dp2px(DESIGN_WIDTH_DP)
                val screenWidth = DensityUtils2.getScreenWidth()
                // A single media item is centered by equal side padding. Example: screen 2560 and
                // item 1170 give 695 px on each side. With several items there is no padding, and
                // coerceAtLeast keeps it from going negative when the item is wider than the
                // screen.
                val padding = if (rv.dataSize() <= 1) ((screenWidth - itemWidth) / 2).coerceAtLeast(0) else 0
                rv.setPadding(padding, 0, padding, 0)
                // With clipToPadding off, items can draw inside the padding while scrolling
                // instead of being cut at its edge.
                rv.clipToPadding = false
                binding.counterView.visibility = View.GONE
                binding.indicatorContainer.visibility = View.GONE

                // 大屏上不使用拖拽离开页面的功能
                binding.dragLayout.visibility = View.GONE
            } else {
                // 手机设备：重置padding
                rv.setPadding(0, 0, 0, 0)
                // Phone mode restores the defaults so a holder first laid out in tablet mode does
                // not keep tablet padding.
                rv.clipToPadding = true
            }

            // Same width rule as the layout above. On a phone of width 1080 with 3:4 media,
            // fxViewModel receives 1080 by 1440.
            val itemWidth = if (isTablet) DensityUtils.dp2px(DESIGN_WIDTH_DP) else DensityUtils2.getScreenWidth()
            val itemHeight = (itemWidth * secondaryRatio / primaryRatio).toInt()

            // Coming from a wall item, the first picture is already loaded (the placeholder detail shows it).
            val hasSokDelegate = fragment.detailViewModel.wallItemInfo != null
            fragment.fxViewModel.setData(rv.mAdapter.imageUrls, hasSokDelegate, itemWidth, itemHeight, false)

            // The end-of-drag tip is enabled only with more than one header item and description
            // media present.
            binding.dragEndTip.setEnable(
                (rv.adapter?.itemCount ?: 0) > 1 && ItemDetailTextUtils.hasDescriptionMedia(detail.itemDetail)
            )
        }
        bindBanner(item, viewHolder.binding)
    }

    /**
     * Adds a tab for each non-video media group except the first. On tablets the container is only
     * cleared. Example: groups [video, photos, model, detail] filter to [photos, model, detail],
     * giving tabs "model" (i = 0) and "detail" (i = 1).
     */
    @JvmStatic
    fun bindImageIndicators(fragment: BaseFragment, binding: ItemItemDetailHeaderBinding, imageList: List<MediaGroup>) {
        binding.indicatorContainer.removeAllViews()
        if (WindowSizeHelper.isTablet(binding.root.context)) {
            return
        }
        val vidList = imageList.filter {
            it.type != MediaType.VIDEO && it.type != MediaType.CDN_VIDEO
        }
        // With one non-video group or none, no tabs are added.
        if (vidList.size > 1) {
            vidList.subList(1, vidList.size).forEachIndexed { i, mediaGroup ->
                val view = fragment.layoutInflater.inflate(R.layout.item_detail_header_pic_btn, null)
                val tv = view.findViewById<TextView>(R.id.tv)!!
                tv.text = mediaGroup.name
                tv.isSelected = false
                tv.setOnClickListener {
                    onImageIndicatorClick(binding, i, it)
                }
                // The view's tag holds its media group so other code can match tabs to groups.
                view.tag = mediaGroup
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                binding.indicatorContainer.addView(view, params)
            }
        }
    }

    /**
     * Taps on the selected tab do nothing. Otherwise it scrolls to i1 + 1, the tab's position in
     * the filtered list that skipped the first group.
     */
    private fun onImageIndicatorClick(headerBinding: ItemItemDetailHeaderBinding, i1: Int, it: View) {
        if (!it.isSelected) {
            headerBinding.headerView.scrollToMediaGroup(i1 + 1)
        }
    }

    /**
     * Shows the banner only when a width and height can both be parsed as positive numbers from
     * picUrl. A null or unparsable URL hides it. The image keeps the parsed aspect ratio through
     * its ConstraintLayout.
     */
    @JvmStatic
    fun loadBannerImage(
        picUrl: String?,
        linkUrl: String?,
        imageView: ImageView,
        constraintLayout: ConstraintLayout,
    ) {
        val pair = picUrl?.let { ImageSizeParser.parseSize(it) }
        if (pair != null && pair.first > 0 && pair.second > 0) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            // Example: a parsed size of 750 by 300 gives "H,750:300", so the height is the width ×
            // 300 / 750.
            constraintSet.setDimensionRatio(imageView.id, "H,${pair.first}:${pair.second}")
            constraintSet.applyTo(constraintLayout)
            Glide.with(imageView).load(picUrl).into(imageView)
            // The click listener is set only when a link exists.
            if (linkUrl != null) {
                imageView.setOnClickListener {
                    // Clickability is turned off before navigating, and BannerClickRestorer is
                    // posted 1000 ms later, so a quick double tap cannot navigate twice.
                    imageView.isClickable = false
                    LinkRouter.build(linkUrl).navigate(imageView.context)
                    imageView.postDelayed(BannerClickRestorer(imageView), 1000L)
                }
            }
            ViewUtils3.show(imageView)
            return
        }
        ViewUtils3.hide(imageView)
    }

    /**
     * Reads the banner picture and link from the item's activity document config. If any level is
     * null, loadBannerImage receives null and hides the banner.
     */
    @JvmStatic
    fun bindBanner(item: ItemDetailInfo, viewBinding: ItemItemDetailHeaderBinding) {
        val docConf = item.itemActBasicInfoDO?.docConf
        val picUrl = docConf?.picUrl
        val linkUrl = docConf?.url
        loadBannerImage(picUrl, linkUrl, viewBinding.bannerImage, viewBinding.root as ConstraintLayout)
    }

    /**
     * Fills a review card from the first comment. If there is no total count, no comments, no
     * buyer-show images and no rating percentages, it shows the empty view and stops. Otherwise it
     * sets the header, content, auto-translation, extra tags and the order-level badge. A tap on
     * the buyer-show view reports the review tag list to mInterface.
     */
    @JvmStatic
    fun ItemDetailFragment2.bindComments(
        mContext: FordealBaseActivity,
        binding: ItemDetailCommentBinding,
        info: ItemCommentBundle,
        mInterface: TagSelectionListener,
    ) {
        binding.info = info
        // All four sources must be empty for the empty state; any one of them is enough to render
        // the card.
        if (info.comment?.totalCountStr.isNullOrBlank() &&
            info.comment?.details.isNullOrEmpty() &&
            info.buyerShow?.images.isNullOrEmpty() &&
            info.stat?.percentageList.isNullOrEmpty()
        ) {
            binding.emptyView.visibility = View.VISIBLE
            binding.buyerShowView.visibility = View.GONE
            return
        }
        // The tag status row needs at least one comment or one buyer-show image.
        if (info.comment?.details.isNullOrEmpty() && info.buyerShow?.images.isNullOrEmpty()) {
            ViewUtils3.hide(binding.tagStatusView)
        } else {
            ViewUtils3.show(binding.tagStatusView)
        }

        // 点击事件
        val reviewMetaInfo = info.stat
        binding.buyerShowView.setOnClickListener {
            onBuyerShowClick(mInterface, reviewMetaInfo, mContext, it)
        }
        bindCommentDetail(info.comment?.details?.firstOrNull(), binding.commentHeader)
        val detailInfo = info.comment?.details?.firstOrNull()
        // Content comes first. An auto-translation follows in #B5B5B5 at 12 dp.
        val builder = SpannableStringBuilder().appendWithSpans(detailInfo?.content)
        val autoTranslateText = detailInfo?.autoTranslateText
        if (!autoTranslateText.isNullOrEmpty()) {
            // A space is inserted only when content precedes the translation and the translation
            // does not already start with one: "Nice" plus "Bien" gives "Nice Bien".
            builder.appendWithSpans(
                if (builder.length > 0 && !autoTranslateText.startsWith(" ")) " $autoTranslateText" else autoTranslateText,
                ForegroundColorSpan(Color.parseColor("#B5B5B5")),
                AbsoluteSizeSpan(12, true)
            )
        }
        // With neither content nor translation, the content view is hidden rather than shown
        // empty.
        if (builder.length == 0) {
            ViewUtils3.hide(binding.contentView)
        } else {
            ViewUtils3.show(binding.contentView)
            binding.contentView.text = builder
        }
        // Tag names already drawn as icon tags in the header are excluded here. Example: tagName
        // ["Fit", "Soft", "Warm"] with icon tag "Soft" gives "Fit · Warm". Blank names are
        // dropped.
        val set = detailInfo?.tagContentList?.mapNotNull { it?.tagName }?.filter {
            !it.isBlank()
        }?.toSet() ?: emptySet()
        val list = detailInfo?.tagName?.filter {
            !it.isBlank() && !set.contains(it)
        } ?: emptyList()
        if (list.isEmpty()) {
            ViewUtils3.hide(binding.tagsView)
        } else {
            ViewUtils3.show(binding.tagsView)
            binding.tagsView.text = list.joinToString(" · ")
        }
        // 等级标识
        if (reviewMetaInfo != null) {
            // The level badge is drawn only when the stats carry a level tag.
            val levelTagContent = reviewMetaInfo.odrLevelTagContent
            if (levelTagContent != null) {
                val levelTag = binding.levelTag
                // Badge colors come from server strings; the background falls back to transparent
                // and the name text to the main black text color.
                levelTag.tagBackground.setBackgroundColor(
                    ColorResolver.parseColor(levelTagContent.tagBackColor, android.R.color.transparent)
                )
                RoundCornerUtils.setRadius(levelTag.tagBackground, 3f)
                levelTag.levelName.text = levelTagContent.tagName
                Glide.with(levelTag.levelIcon).load(levelTagContent.tagIcon).into(levelTag.levelIcon)
                levelTag.levelName.setTextColor(ColorResolver.parseColor(levelTagContent.tagColor, R.color.base_txt_black_main))
            }
        }
    }

    /**
     * Does nothing when the listener is null. Otherwise it passes the review tag list with -1 and
     * logs a review click with scene 3. The empty display name leaves tag_name out of the event.
     */
    private fun onBuyerShowClick(
        listener: TagSelectionListener?,
        reviewMetaInfo: GoodsReviewMetaInfo?,
        mContext: FordealBaseActivity,
        it: View,
    ) {
        if (listener != null) {
            listener.onTagsSelected(reviewMetaInfo?.commentTagList, -1)
            traceReviewClick(mContext, SCENE_THREE, "")
        }
    }

    /**
     * Resets and fills a comment header: the user level icon with its dialog, then one tag view
     * per tagContentList entry in the flexbox, trimmed to the first flex line after layout. A null
     * comment clears the tags and hides the level icon.
     */
    @JvmStatic
    fun bindCommentDetail(data: CommentDetailInfo?, headerBinding: CommentHeaderBinding) {
        headerBinding.tagFlexbox.removeAllViews()
        headerBinding.info = data
        val levelIcon = data?.userInfoDTO?.levelIcon
        if (!levelIcon.isNullOrEmpty()) {
            ViewUtils3.show(headerBinding.levelIcon)
            ViewUtils3.show(headerBinding.levelIconLayout)
            Glide.with(headerBinding.levelIcon).load(levelIcon).into(headerBinding.levelIcon)
            val levelView = headerBinding.levelIconLayout
            // Clickability is turned off, the dialog opens, and LevelIconClickRestorer is posted
            // 1000 ms later, so repeated taps cannot stack dialogs.
            levelView.setOnClickListener {
                levelView.isClickable = false
                headerBinding.levelIconLayout.showUserLevelDialog()
                levelView.postDelayed(LevelIconClickRestorer(levelView), 1000L)
            }
        } else {
            ViewUtils3.hide(headerBinding.levelIcon)
            ViewUtils3.hide(headerBinding.levelIconLayout)
        }
        data?.tagContentList?.forEach { icon ->
            val tagBinding = ViewDataBindingBase2.inflate(LayoutInflater.from(headerBinding.root.context))
            tagBinding.setTagWithIcon(icon)
            headerBinding.tagFlexbox.addView(tagBinding.root)
        }
        // Posted so the trimming runs later, after the views just added have had a chance to be
        // laid out; flexLines reflects the last layout.
        headerBinding.tagFlexbox.post { limitTagsToFirstLine(headerBinding) }
    }

    // 标签只保留第一行
    private fun limitTagsToFirstLine(headerBinding: CommentHeaderBinding) {
        val flexLines = headerBinding.tagFlexbox.flexLines
        if (flexLines.size > 1) {
            val firstIndex = flexLines[1].firstIndex
            val group = headerBinding.tagFlexbox
            group.removeViews(firstIndex, group.childCount - firstIndex)
        }
    }

    /**
     * Opens the size chart screen with the chart and item id. The tapped view is passed along by
     * the click listener.
     */
    private fun openSizeChart(
        sizeChart: SizeChart,
        activity: androidx.fragment.app.FragmentActivity,
        info: ItemDetailInfo,
        it: View,
    ) {
        SizeChartActivity.launch(sizeChart, activity, info.id)
    }

    /**
     * Logs "review_click" with click_info. tag_name is added only when displayName is non-empty.
     */
    @JvmStatic
    fun traceReviewClick(mContext: FordealBaseActivity, clickInfo: String, displayName: String) {
        val json = HashMap<String, String>()
        json["click_info"] = clickInfo
        if (!TextUtils.isEmpty(displayName)) {
            json["tag_name"] = displayName
        }
        mContext.addTraceEvent("review_click", GsonHolder.get().toJson(json))
    }

    /**
     * Rebuilds a flexbox of 12 sp gray text chips in fixed order: "key: value" for each pair where
     * both are non-empty, then height in cm, weight in kg, and a "|" chip followed by the creation
     * time. Any null or empty argument simply drops its chips. Example: height "165" gives
     * "<height label>: 165cm".
     */
    @JvmStatic
    fun bindSkuDetailFlex(
        flexbox: FlexboxLayout,
        skuDetail: List<KeyValue>?,
        height: String?,
        weight: String?,
        createTime: String?,
    ) {
        flexbox.removeAllViews()
        val context: Context = flexbox.context
        if (skuDetail != null && skuDetail.isNotEmpty()) {
            skuDetail.forEach { i ->
                val (k, v) = i
                if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                    val textView = TextView(context)
                    textView.text = "$k: $v"
                    textView.setTextColor(context.resources.getColor(R.color.f_gray_mid))
                    textView.textSize = 12f
                    flexbox.addView(textView, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        }

        if (!TextUtils.isEmpty(height)) {
            val textView = TextView(context)
            textView.text = "${context.resources.getString(R.string.height)}: ${height}cm"
            textView.setTextColor(context.resources.getColor(R.color.f_gray_mid))
            textView.textSize = 12f
            flexbox.addView(textView, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        if (!TextUtils.isEmpty(weight)) {
            val textView = TextView(context)
            textView.text = "${context.resources.getString(R.string.weight)}: ${weight}kg"
            textView.setTextColor(context.resources.getColor(R.color.f_gray_mid))
            textView.textSize = 12f
            flexbox.addView(textView, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        if (!TextUtils.isEmpty(createTime)) {
            val textView = TextView(context)
            textView.text = "|"
            textView.setTextColor(context.resources.getColor(R.color.f_gray_mid))
            textView.textSize = 12f
            flexbox.addView(textView, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val createTimeView = TextView(context)
            createTimeView.text = createTime
            createTimeView.setTextColor(context.resources.getColor(R.color.f_gray_mid))
            createTimeView.textSize = 12f
            flexbox.addView(createTimeView, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * With expanded false the text collapses to maxLines lines, the expand view is shown, and a tap on either
     * view expands it. With expanded true the expand view is hidden, the text is capped at 10 lines and
     * both listeners are cleared, so expanding is one-way.
     */
    private fun applyEllipsis(view: TextView, maxLines: Int, expandView: View?, expanded: Boolean) {
        // Each collapse path installs listeners that call this function again with expanded true,
        // which clears them, so the expanded state is reached once per bind.
        if (!expanded) {
            view.maxLines = maxLines
            if (expandView != null) {
                ViewUtils3.show(expandView)
            }
            view.setOnClickListener {
                applyEllipsis(view, maxLines, expandView, true)
            }
            expandView?.setOnClickListener {
                applyEllipsis(view, maxLines, expandView, true)
            }
        } else {
            if (expandView != null) {
                ViewUtils3.hide(expandView)
            }
            view.maxLines = 10
            view.setOnClickListener(null)
            expandView?.setOnClickListener(null)
        }
    }

    /**
     * Builds a one-line brand row: an optional icon placeholder, the bold brand name, then the
     * sales text, a tab and the item id unless isNew. The icon is loaded into the placeholder
     * later. A pre-draw callback then measures the laid-out text and collapses it to lines with
     * expandView, or leaves it expanded. When sales text, icon and brand name are all blank, no
     * text is set, but the measuring callback still runs.
     */
    @JvmStatic
    @JvmOverloads
    fun applyBrandLine(
        textView: TextView,
        item: ItemDetailInfo,
        isNew: Boolean = false,
        expandView: View? = null,
        lines: Int = 1,
    ) {
        val salesText = ItemDetailTextUtils.buildSalesText(item.sellNum)
        val url = item.brandIcon ?: ""
        val brandName = item.brandName ?: ""
        if (!salesText.isBlank() || !url.isBlank() || !brandName.isBlank()) {
            val builder = SpannableStringBuilder()
            if (!url.isBlank()) {
                // Two spaces reserve index 0 for the icon's ImageSpan and leave a gap after it.
                builder.append("  ")
            }
            if (!brandName.isBlank()) {
                val len = builder.length
                builder.append("$brandName ")
                builder.setSpan(StyleSpan(Typeface.BOLD), len, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ColorResolver.getColor(R.color.base_txt_black_main)), len, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (!salesText.isBlank()) {
                // The gray, 0.8x-size spans start after the tab, so they cover only the item id.
                // With isNew true they cover an empty range.
                builder.append(salesText).append("\t")
                val start = builder.length
                if (!isNew) {
                    builder.append(item.id)
                }
                builder.setSpan(
                    ForegroundColorSpan(textView.context.resources.getColor(R.color.f_gray_mid)),
                    start,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(RelativeSizeSpan(0.8f), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            textView.text = builder

            if (!url.isBlank()) {
                val alwaysRetainTask = object : CustomDrawableTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: DrawableTransition<in Bitmap>?) {
                        // 按 14dp 高度等比缩放品牌图标
                        val targetHeight = ViewUtils3.dp(14)
                        val scaledBitmap = Bitmap.createScaledBitmap(
                            resource,
                            ((targetHeight + 0f) / resource.height * resource.width).toInt(),
                            targetHeight,
                            true
                        )
                        val imageSpan = ImageSpan(textView.context, scaledBitmap, DynamicDrawableSpan.ALIGN_BASELINE)
                        // The span covers the first placeholder space. The text is set again so
                        // the view shows the builder with the new span.
                        builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        textView.text = builder
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }
                }
                // The icon arrives asynchronously; clear and failure callbacks do nothing, so a
                // failed load leaves the blank placeholder.
                Glide.with(textView.context).asBitmap().load(url).into(alwaysRetainTask)
            }
        }
        // Waits until the TextView has a layout, returning true to let drawing continue. Then it
        // removes itself and decides: more lines than lines means collapse; exactly lines means
        // collapse only if the last line is already ellipsized; fewer means the expanded state,
        // which hides expandView. Example: lines = 1 and text wrapping to 2 lines collapses to 1
        // line with the expand view shown.
        textView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val layout = textView.layout ?: return true
                textView.viewTreeObserver.removeOnPreDrawListener(this)
                val linecount = layout.lineCount
                if (linecount > lines) {
                    applyEllipsis(textView, lines, expandView, false)
                } else if (linecount >= lines) {
                    // getEllipsisCount(lines - 1) needs lines ≥ 1; a positive count means the last
                    // allowed line already has hidden characters.
                    val ellipsisHideCount = layout.getEllipsisCount(lines - 1)
                    if (ellipsisHideCount > 0) {
                        applyEllipsis(textView, lines, expandView, false)
                    } else {
                        applyEllipsis(textView, lines, expandView, true)
                    }
                } else {
                    applyEllipsis(textView, lines, expandView, true)
                }
                // Returning false cancels this draw pass so the view redraws with the new maxLines
                // instead of flashing the unmeasured text.
                return false
            }
        })
    }

    /**
     * Shows the ship-from detail section and rebuilds one row per promised logistics option: name,
     * arrival text (gray prefix and green day range), price title and estimated cost. The subtitle
     * shows the calculated weight in grams and is set only while the fragment is attached. A null
     * option list leaves the container empty.
     */
    @JvmStatic
    fun ItemDetailFragment2.bindShipping(
        itemItemDetailOverviewBinding: ItemDetailDataBinding,
        shippingInfo: ShipDetailV2,
    ) {
        ViewUtils3.show(itemItemDetailOverviewBinding.shipFromDetailSection.root)
        itemItemDetailOverviewBinding.shipFromDetailSection.shipFromContainer.removeAllViews()
        val activity: Context? = activity
        if (activity != null) {
            itemItemDetailOverviewBinding.shipFromDetailSection.shipFromSubtitle.text =
                activity.getString(R.string.weight) + ": " + shippingInfo.calcWeight + "g"
        }
        shippingInfo.promiseLogisticsList?.forEachIndexed { index, promiseLogisticsDTO ->
            val freightBinding = BindingInflater.inflate<ItemLayoutFreightTypePriceBinding>(
                layoutInflater,
                R.layout.item_layout_freight_type_price,
                itemItemDetailOverviewBinding.shipFromDetailSection.shipFromContainer,
                false
            )
            // A row whose binding fails to inflate is skipped; later rows are still added.
            if (freightBinding != null) {
                freightBinding.nameText.text = promiseLogisticsDTO.logisticsName
                val text = SpannableStringBuilder()
                    .appendWithSpans(
                        promiseLogisticsDTO.estimatedDaysOfArrivalPre + " ",
                        ForegroundColorSpan(Color.parseColor("#999999")),
                    )
                    .appendWithSpans(
                        promiseLogisticsDTO.estimatedDaysOfArrival,
                        ForegroundColorSpan(Color.parseColor("#3FBF26")),
                    )
                freightBinding.arrivalText.text = text
                val list = shippingInfo.promiseLogisticsList
                // The last row's divider is made invisible rather than gone, so every row keeps
                // the same height.
                if (list != null && index == list.lastIndex) {
                    ViewUtils3.invisible(freightBinding.divider)
                } else {
                    ViewUtils3.show(freightBinding.divider)
                }
                freightBinding.priceTitleText.text = promiseLogisticsDTO.priceTitle
                freightBinding.priceText.text = promiseLogisticsDTO.estimatedCost?.estimatedShippingCostText
                itemItemDetailOverviewBinding.shipFromDetailSection.shipFromContainer.addView(freightBinding.root)
            }
        }
    }

    /**
     * Shows the prompt only when the item has a prompt and the first SKU coordinate is non-empty.
     * Example: ["", "M"] hides it, and ["red", "M"] shows it. An empty array counts as no
     * selection.
     */
    private fun onPromptChanged(dataBinding: ItemDetailDataBinding, item: ItemDetailInfo, selectedSkuCoord: Array<String>) {
        val first = selectedSkuCoord.firstOrNull()
        val noSelection = first == null || first.isEmpty()
        val skuSelector = dataBinding.skuSelector
        if (!item.prompt.isNullOrEmpty() && !noSelection) {
            ViewUtils3.show(skuSelector.promptView)
        } else {
            ViewUtils3.hide(skuSelector.promptView)
        }
    }

    /**
     * Adds an activity tag line to actTagSection and returns it. s1 is padded with two spaces on
     * each side, drawn on a rounded red background at 0.833x size, and followed by a space and s2
     * in normal text. Each line is MATCH_PARENT wide with a 4 dp bottom margin.
     */
    private fun addActTagView(fragment: ItemDetailFragment2, dataBinding: ItemDetailDataBinding, s1: String?, s2: String?): TextView {
        val tagView = TextView(fragment.requireContext())

        val green = "  $s1  "
        val builder = SpannableStringBuilder(StringBuilder(green).append(' ').append(s2).toString())

        // The background and size spans end at green.length, so only the padded s1 is styled and
        // s2 keeps the plain style.
        builder.setSpan(
            RoundedBackgroundSpan(
                Objects.requireNonNull(fragment.requireContext()),
                R.color.f_red,
                R.drawable.shape_detail_pro_tag_small
            ),
            0,
            green.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        builder.setSpan(RelativeSizeSpan(0.833f), 0, green.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        tagView.text = builder
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.bottomMargin = DensityUtils.dp2px(4f)
        dataBinding.actTagSection.addView(tagView, params)
        return tagView
    }

    /**
     * Logs the service id and then opens its detail dialog on the child fragment manager.
     */
    private fun onServiceItemClicked(fragment: ItemDetailFragment2, info: SaleServiceInfo, it: View) {
        fragment.addTraceEvent("detail_policy_item_clicked", GsonHolder.get().toJson(mapOf("id" to info.id)))
        ServiceDialog.newInstance(info).showSafely(fragment.childFragmentManager, "")
    }

    /**
     * Binds the overview block once per detail instance. It first assigns the view-model data to
     * the binding, then fills these sections in order: title, price and level stub; time-limited
     * activity stub; exposure events; activity tags; ship-from line and services; ship-detail and
     * prompt observers; the layout-time exposure; SKU selectors; specifications. Most sections
     * clear their container before adding views, so a rebind with a new detail does not duplicate
     * rows.
     */
    private fun bindOverviewItem(
        fragment: ItemDetailFragment2,
        viewHolder: BindingViewHolder4<ItemDetailDataBinding>,
        metaDataAdapter: MetaDataAdapter,
        position: Int,
        detail: ItemDetail,
    ) {
        // Identity check: only a different ItemDetail instance triggers a rebind.
        if (viewHolder.binding.itemDetail != null && viewHolder.binding.itemDetail === detail) {
            println("qrs 防止重复渲染 ${detail.itemGroupRes}")
            return
        }
        viewHolder.binding.itemDetail = detail
        viewHolder.binding.priceData = fragment.detailViewModel.priceState
        viewHolder.binding.setSkuViewModel(fragment.skuDialogViewModel)
        viewHolder.binding.setTitleData(fragment.detailViewModel.pageTitle)
        viewHolder.binding.setItemGroup(fragment.detailViewModel.itemGroupRes)
        viewHolder.binding.setRankData(fragment.detailViewModel.rankInfo)
        // The view-model data above is assigned even when the detail has no inner item and
        // everything below is skipped.
        val item = viewHolder.binding.itemDetail?.itemDetail ?: return
        val binding = viewHolder.binding

        val titleDescStub = binding.descStub
        // Stub pattern: an inflated stub is bound directly here. Otherwise the stub gets its
        // layout and PriceLevelInflateListener, which is handed the same detail, fragment, binding
        // and item, and is inflated at once.
        if (titleDescStub.isInflated) {
            val titleDescBinding = titleDescStub.binding as? ItemDetailTitleDescBinding
            if (titleDescBinding != null) {
                titleDescBinding.itemDetail = detail
                titleDescBinding.uiEvent = fragment.detailViewModel.priceState
                titleDescBinding.titleLiveData = fragment.detailViewModel.originalPrice
                titleDescBinding.clickListener = binding.clickHandler
                // isNew true leaves the item id out of the brand line. leftImage is the expand
                // view, so the pre-draw callback may show or hide it again after this bind.
                applyBrandLine(titleDescBinding.titleView, item, true, titleDescBinding.leftImage)
                if (!detail.comment?.totalCountStr.isNullOrEmpty()) {
                    fragment.addTraceEvent("event_detail_head_review_show", null)
                }
                titleDescBinding.lifecycleOwner = fragment.viewLifecycleOwner
                // Reset to black on every bind before the optional override, so a recycled view
                // does not keep a color configured for a previous item.
                titleDescBinding.priceView.setTextColor(titleDescBinding.priceView.context.getColor(R.color.f_black))

                val priceColor = detail.itemDetail?.itemActBasicInfoDO?.docConf?.priceColor
                if (priceColor != null && priceColor.isNotEmpty()) {
                    // A color string that cannot be parsed falls back to black.
                    titleDescBinding.priceView.setTextColor(
                        ColorParser.parseColorOrDefault(priceColor, titleDescBinding.priceView.context.getColor(R.color.f_black))
                    )
                }

                val builder = SpannableStringBuilder()
                var original = false
                // The struck-through original price appears only for discounted transfer-sale
                // items with a non-empty original price. The VAT note may follow it.
                if (ItemDetailTextUtils.hasMainPrice(fragment.detailViewModel.priceState.value?.priceText)) {
                    val itemInfo = detail.itemDetail
                    if (itemInfo != null && itemInfo.is_discount &&
                        detail.itemDetail?.transferSale == true &&
                        !fragment.detailViewModel.originalPrice.value.isNullOrEmpty()
                    ) {
                        builder.appendWithSpans(fragment.detailViewModel.originalPrice.value?.toString(), StrikethroughSpan())
                            .appendWithSpans(" ")
                        original = true
                    }
                    if (detail.showVatTip) {
                        builder.appendWithSpans(ResUtils.getString(R.string.vat_include))
                    }
                }
                // The struck-through original price goes to descView. Only the VAT note goes to
                // tagView. Example: a discounted transfer-sale item with original price "120" and
                // VAT shows "120 <vat note>" in descView, with only "120" struck through.
                if (builder.length == 0) {
                    ViewUtils3.hide(titleDescBinding.tagView)
                    ViewUtils3.hide(titleDescBinding.descView)
                } else {
                    if (original) {
                        ViewUtils3.show(titleDescBinding.descView)
                        ViewUtils3.hide(titleDescBinding.tagView)
                        titleDescBinding.descView.text = builder
                    } else {
                        ViewUtils3.hide(titleDescBinding.descView)
                        ViewUtils3.show(titleDescBinding.tagView)
                        titleDescBinding.tagView.text = builder
                    }
                }
                // A level of 0 or less, or a missing one, hides the level block. Level 3 shows
                // "3A" and three 16 dp star icons.
                val level = detail.itemDetail?.itemLevel ?: 0
                if (level <= 0) {
                    ViewUtils3.hide(titleDescBinding.rootLayout)
                } else {
                    ViewUtils3.show(titleDescBinding.rootLayout)
                    val levelText = detail.itemDetail?.itemLevel?.takeIf { it > 0 }?.toString()
                    ViewUtils3.bindText(titleDescBinding.originView, StringBuilder().append(levelText).append('A').toString())
                    setTextWeight(titleDescBinding.originView, 500, true)
                    // Old stars are removed before new ones are added, so a rebind does not double
                    // them.
                    titleDescBinding.bottomLayout.removeAllViews()
                    detail.itemDetail?.itemLevel?.takeIf { it > 0 }?.let { count ->
                        for (i in 0 until count) {
                            val star = ImageView(fragment.activity)
                            val params = ViewGroup.LayoutParams(ViewUtils3.dp(16), ViewUtils3.dp(16))
                            star.layoutParams = ViewGroup.LayoutParams(params)
                            star.setImageDrawable(ColorResolver.getDrawable(R.drawable.item_ic_rank_star))
                            titleDescBinding.bottomLayout.addView(star)
                        }
                    }
                    titleDescBinding.subtitleView.text = detail.itemDetail?.itemLevelSubtitle
                    setTextWeight(titleDescBinding.subtitleView, 500, true)
                    // leftImage is visible only when a level explanation exists; a tap on the
                    // level block goes to LevelExplanationClickListener.
                    titleDescBinding.rootLayout.setOnClickListener(LevelExplanationClickListener(detail, fragment))
                    titleDescBinding.leftImage.visibility =
                        if (!detail.itemDetail?.itemLevelExplanation.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }
        } else {
            titleDescStub.viewStub?.layoutResource = R.layout.item_detail_title_desc
            titleDescStub.setOnInflateListener(PriceLevelInflateListener(titleDescStub, detail, fragment, binding, item))
            titleDescStub.viewStub?.inflate()
        }

        // The activity card is picked by biz type. Since the stub inflates only once, the first
        // chosen layout stays. On later binds the as? cast returns null for any other layout, and
        // that card is not updated.
        val act = item.timeLimitedAct()
        if (act != null) {
            when (act.bizType()) {
                BizType.NONE -> {
                    if (act is ItemDetailInfo.ActivityInfo) {
                        val type = act.type
                        // Only activity types 1 and 2 draw a card; other types under BizType.NONE
                        // draw nothing.
                        if (type == 1) {
                            val activityStub = binding.actStub
                            if (activityStub.isInflated) {
                                val activityInfoBinding = activityStub.binding as? ItemDetailActivityInfoBinding
                                if (activityInfoBinding != null) {
                                    activityInfoBinding.itemDetail = item
                                    activityInfoBinding.clickListener = binding.clickHandler
                                    // Stopped before restarting so a rebind counts down to the new
                                    // expiry. LifecycleRegistry ignores adding an observer it
                                    // already has, so repeated addObserver calls do not register
                                    // the timer twice.
                                    activityInfoBinding.countdownView.stop()
                                    fragment.lifecycle.addObserver(activityInfoBinding.countdownView)
                                    // The NONE cases take the expiry from activity_info; the sale
                                    // cases below take it from itemActivityInfo.
                                    activityInfoBinding.countdownView.start(item.activity_info.expireTimeMillis())
                                    activityInfoBinding.countdownView.setInterface(SecKillCountdownEndListener(fragment, act))
                                }
                            } else {
                                activityStub.viewStub?.layoutResource = R.layout.item_detail_activity_info1
                                activityStub.setOnInflateListener(FlashSaleCountdownInflateListener(activityStub, item, binding, fragment, act))
                                activityStub.viewStub?.inflate()
                            }
                        } else if (type == 2) {
                            val activityStub = binding.actStub
                            if (activityStub.isInflated) {
                                val activityInfo2Binding = activityStub.binding as? ItemDetailActivityInfo2Binding
                                if (activityInfo2Binding != null) {
                                    activityInfo2Binding.itemDetail = item
                                    activityInfo2Binding.clickListener = binding.clickHandler
                                    activityInfo2Binding.countdownView.stop()
                                    fragment.lifecycle.addObserver(activityInfo2Binding.countdownView)
                                    activityInfo2Binding.countdownView.start(item.activity_info.expireTimeMillis())
                                    activityInfo2Binding.countdownView.setInterface(TimeLimitCountdownEndListener(fragment, act))
                                }
                            } else {
                                activityStub.viewStub?.layoutResource = R.layout.item_detail_activity_info2
                                activityStub.setOnInflateListener(GroupSaleCountdownInflateListener(activityStub, item, binding, fragment, act))
                                activityStub.viewStub?.inflate()
                            }
                        }
                    }
                }

                // Seckill card: same bind-or-inflate pattern, with DetailActCountdownListener as
                // the countdown callback.
                BizType.SEC_KILL -> {
                    val activityStub = binding.actStub
                    if (activityStub.isInflated) {
                        val secKillBinding = activityStub.binding as? ItemDetailSecKillBinding
                        if (secKillBinding != null) {
                            secKillBinding.itemDetailInfo = item
                            secKillBinding.clickListener = binding.clickHandler
                            secKillBinding.countdownView.stop()
                            fragment.lifecycle.addObserver(secKillBinding.countdownView)
                            secKillBinding.countdownView.start(item.itemActivityInfo.expireTimeMillis())
                            secKillBinding.countdownView.setInterface(DetailActCountdownListener(fragment, act, secKillBinding, item))
                        }
                    } else {
                        activityStub.viewStub?.layoutResource = R.layout.item_detail_activity_sec_kill
                        activityStub.setOnInflateListener(SecKillCountdownInflateListener(activityStub, item, binding, fragment, act))
                        activityStub.viewStub?.inflate()
                    }
                }

                // Category seckill and flash sale share a layout. Colors from the activity
                // document config are applied only when parseColorOrNull parses them, so an
                // invalid string leaves the current color in place.
                BizType.CAT_SEC_KILL, BizType.CAT_FLASH_SALE -> {
                    val activityStub = binding.actStub
                    if (activityStub.isInflated) {
                        val catSecKillBinding = activityStub.binding as? ItemDetailCatSecKillBinding
                        if (catSecKillBinding != null) {
                            catSecKillBinding.itemDetailInfo = item
                            catSecKillBinding.clickListener = binding.clickHandler
                            catSecKillBinding.viewModel = fragment.detailViewModel
                            catSecKillBinding.lifecycleOwner = fragment.viewLifecycleOwner
                            catSecKillBinding.countdownTimer.stop()
                            // 使用文档配置
                            val config = item.itemActivityInfo?.docConfig
                            if (config != null) {
                                config.timeColor.parseColorOrNull()?.let {
                                    val drawable = GradientDrawable()
                                    drawable.setColor(it)
                                    // The countdown digit background is a solid 2 dp rounded
                                    // rectangle in the configured time color.
                                    drawable.cornerRadius = DensityUtils.dp2px(2f).toFloat()
                                    catSecKillBinding.countdownTimer.setTimeBg(drawable)
                                }
                                config.timeInfoColor.parseColorOrNull()?.let {
                                    catSecKillBinding.countdownTimer.setTextColor(it)
                                }
                                config.priceColor.parseColorOrNull()?.let {
                                    catSecKillBinding.tvPrice.setTextColor(it)
                                }
                                // The tips color is also used for the item name and the countdown
                                // separators.
                                config.tipsColor.parseColorOrNull()?.let {
                                    catSecKillBinding.tvSecKillDiscount.setTextColor(it)
                                    catSecKillBinding.tvItemName.setTextColor(it)
                                    catSecKillBinding.countdownTimer.setDotColor(it)
                                }
                            }
                            val lifecycle: Lifecycle? = fragment.lifecycle
                            if (lifecycle != null) {
                                lifecycle.addObserver(catSecKillBinding.countdownTimer)
                            }
                            catSecKillBinding.countdownTimer.start(item.itemActivityInfo.expireTimeMillis())
                            catSecKillBinding.countdownTimer.setInterface(DetailActCountdownRestartListener(fragment, act, catSecKillBinding, item))
                        }
                    } else {
                        activityStub.viewStub?.layoutResource = R.layout.item_detail_activity_cat_sec_kill
                        activityStub.setOnInflateListener(SecKillPriceInflateListener(activityStub, item, binding, fragment, act))
                        activityStub.viewStub?.inflate()
                    }
                }

                // Brand seckill and the second flash-sale type share the countdown card. Its
                // config also styles the status text.
                BizType.BRAND_SEC_KILL, BizType.CAT_FLASH_SALE_2 -> {
                    val activityStub = binding.actStub
                    if (activityStub.isInflated) {
                        val secKillCardBinding = activityStub.binding as? SecKillCardBinding
                        if (secKillCardBinding != null) {
                            secKillCardBinding.setItemInfo(item)
                            secKillCardBinding.setClickListener(binding.clickHandler)
                            secKillCardBinding.setViewModel(fragment.detailViewModel)
                            secKillCardBinding.lifecycleOwner = fragment.viewLifecycleOwner
                            secKillCardBinding.countdownView.stop()
                            // 使用文档配置
                            val config = item.itemActivityInfo?.docConfig
                            if (config != null) {
                                config.timeColor.parseColorOrNull()?.let {
                                    val drawable = GradientDrawable()
                                    drawable.setColor(it)
                                    drawable.cornerRadius = DensityUtils.dp2px(2f).toFloat()
                                    secKillCardBinding.countdownView.setTimeBg(drawable)
                                }
                                config.timeInfoColor.parseColorOrNull()?.let {
                                    secKillCardBinding.countdownView.setTextColor(it)
                                }
                                config.priceColor.parseColorOrNull()?.let {
                                    secKillCardBinding.priceView.setTextColor(it)
                                }
                                config.tipsColor.parseColorOrNull()?.let {
                                    secKillCardBinding.statusTipsView.setTextColor(it)
                                    secKillCardBinding.originalPriceView.setTextColor(it)
                                    secKillCardBinding.countdownView.setDotColor(it)
                                }
                                config.statusTextColor.parseColorOrNull()?.let {
                                    secKillCardBinding.statusTextView.setTextColor(it)
                                }
                            }
                            fragment.lifecycle.addObserver(secKillCardBinding.countdownView)
                            secKillCardBinding.countdownView.start(item.itemActivityInfo.expireTimeMillis())
                            secKillCardBinding.countdownView.setInterface(DetailActCountdownResetListener(fragment, act, secKillCardBinding, item))
                        }
                    } else {
                        activityStub.viewStub?.layoutResource = R.layout.item_detail_activity_cd
                        activityStub.setOnInflateListener(SecKillCardInflateListener(activityStub, item, binding, fragment, act))
                        activityStub.viewStub?.inflate()
                    }
                }

                // Zero-buy and new-user-coupon cards have no countdown.
                // DescriptionLineCheckRunnable runs on the follow-and-shop view once it has been
                // laid out.
                BizType.ZERO_BUY, BizType.NEW_USER_COUPON -> {
                    val activityStub = binding.actStub
                    if (activityStub.isInflated) {
                        val newUserCouponBinding = activityStub.binding as? ItemDetailActivityNewUserCouponBinding
                        if (newUserCouponBinding != null) {
                            newUserCouponBinding.itemDetail = item
                            newUserCouponBinding.viewModel = fragment.detailViewModel
                            newUserCouponBinding.lifecycleOwner = fragment.viewLifecycleOwner
                            val view = newUserCouponBinding.tvFollowAndShop
                            OnLayoutRunner.runOnLayout(view, DescriptionLineCheckRunnable(view, newUserCouponBinding))
                        }
                    } else {
                        activityStub.viewStub?.layoutResource = R.layout.item_detail_activity_new_user_coupon
                        activityStub.setOnInflateListener(DescriptionInflateListener(activityStub, item, fragment))
                        activityStub.viewStub?.inflate()
                    }
                }

                // The prime-price card is opened through a click on its root, handled by
                // TimeLimitActClickListener.
                BizType.PRIME_PRICE -> {
                    val activityStub = binding.actStub
                    if (activityStub.isInflated) {
                        val primePriceBinding = activityStub.binding as? ItemDetailPrimePriceBinding
                        if (primePriceBinding != null) {
                            primePriceBinding.itemDetailInfo = item
                            primePriceBinding.viewModel = fragment.detailViewModel
                            primePriceBinding.lifecycleOwner = fragment.viewLifecycleOwner
                            primePriceBinding.root.setOnClickListener(TimeLimitActClickListener(act, fragment))
                        }
                    } else {
                        activityStub.viewStub?.layoutResource = R.layout.item_detail_activity_prime_price
                        activityStub.setOnInflateListener(PrimePriceInflateListener(activityStub, item, fragment, act))
                        activityStub.viewStub?.inflate()
                    }
                }

                else -> {
                }
            }
        }

        // Exposure events here fire on every bind that is not skipped, not only the first one.
        val brandName = item.brandName
        if (brandName != null && !brandName.isBlank()) {
            fragment.addTraceEvent(
                "Detail_BrandName_exposure",
                GsonHolder.get().toJson(mapOf("itemId" to item.id, "shopId" to item.shop_id))
            )
        }
        val bannerImg = detail.banner?.img
        if (bannerImg != null && !bannerImg.isBlank()) {
            fragment.addTraceEvent("middle_banner_show", "")
        }
        // Rebuilds activity tags, but only when the list is non-empty. Show type 2 gives one tag
        // per distinct text, with its showText from tagExtra. Show types 3 and 4 are merged and
        // deduplicated by text, so "Free ship" under both gives one tag, and blank texts are
        // dropped. For these tags, showText is read from the JSON in tagExtra "desc".
        val actInfoTagList = item.itemDetailActTagInfo?.actInfoTagList
        if (actInfoTagList != null && actInfoTagList.isNotEmpty()) {
            binding.actTagSection.removeAllViews()

            val json = JsonParser()
            val addTag = { name: String?, text: String? -> addActTagView(fragment, binding, name, text) }
            // groupBy keeps the order of first appearance, so tags come out in server order.
            val byShowType = actInfoTagList.groupBy { it.showType }
            byShowType[2]?.let { list ->
                list.groupBy { it.text }.forEach {
                    val tag = it.value.firstOrNull()
                    addTag(it.key, tag?.tagExtra?.get("showText"))
                }
            }
            // 合并展示规则 3 4 不要重复
            byShowType.filter { it.key == 3 || it.key == 4 }
                .values
                .flatten()
                .groupBy { it.text }
                .filter { !it.key.isBlank() && it.value.isNotEmpty() }
                .forEach {
                    var text = ""
                    try {
                        val tag = it.value.firstOrNull()
                        val desc = tag?.tagExtra?.get("desc")
                        // A null desc, malformed JSON, a non-object root or a missing showText
                        // throws here; the catch keeps the text empty and the tag is still added.
                        val showTextJson = json.parse(desc) as JsonObject
                        text = showTextJson.get("showText").asString
                    } catch (e: Exception) {
                    }
                    addTag(it.key, text)
                }
        }
        val textView = binding.shipFromSection.shipFromTime
        // With a ship flag image, ShipTextImageTarget receives the loaded bitmap for the text
        // view, and only while an activity is attached. Without a flag the plain first line is
        // shown.
        val shipFlag = item.ship?.shipFlag
        if (shipFlag != null && !shipFlag.isBlank()) {
            val target = ShipTextImageTarget(fragment, item, textView)
            val activity = fragment.activity
            if (activity != null) {
                Glide.with(activity).asBitmap().load(shipFlag).into(target)
            }
        } else {
            textView.text = item.ship?.line1 ?: ""
        }
        // The ship-from section is shown only when a first line exists.
        if (!item.ship?.line1.isNullOrEmpty()) {
            ViewUtils3.show(binding.shipFromSection.root)
        }
        // Service rows are rebuilt each bind; a tap logs the service id and opens its dialog.
        binding.serviceSection.removeAllViews()
        item.serviceInfos?.forEach { i ->
            val serviceBinding = BindingInflater.inflate<CellItemDetailServiceBinding>(
                fragment.layoutInflater,
                R.layout.cell_item_detail_service,
                binding.serviceSection,
                false
            )
            serviceBinding.item = i
            serviceBinding.root.setOnClickListener {
                onServiceItemClicked(fragment, i, it)
            }
            binding.serviceSection.addView(serviceBinding.root)
        }

        // Observers are tied to the view lifecycle, so they stop when the fragment's view is
        // destroyed. An earlier observer registered for this holder is removed first.
        rebindObserver(fragment.detailViewModel.shipDetail, fragment.viewLifecycleOwner, binding.shipFromDetailSection.root, Observer {
            fragment.bindShipping(binding, it)
        })
        rebindObserver(fragment.detailViewModel.selectedSkuCoord, fragment.viewLifecycleOwner, binding.skuSelector.promptView, Observer {
            onPromptChanged(binding, item, it)
        })
        val shopTitle = detail.shopLevel?.title
        if (shopTitle != null && !shopTitle.isBlank()) {
            fragment.addTraceEvent(
                "ProductDetail_ShopType_exposure",
                GsonHolder.get().toJson(mapOf("itemId" to item.id, "shopId" to item.shop_id))
            )
        }
        val root = binding.root
        // Exposure tracking is deferred until the root has been laid out.
        OnLayoutRunner.add(root, Runnable { with(fragment) { binding.trackExposure() } })

        val skuInfo = detail.skuInfo
        // Single products skip the SKU selector. A special-sale-restricted item gets inline
        // selectors for the first dimension, group items, the second dimension and the moq
        // dimension. Any other item gets a row of first-dimension thumbnails that opens the SKU
        // dialog.
        if (skuInfo != null && !skuInfo.isSingleProduct()) {
            val skuSelector = binding.skuSelector
            skuSelector.viewModel = fragment.skuDialogViewModel

            if (fragment.detailViewModel.isSpecialSaleRestricted.value == true) {
                fragment.skuDialogViewModel.skuInfo?.sku_attrs?.let { attrList ->
                    val context = fragment.context
                    // Logs exposure of every attribute with scene 2.
                    traceSkuAttributeExposure(context as? ActivityAware, SCENE_TWO, fragment.detailViewModel.itemId, attrList)
                }
                val adapter = createFragmentBindingWithHandlers<SkuValue, ViewDataBinding>(
                    fragment,
                    R.layout.item_detail_overview_sku_first_dimen,
                    emptyDiffCallback(),
                    createBinder { gy, holder ->
                        createFirstDimenSkuItem(fragment, item, skuSelector, gy, holder)
                    })
                // The first dimension is the first attribute whose type is not -999; a null list
                // leaves the adapter empty.
                val firstDimen = skuSelector.viewModel?.skuInfo?.sku_attrs?.filter {
                    it.type != -999
                }?.firstOrNull()?.list
                adapter.submitList(firstDimen)
                skuSelector.skuList.adapter = adapter
                if (!item.prompt.isNullOrEmpty()) {
                    // The warning icon replaces the first of two leading spaces, drawn 14 dp
                    // square and centered on the text.
                    val promptText = SpannableString("  " + item.prompt)
                    val drawable = fragment.resources.getDrawable(R.drawable.detail_icon_warn)
                    drawable.setBounds(0, 0, ViewUtils3.dp(14), ViewUtils3.dp(14))
                    promptText.setSpan(CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    skuSelector.promptView.text = promptText
                }
                // 绑定拼团数据
                val adapterGroup = createFragmentBindingWithHandlers<Any?, ViewDataBinding>(
                    fragment,
                    R.layout.item_detail_overview_group_item,
                    emptyDiffCallback(),
                    createBinder { gy, holder ->
                        createGroupItem(fragment, detail, gy, holder)
                    })
                // Only the items of the first group style are listed.
                skuSelector.itemGroup?.value?.styles?.firstOrNull()?.items?.let {
                    adapterGroup.submitList(it)
                }
                skuSelector.groupList.adapter = adapterGroup

                // The second dimension is the second attribute whose type is not -999; without
                // one, the second list and size chart tags are left unchanged.
                skuSelector.viewModel?.skuInfo?.sku_attrs?.filter {
                    it.type != -999
                }?.getOrNull(1)?.list?.let { secDimen ->
                    if (skuSelector.secondDimenList.layoutManager == null) {
                        val flexboxLayoutManager = FlexboxLayoutManager(fragment.requireContext())
                        flexboxLayoutManager.flexDirection = 0
                        flexboxLayoutManager.flexWrap = 1
                        flexboxLayoutManager.justifyContent = 0
                        skuSelector.secondDimenList.layoutManager = flexboxLayoutManager
                        val isRtl = ViewExt.isRtl(fragment.requireContext())
                        skuSelector.secondDimenList.addItemDecoration(GridSpacingDecoration3(isRtl, padding = 4f))
                    }
                    val skuValueBindings = createFragmentBindingWithHandlers<SkuValue, ViewDataBinding>(
                        fragment,
                        R.layout.item_detail_overview_sku_second_dimen,
                        emptyDiffCallback(),
                        createBinder { gy, holder ->
                            createSecondDimenSkuItem(fragment, item, skuSelector, gy, holder)
                        })
                    skuValueBindings.submitList(secDimen)
                    skuSelector.secondDimenList.adapter = skuValueBindings
                    skuSelector.sizeChartList.adapter = fragment.getTagsResource()
                }
                // moqPosition indexes the unfiltered attribute list, unlike the filtered 0 and 1
                // used for the other dimensions. When no attribute has type -999 it is -1,
                // getOrNull returns null, and the section is hidden.
                val moqPosition = skuSelector.viewModel?.skuInfo?.sku_attrs?.indexOfFirst {
                    it.type == -999
                } ?: -1
                val moqItem = skuSelector.viewModel?.skuInfo?.sku_attrs?.getOrNull(moqPosition)
                if (moqItem == null) {
                    ViewUtils3.hide(skuSelector.commonDimen.root)
                }
                if (moqItem != null) {
                    ViewUtils3.show(skuSelector.commonDimen.root)
                    skuSelector.commonDimen.titleView.text = moqItem.title
                    val rv = skuSelector.commonDimen.recyclerView
                    // Grid setup happens once per list: 3 columns, no fixed size, no nested
                    // scrolling.
                    if (rv.layoutManager == null) {
                        rv.layoutManager = GridLayoutManager(fragment.context, 3)
                        rv.setHasFixedSize(false)
                        rv.isNestedScrollingEnabled = false
                        rv.addItemDecoration(SkuItemDecoration(fragment.context))
                    }
                    // The moq adapter is created only when the list has none, so later binds keep
                    // the first list.
                    if (rv.adapter == null) {
                        val moqAdapter = newFragmentBinding<SkuValue, ViewDataBinding>(
                            fragment,
                            R.layout.item_detail_overview_moq_dimen,
                            emptyDiffCallback(),
                            createBinder { gy, holder ->
                                createMoqItem(fragment, item, skuSelector, moqPosition, gy, holder)
                            },
                            null,
                            { holder -> (holder.binding as ItemDetailOverviewMoqBinding).selectedSkuCoord = fragment.detailViewModel.selectedSkuCoord },
                            null
                        )
                        moqAdapter.submitList(moqItem.list)
                        rv.adapter = moqAdapter
                    }
                }
            } else {
                // 普通商品
                val firstDimenImgs = detail.firstDimenImgs
                if (firstDimenImgs != null && firstDimenImgs.isNotEmpty()) {
                    skuSelector.firstDimenImages.removeAllViews()
                    // 按屏幕宽度计算可显示的最大图片数量
                    val displayCount = ((DensityUtils.getScreenWidth() * 0.936f + DensityUtils.dp2px(8f)).toInt() /
                            DensityUtils.dp2px(66f)).coerceAtMost(firstDimenImgs.size)
                    if (displayCount > 0) {
                        for (index in 0 until displayCount) {
                            val itemBinding = ItemDetailSkuFirstDimenBinding.inflate(
                                fragment.layoutInflater,
                                skuSelector.firstDimenImages,
                                false
                            )
                            itemBinding.itemDetail = detail
                            itemBinding.skuSummary = firstDimenImgs[index]
                            skuSelector.firstDimenImages.addView(itemBinding.container)

                            // 除最后一个图片外，添加右边距
                            if (index != displayCount - 1) {
                                (itemBinding.container.layoutParams as? LinearLayoutCompat.LayoutParams)?.let {
                                    it.marginEnd = DensityUtils.dp2px(8f)
                                }
                            }
                            // A tap opens the SKU dialog with this thumbnail's index preselected.
                            itemBinding.container.setOnClickListener {
                                onFirstDimenImageClick(skuSelector, fragment, index, it)
                            }
                        }
                    }
                }
            }
        }

        binding.specContainer.removeAllViews()
        item.specifications?.forEach { i ->
            val specBinding = ItemDetailSpecBinding.inflate(fragment.layoutInflater)
            if (specBinding != null) {
                specBinding.keyValue = i
                ViewUtils.setRoundedOutline(specBinding.root, 4)
                binding.specContainer.addView(
                    specBinding.root,
                    FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
        }
    }

    /**
     * Both the tapped thumbnail and the whole selector are made unclickable through
     * disableClickFor before the dialog opens, so a double tap cannot open two dialogs. The event
     * comes from the view's tag.
     */
    private fun onFirstDimenImageClick(skuSelector: BaseSkuDialogBinding, fragment: ItemDetailFragment2, index: Int, it: View) {
        ViewExt.disableClickFor(it)
        ViewExt.disableClickFor(skuSelector.contentContainer)
        // 打开 SKU 弹窗并预选该规格
        with(ItemDetailSkuDialogs) { fragment.showSkuDialog(fragment.detailViewModel, intArrayOf(index), true) }

        ViewExt.addTraceEventFromTag(it)
    }

    /**
     * Returns the click handler for a first-dimension chip. A selected chip clears dimension 0 by
     * selecting "", and an unselected chip selects its id. Then the selection state is refreshed.
     * The trace reports select "1" when the chip was unselected before the tap.
     */
    private fun createFirstDimenSkuItem(
        fragment: ItemDetailFragment2,
        info: ItemDetailInfo,
        skuSelector: BaseSkuDialogBinding,
        gy: androidx.recyclerview.widget.RecyclerView.Adapter<*>,
        viewHolder: BindingViewHolder4<*>,
    ): ItemBinder<ViewDataBinding> {
        return ClickActionHolder { itemBinder: ItemBinder<ViewDataBinding>, view: View ->
            ViewExt.disableClickFor(view)
            val v = (itemBinder.holder.binding as ItemDetailOverviewSkuFirstDimenBinding).skuValue
            if (v != null) {
                val isNotSelected = !v.selected.get()
                traceSkuAttributeClick(fragment.context as? ActivityAware, SCENE_TWO, info.id, isNotSelected, v.id)
                skuSelector.viewModel?.selectDimension(0, if (v.selected.get()) "" else v.id)
                skuSelector.viewModel?.refreshSelectionState()
            }
        }
    }

    /**
     * Returns the click handler for a group item. An unselected item reloads the detail with its
     * id and the current ctm; tapping the selected item does nothing.
     */
    private fun createGroupItem(
        fragment: ItemDetailFragment2,
        detail: ItemDetail,
        gy: androidx.recyclerview.widget.RecyclerView.Adapter<*>,
        viewHolder: BindingViewHolder4<*>,
    ): ItemBinder<ViewDataBinding> {
        return ClickActionHolder { itemBinder: ItemBinder<ViewDataBinding>, view: View ->
            ViewExt.disableClickFor(view)
            val dto = (itemBinder.holder.binding as ItemDetailOverviewGroupItemBinding).groupItem
            if (dto != null) {
                if (!dto.selected.get()) {
                    fragment.detailViewModel.refreshItemDetail(dto.getId(), detail.itemDetail?.ctm)
                }
            }
        }
    }

    /**
     * Same toggle as the first dimension, applied to dimension index 1.
     */
    private fun createSecondDimenSkuItem(
        fragment: ItemDetailFragment2,
        info: ItemDetailInfo,
        skuSelector: BaseSkuDialogBinding,
        gy: androidx.recyclerview.widget.RecyclerView.Adapter<*>,
        viewHolder: BindingViewHolder4<*>,
    ): ItemBinder<ViewDataBinding> {
        return ClickActionHolder { itemBinder: ItemBinder<ViewDataBinding>, view: View ->
            ViewExt.disableClickFor(view)
            val v = (itemBinder.holder.binding as ItemDetailSkuSecondDimenBinding).skuValue
            if (v != null) {
                val isNotSelected = !v.selected.get()
                traceSkuAttributeClick(fragment.context as? ActivityAware, SCENE_TWO, info.id, isNotSelected, v.id)
                skuSelector.viewModel?.selectDimension(1, if (v.selected.get()) "" else v.id)
                skuSelector.viewModel?.refreshSelectionState()
            }
        }
    }

    /**
     * Same toggle, applied at moqPosition, the raw index of the moq attribute.
     */
    private fun createMoqItem(
        fragment: ItemDetailFragment2,
        info: ItemDetailInfo,
        skuSelector: BaseSkuDialogBinding,
        moqPosition: Int,
        gy: androidx.recyclerview.widget.RecyclerView.Adapter<*>,
        viewHolder: BindingViewHolder4<*>,
    ): ItemBinder<ViewDataBinding> {
        return ClickActionHolder { itemBinder: ItemBinder<ViewDataBinding>, view: View ->
            ViewExt.disableClickFor(view)
            val v = (itemBinder.holder.binding as ItemDetailOverviewMoqBinding).skuValue
            if (v != null) {
                val isNotSelected = !v.selected.get()
                traceSkuAttributeClick(fragment.context as? ActivityAware, SCENE_TWO, info.id, isNotSelected, v.id)
                skuSelector.viewModel?.selectDimension(moqPosition, if (v.selected.get()) "" else v.id)
                skuSelector.viewModel?.refreshSelectionState()
            }
        }
    }

    /**
     * 追踪SKU属性点击事件
     */
    @JvmStatic
    fun traceSkuAttributeClick(
        page: ActivityAware?,
        scene: String,
        itemId: String,
        isSelect: Boolean,
        attributeKey: String,
    ) {
        // "select" is "1" for a selection and "0" for a deselection, as computed by the caller.
        EventCenter.getInstance().logEvent(
            page,
            "event_sku_attribute_click",
            GsonHolder.get().toJson(
                mapOf(
                    "goodsId" to itemId,
                    "scene" to scene,
                    "select" to if (isSelect) "1" else "0",
                    "attributeKey" to attributeKey
                )
            )
        )
    }

    /**
     * 追踪SKU属性曝光事件
     */
    @JvmStatic
    fun traceSkuAttributeExposure(
        page: ActivityAware?,
        scene: String,
        itemId: String,
        attrs: List<SkuAttr>,
    ) {
        // "datas" maps each attribute's index to the string form of its value keys. Example: keys
        // [a, b] at index 0 give {"0": "[a, b]"}; a null list gives "null".
        val jsonObject = JsonObject()
        jsonObject.addProperty("goodsId", itemId)
        jsonObject.addProperty("scene", scene)
        val datasObject = JsonObject()
        attrs.forEachIndexed { index, skuAttr ->
            datasObject.addProperty(index.toString(), skuAttr.nvalue?.map { it.key }.toString())
        }
        jsonObject.add("datas", datasObject)

        EventCenter.getInstance().logEvent(
            page,
            "event_sku_attribute_exposure",
            GsonHolder.get().toJson(jsonObject)
        )
    }
}
