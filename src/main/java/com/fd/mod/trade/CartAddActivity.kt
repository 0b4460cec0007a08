/*
 * Shows a grid of items that can be added to the cart, together with the amount still missing (the
 * gap) and the current total, and lets the list be narrowed by price tags. start() packs the gap,
 * total, item ids, pid, currency template and warehouse into the intent, and onCreate copies them
 * into AddOneViewModel, builds the views, observes the model's LiveData and asks for the first
 * page. Paging, tag changes and retries all go through requestData or initData. Their results come
 * back through pageResult, which is handled by status code and then cleared. Items scrolled into
 * view are gathered for tracing, and new prices from a local broadcast or a successful add in the
 * SKU dialog are shown through refreshPrice.
 */
package com.fd.mod.trade

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.viewmodels.AddOneViewModel
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.ui.common.BaseActivity
import unnamed.ActivityCartAddBinding
import unnamed.BindingUtils
import unnamed.BridgeRegistry
import unnamed.CommonItemAdapter
import unnamed.AnalyticsService2
import unnamed.DataBinder
import unnamed.GridSpacingItemDecoration
import unnamed.Logger4
import unnamed.LocalBroadcasts
import unnamed.RouteRegistry
import unnamed.ShareApi
import unnamed.TagAdapter
import unnamed.ColorResolver
import unnamed.isRtl
import java.math.BigDecimal

class CartAddActivity : BaseActivity() {

    companion object {
        /**
         * Extra keys shared by start(), onCreate and the broadcast receiver, which reads
         * TOTAL_PRICE and PRICE_GAP from incoming broadcasts too.
         */
        const val PRICE_GAP_PID = "price_gap_pid"
        const val ITEM_IDS = "itemIds"
        const val PRICE_GAP = "priceGap"
        const val CUR_TEMPLATE = "cur_template"
        const val TOTAL_PRICE = "totalPrice"
        const val WAREHOUSE = "warehouse"

        /**
         * pid is only written when non-null, so onCreate's default applies when it is missing;
         * warehouseId may be stored as null.
         */
        fun start(
            context: Context,
            priceGap: Double,
            total: String,
            itemIds: String,
            pid: Int?,
            curTemplate: CurFormatTemplate?,
            warehouseId: String? = null
        ) {
            val intent = Intent(context, CartAddActivity::class.java)
            intent.putExtra(PRICE_GAP, priceGap)
            intent.putExtra(CUR_TEMPLATE, curTemplate)
            intent.putExtra(ITEM_IDS, itemIds)

            if (pid != null) {
                intent.putExtra(PRICE_GAP_PID, pid)
            }
            intent.putExtra(TOTAL_PRICE, total)
            intent.putExtra(WAREHOUSE, warehouseId)
            context.startActivity(intent)
        }
    }

    /**
     * The lateinit fields are assigned in onCreate and initView, and onCreate sets mViewBinding
     * and mModel before calling initView because initView reads both.
     */
    private lateinit var mAdapter: CommonItemAdapter
    private lateinit var mModel: AddOneViewModel
    private lateinit var tagAdapter: TagAdapter
    private lateinit var mViewBinding: ActivityCartAddBinding
    private lateinit var mLayoutManager: GridLayoutManager
    /**
     * Optional currency formatter; when it is null, prices show as their raw strings.
     */
    private var curTemplate: CurFormatTemplate? = null

    /**
     * mLayoutManager and mAdapter are only assigned further down this method, which works because
     * the scroll listener and span lookup read them only later, when the list scrolls or lays out.
     */
    fun initView() {
        // Retry from the error view starts over with page 1, while pull-to-refresh reloads using
        // the selected price range.
        mViewBinding.errorView.setOnRetryListener { initData() }
        mViewBinding.errorView.showWaiting()
        mViewBinding.refreshLayout.setOnRefreshListener { requestData(2) }
        mViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Each scroll collects every visible item cell (view type 0) for exposure tracing.
                val startVisible = mLayoutManager.findFirstVisibleItemPosition()
                val lastVisible = mLayoutManager.findLastVisibleItemPosition()
                if (startVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {
                    for (index in startVisible..lastVisible) {
                        if (mAdapter.data[index].type == 0) {
                            val itemInfo = mAdapter.data[index].`object` as ItemInfo
                            // keywords deduplicates by ctm, so each item enters the trace list
                            // once however often it scrolls into view.
                            if (!mModel.keywords.contains(itemInfo.ctm)) {
                                mModel.keywords.add(itemInfo.ctm)
                                mModel.traceList.add(itemInfo.ctm)
                            }
                        }
                    }
                    // Once 20 or more ctm values are waiting, they are reported as a batch rather
                    // than waiting for a pause or refresh.
                    if (mModel.traceList.size >= 20) {
                        trackPage()
                    }
                }

                val layoutManager = mViewBinding.recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // Loads the next page only on a real scroll, when more pages exist, when no
                // request is in flight and once the last visible position reaches totalCount; e.g.
                // with totalCount 40, seeing position 40 triggers it.
                if (dy != 0 && mModel.hasMore && !mModel.loading && lastVisibleItemPosition >= mModel.totalCount) {

                    Logger4.debug("cart", "start loadMore from scroll\n, lastVisibleItemPosition=$lastVisibleItemPosition, lastPageStartPosition=${mModel.totalCount}")
                    requestData(3)
                }
            }
        })

        // The tag strip shares mModel.priceList, so the model's changes appear after
        // notifyDataSetChanged.
        tagAdapter = TagAdapter(mModel.priceList, TabClickListener(this))
        mViewBinding.tagRecycler.adapter = tagAdapter
        mViewBinding.tagRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        mViewBinding.recyclerView.run {
            mLayoutManager = GridLayoutManager(activity, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // item cells take one column, every other row spans both
                    override fun getSpanSize(position: Int): Int {
                        return when (mAdapter.getItemViewType(position)) {
                            0 -> {
                                1
                            }
                            else -> 2
                        }
                    }
                }
            }
            setHasFixedSize(true)
            layoutManager = mLayoutManager
            addItemDecoration(GridSpacingItemDecoration(activity.isRtl()))
            // The adapter wraps mModel.itemList directly; the activity and model change that list
            // and then call notifyDataSetChanged.
            mAdapter = CommonItemAdapter(activity, mModel.itemList)
            adapter = mAdapter
            mAdapter.setListener(AdapterListener(this@CartAddActivity))
        }
        mViewBinding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun trackPage() {
        // Asks the model to report the collected trace list along with the activity's pageUrl,
        // mCustomerTrace and mCtime.
        mModel.reportTraceBatch(activity.pageUrl, activity.mCustomerTrace, activity.mCtime)
    }

    private fun refreshPrice() {
        // A gap of exactly 0.0 shows the fixed message and the back button; any other value hides
        // the back button.
        if (mModel.gap == 0.0) {
            mViewBinding.freeShippingText.text = ColorResolver.getString(R.string.quality_free_shipping)
            mViewBinding.backButton.visibility = View.VISIBLE
        } else {
            mViewBinding.backButton.visibility = View.GONE
            val builder = SpannableStringBuilder()
            builder.append(ColorResolver.getString(R.string.add) + " ")
            val start = builder.length
            // Only the amount is coloured, from start to the builder's end at that point; without
            // a template the raw double prints, e.g. 5.0.
            builder.append(curTemplate?.formatPrice(mModel.gap.toString()) ?: mModel.gap.toString())
            builder.setSpan(
                ForegroundColorSpan(ColorResolver.getColor(R.color.f_red)),
                start,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(" " + ColorResolver.getString(R.string.enjoy_free_shipping))
            mViewBinding.freeShippingText.text = builder
        }
        // sortOrder holds the total price string from the intent, the broadcast or the add
        // callback.
        mViewBinding.totalPriceText.text = curTemplate?.formatPrice(mModel.sortOrder) ?: mModel.sortOrder
    }

    fun initData() {
        // getPageData(1) is the first load, reused by the error view's retry.
        mModel.getPageData(1)
    }

    // 2 refreshes the list, 3 loads the next page
    fun requestData(requestTag: Int) {
        when (requestTag) {
            2 -> {
                // A refresh reports what has been traced so far before the list is replaced.
                trackPage()
                val price = tagAdapter.getSelectedPrice()
                // With no tag selected, the range is 0 to Int.MAX_VALUE, covering every
                // non-negative int price.
                mModel.requestGoodsData(price?.minPriceNoCur ?: 0, price?.maxPriceNoCur ?: Int.MAX_VALUE, requestTag)
            }
            3 -> {
                val price = tagAdapter.getSelectedPrice()
                mModel.requestGoodsData(price?.minPriceNoCur ?: 0, price?.maxPriceNoCur ?: Int.MAX_VALUE, requestTag)
            }
        }
    }

    override fun getPageName(): String {
        return "addItem"
    }

    override fun getPageStaticUrl(): String {
        // Builds "<scheme>://cart/make_order" with the scheme taken from the AnalyticsService2
        // bridge.
        return String.format("%s://cart/make_order", BridgeRegistry.getInstance(AnalyticsService2::class.java).getScheme())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing gap extra reads as 0.0, which refreshPrice treats as the target already met.
        val priceGap = intent.getDoubleExtra(PRICE_GAP, 0.0)
        curTemplate = intent.getParcelableExtra(CUR_TEMPLATE)
        mViewBinding = BindingUtils.setContentView(this, R.layout.activity_cart_add)
        mViewBinding.closeButton.setOnClickListener { onBackPressed() }
        mViewBinding.titleView.text = getString(R.string.add_items)
        mModel = ViewModelProviders.of(this).get(AddOneViewModel::class.java)
        mModel.itemIds = intent.getStringExtra(ITEM_IDS) ?: ""
        mModel.sortOrder = intent.getStringExtra(TOTAL_PRICE) ?: ""
        mModel.gap = priceGap
        // 314 is the fallback pid both when the extra is absent and when it was passed as 0.
        mModel.freeShipPid = intent.getIntExtra(PRICE_GAP_PID, 314)
        if (mModel.freeShipPid == 0) {
            mModel.freeShipPid = 314
        }
        mModel.warehouseId = intent.getStringExtra(WAREHOUSE)
        // initView must come after the mModel setup, because it reads the model's lists.
        initView()

        // Status 1 shows the tag strip and appends loadMoreItem, 2 hides the tag strip, 3 shows it
        // again and 4 shows the retry view; 1 and 3 also scroll the tag strip to result.position
        // when it is not -1.
        mModel.pageResult.observe(this, Observer { result ->
            Logger4.debug("cart", "init observer type:${result?.status}")
            if (result == null) {
                return@Observer
            }
            when (result.status) {
                1 -> {
                    mViewBinding.tagRecycler.visibility = View.VISIBLE
                    mViewBinding.errorView.visibility = View.GONE
                    mModel.itemList.add(mModel.loadMoreItem)
                    tagAdapter.notifyDataSetChanged()
                    mAdapter.notifyDataSetChanged()
                    if (result.position > -1) {
                        // Posted so the scroll runs after the tag strip has laid out its refreshed
                        // data.
                        mViewBinding.tagRecycler.post {
                            mViewBinding.tagRecycler.layoutManager?.scrollToPosition(result.position)
                        }
                    }
                    refreshPrice()
                }
                2 -> {
                    mViewBinding.tagRecycler.visibility = View.GONE
                    mAdapter.notifyDataSetChanged()
                    mViewBinding.errorView.visibility = View.GONE
                    refreshPrice()
                }
                3 -> {
                    mViewBinding.tagRecycler.visibility = View.VISIBLE
                    mAdapter.notifyDataSetChanged()
                    tagAdapter.notifyDataSetChanged()
                    mViewBinding.errorView.visibility = View.GONE
                    refreshPrice()
                    if (result.position > -1) {
                        mViewBinding.tagRecycler.post {
                            mViewBinding.tagRecycler.layoutManager?.scrollToPosition(result.position)
                        }
                    }
                }
                4 -> {
                    mViewBinding.errorView.visibility = View.VISIBLE
                    mViewBinding.errorView.showRetry()
                }
            }
            // Clearing the value stops a re-attached observer from handling the same result twice;
            // the null this emits is skipped by the check above.
            mModel.pageResult.setValue(null)
        })
        // Any non-null page index ends the pull-to-refresh spinner, and resetting it to null keeps
        // the signal one-shot.
        mModel.pageIndexLive.observe(this, Observer {
            if (it != null) {
                mViewBinding.refreshLayout.completeRefresh()
                mModel.pageIndexLive.setValue(null)
            }
        })
        mModel.refreshLive.observe(this, Observer {
            if (it != null) {
                mAdapter.notifyDataSetChanged()
                mModel.refreshLive.setValue(null)
            }
        })
        mModel.tagLive.observe(this, Observer {
            if (it != null) {
                // A one-pixel scroll makes RecyclerView call onScrolled when the list can move,
                // re-running exposure tracing and the load-more check without a user scroll.
                mViewBinding.recyclerView.scrollBy(0, 1)
                mModel.tagLive.setValue(null)
            }
        })

        initData()
        // Registered here and unregistered in onDestroy, so total and gap updates are received for
        // the activity's whole lifetime.
        LocalBroadcasts.getInstance(this).registerReceiver(receiver, IntentFilter("BROADCAST_CART_PRICE_CHANGE"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcasts.getInstance(this).unregisterReceiver(receiver)
    }

    override fun onPause() {
        super.onPause()
        // Reports the collected exposures whenever the screen leaves the foreground.
        trackPage()
    }

    /**
     * Replaces the total and gap from cart price broadcasts; a broadcast without a gap extra sets
     * the gap to 0.0.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            (intent ?: return).run {
                when (action) {
                    "BROADCAST_CART_PRICE_CHANGE" -> {
                        mModel.sortOrder = getStringExtra(TOTAL_PRICE) ?: ""
                        mModel.gap = getDoubleExtra(PRICE_GAP, 0.0)
                        refreshPrice()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    inner class TabClickListener(val activity: CartAddActivity) : DataBinder {
        override fun bindData(view: View, data: String) {
            Log.d("robin", "on data clicked:$data")
            // The list is reduced to emptyItem before the request so old items don't show under
            // the new tag, and requestData(2) then reads the newly selected price range.
            mModel.itemList.clear()
            mModel.itemList.add(mModel.emptyItem)
            mAdapter.notifyDataSetChanged()
            activity.requestData(2)
            activity.addTraceEvent("event_cart_makeorder_tab_clicked", data)
        }
    }

    inner class AdapterListener(val mActivity: CartAddActivity) : CommonItemAdapter.AdapterListener {
        override fun onItemSelected(itemInfo: ItemInfo?) {
            // Opens the SKU dialog for the tapped item, and only its success callback changes this
            // screen's total and gap.
            BridgeRegistry.getInstance(ShareApi::class.java).showSkuDialog(
                    supportFragmentManager,
                    itemInfo?.id,
                    ctm = itemInfo?.ctm,
                    onAddSuccess = { res, cart ->
                        val price = cart?.price
                        if (price != null) {
                            // the added item's price arrives scaled by 100
                            val addPrice = BigDecimal(price).divide(BigDecimal("100"))
                            val total = BigDecimal(mModel.sortOrder)
                            val gap = BigDecimal.valueOf(mModel.gap)
                            val newTotal = total.add(addPrice)
                            // Example: total 50.00, gap 20.0 and price 1500 give addPrice 15,
                            // newTotal 65.00 and newGap 50 + 20 - 65 = 5; a price of 3000 would
                            // give -10, which is clamped to 0.
                            var newGap = total.add(gap).subtract(newTotal)
                            if (newGap <= BigDecimal.ZERO) {
                                newGap = BigDecimal.ZERO
                            }
                            mModel.sortOrder = newTotal.toPlainString()
                            // ROUND_UP rounds away from zero, so 4.991 becomes 5.00.
                            mModel.gap = newGap.setScale(2, BigDecimal.ROUND_UP).toDouble()
                            refreshPrice()
                        }
                    }
            )
        }

        override fun onRetry() {
            // Same reset as a tag click, but without the trace event.
            mModel.itemList.clear()
            mModel.itemList.add(mModel.emptyItem)
            mAdapter.notifyDataSetChanged()
            mActivity.requestData(2)
        }

        override fun onUrlClick(nativeUrl: ArrayList<String>?) {
            if (nativeUrl != null) {
                // Each path is resolved and opened in list order, and a null list opens nothing.
                nativeUrl.forEach {
                    RouteRegistry.resolvePath(it).open(mActivity)
                }
            }
        }

    }

}
