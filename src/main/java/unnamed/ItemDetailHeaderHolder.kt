/*
 * Binds an ItemDetail to a product-detail header: an image banner with a page counter, an optional
 * notice, the id and title, an optional origin link and a discount group. The banner adapter is
 * created lazily and attached in init, together with a page listener that rewrites the counter on
 * each page change. bind returns early when an equal item is already bound; otherwise it picks a
 * square or 3:4 banner from the first image's size, refills the adapter and shows or hides each
 * section. Showing and clicking the origin link each log an EventCenter event carrying the item id
 * as JSON.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.CommonItem
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.ui.home.OriginItemWebActivity
import com.brimeto.base.utils.appendWithSpans
import com.youth.banner.listener.OnPageChangeListener

class ItemDetailHeaderHolder(view: View) : BindingViewHolder<ItemDetailHeaderBinding>(view) {

    /**
     * Built on first access, which is the setAdapter call in init, so the banner and bind share
     * one instance.
     */
    val adapter : GoodsImageBannerAdapter by lazy {
        createAdapter()
    }

    init {

        binding.bannerView.setAdapter(adapter)
        binding.bannerView.setIndicator(binding.bannerIndicator, false)

        binding.bannerView.addOnPageChangeListener(object : OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                // The counter is 1-based and uses the banner adapter's realCount, so moving to the
                // third of five images shows "3/5".
                binding.pageIndicatorText.text = "${position + 1}/${binding.bannerView.adapter.realCount}"
                Log.e("jdoe", "${hashCode()}:$position")
            }
        })
        binding.underlineText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.underlineText.paint.isAntiAlias = true
    }

    private fun createAdapter(): GoodsImageBannerAdapter {
        return GoodsImageBannerAdapter(arrayListOf())
    }

    private fun showOriginTip(view: View) {
        val ctx = itemView.context
        // Requires the holder's context to be an Activity; the tip is anchored to originAnchor.
        val tip = GuideTip.with(ctx as Activity)
                .addComponent(GuideComponent.Builder().setAnchorView(binding.originAnchor)
                .setLayoutId(R.layout.item_origin_estimated_tip)
                .setPosition(3)
                .build())
        tip.setMode(0)
        tip.show()
    }

    @SuppressLint("SetTextI18n")
    fun bind(itemDetail: ItemDetail, onItemClick : ((Int)->Unit)? = null) {
        // Compared with ==, so rebinding an equal item keeps the views and click listeners set by
        // the earlier bind.
        if (binding.item == itemDetail) return
        binding.item = itemDetail
        val detail = itemDetail.itemDetail
        val imgs = detail?.headPics ?: listOf()
        val size = parseFirstSize(imgs.firstOrNull())
        // The ratio is width over height of the first image. A missing or non-positive size gives
        // 1, which is square. For example, 800x1000 gives 0.8, which is below 0.9, so the banner
        // becomes 3:4.
        val ratio = if (size.first <= 0 || size.second <= 0) 1000f / 1000f else 1f * size.first / size.second.toFloat()
        if (ratio >= 0.9) {
            (binding.bannerView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,1:1"
        } else {
            (binding.bannerView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,3:4"
        }

        // Uses the banner's current page clamped to 0 and the new image count, so a fresh banner
        // with three images shows "1/3".
        binding.pageIndicatorText.text = "${binding.bannerView.currentItem.coerceAtLeast(0) + 1}/${imgs.size}"
        adapter.itemClickListener = onItemClick
        adapter.tag = detail?.id

        val realData = ArrayList<CommonItem>().apply {
            addAll(imgs.map { CommonItem(1, it) })
        }

        adapter.replaceData(realData)

        if (detail?.itemOriginInfo?.originNotice.isNullOrEmpty()) {
            binding.noticeText.hide()
        } else {
            binding.noticeText.show()
            binding.noticeText.text = SpannableStringBuilder()
                    .appendIcon(ColorResolver.drawableOf(R.drawable.item_ic_notice))
                    .appendWithSpans(" ${detail?.itemOriginInfo?.originNotice}")
        }

        binding.itemIdText.text = detail?.id
        if (detail != null) {
            binding.titleText.bindText(getDisplayTitle(detail))
        }

        // Hidden first so a link left from a previously bound item does not stay visible when the
        // new item has none.
        binding.originLinkText.hide()
        detail?.itemOriginInfo?.realOriginLink?.takeIf { it.isNotBlank() }?.let { link ->
            binding.originLinkText.show()

            // With no visible title, the link's end is re-anchored to the start of the item id so
            // both share one row.
            if (binding.titleText.visibility != View.VISIBLE)  {
                // 如果没有title, 把 origin link 跟 itid 第一行放一起
                binding.rootLayout.setConstraintSet(ConstraintSet().apply {
                    clone(binding.rootLayout)
                    clear(binding.originLinkText.id, ConstraintSet.END)
                    connect(binding.originLinkText.id, ConstraintSet.END, binding.itemIdText.id, ConstraintSet.START)
                })
            }

            binding.originLinkText.text = SpannableStringBuilder()
                    .appendWithSpans(ViewUtils2.getStringRes(R.string.from) + " ")
                    .appendWithSpans(link, ForegroundColorSpan(Color.parseColor("#033B71")))
            binding.originLinkText.setOnClickListener {
                onOriginLinkClick(link, itemDetail, it)
            }
            // Logged on every bind that shows a non-blank link.
            EventCenter.instance.logEvent(null, "detail_vendor_title_link_show",
                    GsonHolder.gson.toJson(mapOf("itemId" to detail?.id)))
        }

        val discountPriceText = detail?.display_discount_price_text
        if (discountPriceText.isNullOrEmpty()) {
            binding.discountGroup.hide()
        } else {
            binding.discountPriceText.text = detail?.display_discount_price_text
            binding.discountGroup.show()
        }
        // Reassigned on every non-skipped bind; the clicked view is passed on but the tip anchors
        // to originAnchor.
        binding.originTipButton.setOnClickListener { showOriginTip(it) }
    }

    private fun onOriginLinkClick(link: String, itemDetail: ItemDetail, view: View) {
        OriginItemWebActivity.start(view.context, link = link, scene = "goods_origin")
        EventCenter.instance.logEvent(null, "detail_vendor_title_link_click",
                GsonHolder.gson.toJson(mapOf("itemId" to itemDetail.itemDetail?.id)))
    }
}
