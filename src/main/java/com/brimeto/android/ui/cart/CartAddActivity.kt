/*
 * Screen that suggests extra items so a cart reaches its free-shipping threshold. onCreate reads
 * the remaining gap, cart total and item ids from the intent and closes at once when no gap is
 * left. Otherwise it builds a row of price-range tags and a two-column item grid, asks
 * AddOneViewModel for data, and reacts to its LiveData notifiers, clearing each one after handling
 * it. Clicking an item fetches SKU info and opens a SKU dialog; adding an item, or a local
 * price-change broadcast, updates the total and gap shown in the bottom bar. Items scrolled into
 * view are collected for exposure reporting, which is sent on pause, before a reload, and when 20
 * pending entries have built up.
 */
package com.brimeto.android.ui.cart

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
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.R
import com.brimeto.android.RtlUtil
import com.brimeto.android.adapter.CartAddOnAdapter
import com.brimeto.android.adapter.CartAddTagAdapter
import com.brimeto.android.adapter.TagItemListener
import com.brimeto.android.api.ApiRequest
import com.brimeto.android.component.ApiCallbacks
import com.brimeto.android.component.ApiError
import unnamed.Logger4 as Logger
import com.brimeto.android.dialog.GifWaittingDialog
import com.brimeto.android.dialog.SkuUpdateDialog
import com.brimeto.android.model.ItemDetailSkuInfo
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.trade.model.AddCartInfo
import com.brimeto.android.util.ColorUtils
import com.brimeto.android.util.Navigator
import com.brimeto.lib.view.EmptyView
import com.brimeto.android.view.RefreshLayout
import com.brimeto.android.view.decorations.CartAddOnDecoration
import com.brimeto.android.viewmodel.cart.AddOneViewModel
import com.brimeto.android.viewmodel.cart.NotifyData
import java.math.BigDecimal

class CartAddActivity : BaseActivity() {

    private lateinit var adapter: CartAddOnAdapter
    private lateinit var tagAdapter: CartAddTagAdapter
    private lateinit var model: AddOneViewModel
    private lateinit var layoutManager: GridLayoutManager
    private val ivBack by lazy { findViewById<ImageView>(R.id.ivBack) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val itemTagRecycler by lazy { findViewById<RecyclerView>(R.id.itemTagRecycler) }
    private val emptyView by lazy { findViewById<EmptyView>(R.id.emptyView) }
    private val refreshLayout by lazy { findViewById<RefreshLayout>(R.id.refreshLayout) }
    private val content_view by lazy { findViewById<RecyclerView>(R.id.content_view) }
    private val addDesc by lazy { findViewById<TextView>(R.id.addDesc) }
    private val bottomRightTitle by lazy { findViewById<TextView>(R.id.bottomRightTitle) }
    private val bottomRightDesc by lazy { findViewById<TextView>(R.id.bottomRightDesc) }

    /**
     * Overwrites the shown total and gap with values from the broadcast. It is registered at the
     * end of onCreate and unregistered in onDestroy.
     */
    private val priceChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "BROADCAST_CART_PRICE_CHANGE" -> {
                    model.mbook = intent.getStringExtra("totalPrice")
                    model.priceGap = intent.getDoubleExtra("priceGap",0.0)
                    updateBottomBar()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as 0.0, so both an absent gap and a gap already met close the
        // screen before any layout is inflated.
        val priceGap = intent.getDoubleExtra("priceGap", 0.0)
        if (priceGap <= 0.00) {
            finish()
            return
        }
        setContentView(R.layout.activity_cart_add)
        ivBack.setOnClickListener { onBackPressed() }
        tvTitle.text = getString(R.string.add_items)
        // The model must be set before initView, because initView hands model.priceData and
        // model.data to the adapters.
        model = ViewModelProviders.of(this).get(AddOneViewModel::class.java)
        model.apply {
            itemIds = intent.getStringExtra("itemIds")
            mbook = intent.getStringExtra("totalPrice")
            this.priceGap = priceGap
            // Falls back to 314 when the intent carries no pid.
            freeShipPid = intent.getIntExtra("price_gap_pid", 314)
        }
        initView()
        model.initNotifer.observe(this@CartAddActivity,
            Observer<NotifyData> { d ->
                Logger.log(
                    "cart",
                    "init observer type:${d?.type}"
                )
                // The value is reset to null after each event and null is skipped here, so an
                // event is handled once and not replayed to a new observer.
                d ?: return@Observer
                when (d.type) {
                    // Type 1 appends the waiting placeholder, shows the tag row, and scrolls it to
                    // the selected tag when a position is given.
                    1 -> {
                        itemTagRecycler.visibility = View.VISIBLE
                        model.data.add(model.waitingItem)
                        tagAdapter.notifyDataSetChanged()
                        adapter.notifyDataSetChanged()
                        emptyView.visibility = View.GONE
                        if (d.position > -1) {
                            // Posting defers the scroll until the tag row has laid out the data it
                            // was just notified about.
                            itemTagRecycler.post {
                                itemTagRecycler.layoutManager?.scrollToPosition(d.position)
                            }
                        }
                        updateBottomBar()
                    }
                    // Type 2 refreshes the grid with the tag row hidden.
                    2 -> {
                        itemTagRecycler.visibility = View.GONE
                        adapter.notifyDataSetChanged()
                        emptyView.visibility = View.GONE
                        updateBottomBar()
                    }
                    // Type 3 matches type 1 but adds no placeholder row.
                    3 -> {
                        itemTagRecycler.visibility = View.VISIBLE
                        adapter.notifyDataSetChanged()
                        tagAdapter.notifyDataSetChanged()
                        emptyView.visibility = View.GONE
                        updateBottomBar()
                        if (d.position > -1) {
                            itemTagRecycler.post {
                                itemTagRecycler.layoutManager?.scrollToPosition(d.position)
                            }
                        }
                    }
                    // Type 4 shows the empty view with its retry action; its retry calls
                    // initRequestData.
                    4 -> {
                        emptyView.visibility = View.VISIBLE
                        emptyView.showRetry()
                    }
                    else -> {
                    }
                }
                model.initNotifer.value = null
            })
        model.adapterNotifier.observe(this@CartAddActivity,
            Observer<Int> { integer ->
                integer ?: return@Observer
                // This notifier only ends the pull-to-refresh spinner.
                refreshLayout.completeRefresh()
                model.adapterNotifier.value = null
            })
        model.refreshNotifier.observe(this@CartAddActivity, Observer<Int> { integer ->
            integer ?: return@Observer
            adapter.notifyDataSetChanged()
            model.refreshNotifier.value = null
        })
        model.firstPageDone.observe(this@CartAddActivity, Observer<Int> { integer ->
            integer ?: return@Observer
            // A one-pixel nudge makes onScrolled run with dy != 0, so exposure tracking and the
            // load-more check happen without waiting for the user to scroll.
            content_view.scrollBy(0, 1)
            model.firstPageDone.value = null
        })
        initRequestData()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(priceChangeReceiver, IntentFilter("BROADCAST_CART_PRICE_CHANGE"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(priceChangeReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Flushes pending exposure data each time the screen leaves the foreground.
        submitPageView()
    }

    private fun submitPageView() {
        val pageUrl = mActivity.pageUrl
        model.exposureCtmData(pageUrl, mActivity.mCustomerTrace, mActivity.mCtime)
    }

    private fun updateBottomBar() {
        // Only an exact zero gap counts as met. The SkuListener clamps negative gaps to zero, and
        // it then shows the free-shipping text and the button back to the cart.
        if (model.priceGap == 0.0) {
            addDesc.text = ColorUtils.getString(R.string.quality_free_shipping)
            bottomRightTitle.visibility = View.VISIBLE
        } else {
            bottomRightTitle.visibility = View.GONE
            val builder = SpannableStringBuilder()
            builder.append(ColorUtils.getString(R.string.add) + " ")
            // start is taken after the "add " prefix, so the red span covers only the amount and
            // currency. For example, a gap of 12.5 colours "12.5 " plus the currency code.
            var start = builder.length
            builder.append(model.priceGap.toString() + " " + model.currency)
            builder.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.f_red)),
                start,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(" " + ColorUtils.getString(R.string.enjoy_free_shipping))
            addDesc.text = builder
        }
        // The total is shown as the raw mbook string, with no reformatting.
        bottomRightDesc.text = "${ColorUtils.getString(R.string.total)}:${model.currency} ${model.mbook}"
    }

    fun getDetailSkuInfo(
        itemSkuId: Long,
        quantity: String,
        cartId: String?,
        itemId: String?
    ) {
        // A null item id is ignored. Otherwise a waiting dialog is shown here and dismissed by
        // SkuInfoCallback.onFinish.
        if (itemId == null) return
        val task = ApiRequest.getItemSkuInfo(itemId).withCallback(
            SkuInfoCallback(
                GifWaittingDialog().apply { show(supportFragmentManager) },
                this, itemId, itemSkuId, quantity, cartId
            )
        )
        startTask(task)
    }

    fun initView() {
        emptyView.setOnRetryListener { initRequestData() }
        emptyView.showWaiting()
        refreshLayout.setOnRefreshListener { refreshData(2) }
        content_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Both positions are -1 when nothing is visible, which skips exposure tracking for
                // that scroll.
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                //漫游埋点
                if (firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1) {
                    // The range is inclusive. Only type 0 rows are products carrying an ItemInfo.
                    // exposuredCtmList keeps each ctm from being counted twice, while ctmList
                    // holds those not yet reported.
                    for (i: Int in firstVisibleItemPosition..lastVisibleItemPosition) {
                        val item = adapter.data[i]
                        if (item.type == 0) {
                            val itemInfo = item.`object` as ItemInfo
                            if (!model.exposuredCtmList.contains(itemInfo.ctm)) {
                                model.exposuredCtmList.add(itemInfo.ctm)
                                model.ctmList.add(itemInfo.ctm)
                            }
                        }
                    }
                    if (model.ctmList.size >= 20) {
                        submitPageView()
                    }
                }

                //加载更多
                val lm = content_view.layoutManager as LinearLayoutManager
                // The cast works because GridLayoutManager extends LinearLayoutManager. It is the
                // same grid manager read above.
                val lastChildView = lm.findLastVisibleItemPosition()
                // The next page is requested once the first row of the last loaded page is on
                // screen. This happens only on real vertical scrolls, while more pages exist and
                // no request is in flight.
                if (dy != 0 && model.canLoadMore && !model.mDataLoading && lastChildView >= model.lastPageStartPosition) {
                    Logger.log(
                        "cart",
                        "start loadMore from scroll\n, lastVisibleItemPosition=$lastChildView, lastPageStartPosition=${model.lastPageStartPosition}"
                    )
                    refreshData(3)
                }

            }
        })
        // The tag adapter shares model.priceData, and its selectedPrice sets the price range that
        // refreshData requests.
        tagAdapter = CartAddTagAdapter(model.priceData, ItemListener(this))
        itemTagRecycler.adapter = tagAdapter
        itemTagRecycler.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        content_view.let { rv ->
            layoutManager = GridLayoutManager(mActivity, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Product rows (type 0) take one of the two columns; every other row spans the
                    // full width.
                    return when (adapter.getItemViewType(position)) {
                        0 -> {
                            return 1
                        }
                        else -> 2
                    }
                }
            }
            rv.setHasFixedSize(true)
            rv.layoutManager = layoutManager
            val rtl = RtlUtil.isRtl(mActivity)
            rv.addItemDecoration(CartAddOnDecoration(rtl))
            // The grid adapter shares the model.data list, which is why the notifier observers
            // only call notifyDataSetChanged instead of passing new lists.
            adapter = CartAddOnAdapter(mActivity, model.data)
            rv.adapter = adapter
            adapter.listener = AdapterInterface(this)
        }

        bottomRightTitle.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Tag 3 loads the next page and tag 2 reloads the first page. Any other tag does nothing.
     */
    fun refreshData(requestTag: Int) {
        when (requestTag) {
            3 -> {
                //loadmore
                val price = tagAdapter.selectedPrice
                model.requestGoodsData(
                    price?.minPriceNoCur ?: 0,
                    price?.maxPriceNoCur ?: Int.MAX_VALUE,
                    3
                )
            }
            2 -> {
                // Pending exposures are reported before the list is replaced by the reload.
                submitPageView()
                //first
                val price = tagAdapter.selectedPrice
                model.requestGoodsData(
                    price?.minPriceNoCur ?: 0,
                    price?.maxPriceNoCur ?: Int.MAX_VALUE,
                    2
                )
            }
        }
    }

    fun initRequestData() {
        // Used for the first load and for the empty view's retry.
        model.getPageData(1)
    }

    inner class AdapterInterface(val activity: CartAddActivity) :
        CartAddOnAdapter.AddOnListener {
        override fun onAddOnClick(itemId: String?) {
            // An add-on click starts with SKU id 0, quantity "1" and no cart id.
            getDetailSkuInfo(0L, "1", null, itemId)
        }

        override fun onRetry() {
            // Replaces the list with the single retry placeholder before reloading, so the old
            // items are not shown under the new request.
            model.data.clear()
            model.data.add(model.retryItem)
            adapter.notifyDataSetChanged()
            activity.refreshData(2)
        }

        override fun onUrlsSelected(urls: ArrayList<String>?) {
            Navigator.openUrls(activity, urls)
        }
    }

    inner class ItemListener(val activity: CartAddActivity) :
        TagItemListener {
        override fun onItemClicked(view: View, data: String) {
            Log.d("kim", "on data clicked:$data")
            // Switching tags resets the list the same way as a retry, then reloads the first page
            // and records the clicked tag as a trace event.
            model.data.clear()
            model.data.add(model.retryItem)
            adapter.notifyDataSetChanged()
            activity.refreshData(2)
            activity.addTraceEvent("event_cart_makeorder_tab_clicked", data)
        }
    }

    inner class SkuListener : SkuUpdateDialog.SkuUpdateListener {
        override fun onSkuUpdateCancelled() {
        }

        override fun onSkuUpdated(info: AddCartInfo?) {
            if (info != null) {
                val price = info.price
                if (price != null) {
                    // The price is read as hundredths, and dividing by 100 always terminates, so
                    // the division cannot fail on precision. mbook must hold a numeric string for
                    // the total to parse.
                    val itemPrice = BigDecimal(price).divide(BigDecimal("100"))
                    val total = BigDecimal(model.mbook)
                    val priceGap = BigDecimal.valueOf(model.priceGap)
                    var newTotal = total.add(itemPrice)
                    // This equals the old gap minus the item price. For example, total 40.00, gap
                    // 10.0 and price "433" give 43.33 and a new gap of 6.67. A price of "1550"
                    // gives -5.5, which is clamped to zero and switches the bar to the
                    // free-shipping message.
                    var newGap = total.add(priceGap).subtract(newTotal)
                    if (newGap <= BigDecimal.ZERO) {
                        newGap = BigDecimal.ZERO
                    }
                    model.mbook = newTotal.toPlainString()
                    // ROUND_UP rounds away from zero at two decimals, so a non-zero gap is never
                    // shown smaller than it is.
                    model.priceGap = newGap.setScale(2, BigDecimal.ROUND_UP).toDouble()
                    updateBottomBar()
                }
            }
        }
    }

    /**
     * Holds the activity and the waiting dialog from getDetailSkuInfo. On success it opens the SKU
     * dialog wired to the activity's SkuListener, errors become a toast, and onFinish closes the
     * waiting dialog.
     */
    class SkuInfoCallback(
        private val dialog: GifWaittingDialog,
        private val activity: CartAddActivity,
        private val itemId: String,
        private val skuId: Long,
        private val num: String,
        private val cartId: String?
    ) : ApiCallbacks.ApiCallback<ItemDetailSkuInfo>() {
        override fun onSuccess(data: ItemDetailSkuInfo) {
            SkuUpdateDialog(skuId, num, cartId, data).apply {
                setSkuUpdateListener(activity.SkuListener())
                show(activity.supportFragmentManager)
            }
        }

        override fun onError(e: ApiError) = activity.showToast(e.errorMessage)

        override fun onFinish() = dialog.dismiss()
    }

}
