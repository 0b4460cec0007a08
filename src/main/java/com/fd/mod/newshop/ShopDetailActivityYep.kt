/*
 * Shows a shop page opened from a URI: onCreate reads the shop id, inflates the binding, then
 * loads the shop header through ShopViewModel and a paged item wall through WallFacade, both drawn
 * in one RecyclerView with ShopDetailInfoAdapter. The view model's shopId is the shared state,
 * read by header loads, retries and every wall page request. Setup order matters: the binding must
 * exist before initView runs, and the facade is created before it is attached. Header results
 * drive the loading view and the adapter's item3, and a follow toggle rewrites item3 and
 * broadcasts the change.
 */
package com.fd.mod.newshop

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.fd.lib.wall.WallFacade
import com.fd.lib.wall.model.WallParam
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.itemdetail.R
import com.fd.mod.newshop.interfaces.ShopApi
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.model.ShopInfo
import com.brimeto.android.view.decorations.WallBgItemDecoration
import unnamed.DataResult
import unnamed.ImageLoader2
import unnamed.LifecycleBoundData
import unnamed.LocalBroadcaster
import unnamed.Resource
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.ShopDetailBinding
import unnamed.ShopDetailInfoAdapter
import unnamed.WallDataSource
import androidx.databinding.DataBindingUtil

@Route("shop_yep")
open class ShopDetailActivityYep: FordealBaseActivity() {

    var wallFacade: WallFacade? = null
    lateinit var viewbinding: ShopDetailBinding
    private val viewModel: ShopViewModel by viewModels()
    lateinit var shopDetailInfoAdapter: ShopDetailInfoAdapter
    /**
     * Reused buffer for the last visible position in each span; ShopDetailScrollListener resizes
     * it to match the span count.
     */
    var lastPositions = IntArray(2)


    private fun onTopButtonClick(view: View) {
        scrollWallToTop()
    }

    /**
     * 屏蔽连续点击
     */
    class ShopDetailClickListener(
        private val view: View,
        private val delayMillis: Long,
        private val activity: ShopDetailActivityYep,
    ) : View.OnClickListener {

        /**
         * Blocks further taps on the back view, leaves the page, and restores clickability after
         * delayMillis, so quick repeat taps cannot trigger back twice.
         */
        override fun onClick(v: View) {
            view.isClickable = false
            activity.onBackPressed()
            view.postDelayed(
                ClickReenableRunnable(view),
                delayMillis
            )
        }

        class ClickReenableRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }


    private fun onRetryClick(view: View) {
        // A missing id is sent as an empty string rather than skipping the request.
        loadShopDetail(viewModel.shopId ?: "")
    }

    private fun loadShopDetail(shopId: String) {
        // onStart shows the spinner, success hides it and gives the shop to the adapter, and
        // failure shows the retry view and records a trace event with the shop id.
        viewModel.getShopDetail(shopId, object : LifecycleBoundData<ShopInfo>(this) {
            override fun onSuccess(data: ShopInfo) {
                viewbinding.loadingView.hide()
                shopDetailInfoAdapter.item3 = data
            }

            override fun onError(od: DataResult<ShopInfo>) {
                super.onError(od)
                viewbinding.loadingView.showRetry()
                addTraceEvent("im_shop_entry_resp_fail", JSONObject().apply {
                    put("shopId", shopId)
                }.toString())
            }

            override fun onStart() {
                viewbinding.loadingView.showWaiting()
            }
        })
    }

    /** Follows or unfollows the shop; the button and the followed shops show the new state. */
    private fun followShop(shop: ShopInfo) {
        viewModel.followShop2(shop.id, object : LifecycleBoundData<Int>(this) {
            override fun onSuccess(data: Int) {
                // Only a result of 1 marks the shop as followed; any other value clears the flag.
                shop.is_follow = data == 1
                shopDetailInfoAdapter.item3 = shop
                // Other screens listening on the local broadcaster learn which shop id changed.
                LocalBroadcaster.getInstance().sendBroadcast(Intent("FOLLOW_UNFOLLOW_SHOP").putExtra("ID", shop.id))
            }
        })
    }

    private fun bindListeners() {
        viewbinding.loadingView.setOnRetryListener { onRetryClick(it) }
        viewbinding.ivBack.setOnClickListener(ShopDetailClickListener(viewbinding.ivBack, 1000, this))
        viewbinding.ivTop.setOnClickListener {
            onTopButtonClick(it)
        }
        // the search box searches within the shop (its hint names the shop)
        viewModel.searchPlaceHolder.observe(this) { hint ->
            if (!hint?.text.isNullOrEmpty()) viewbinding.tvSearch.text = hint?.text
            viewbinding.tvSearch.setOnClickListener { RouteRegistry.resolvePath(hint?.client_url).open(this) }
        }
    }

    override fun getApar(): String? {
        return viewModel.shopId
    }

    override fun getPageName(): String {
        return "shopDetail"
    }

    override fun getPageStaticUrl(): String? {
        return "exampleapp://shop/";
    }

    private fun refreshWall() {
        wallFacade?.refresh()
    }

    private fun scrollWallToTop() {
        if (wallFacade!!.dataCount() > 0) {
            viewbinding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * A non-empty id query parameter wins over the path, so shop/123?id=456 gives 456, while
     * shop/123 gives 123; null comes back if neither exists.
     */
    private fun getIdFromUri(uri: Uri): String? {
        val idInQuery = uri.getQueryParameter("id")
        return if (!TextUtils.isEmpty(idInQuery)) {
            idInQuery
        } else {
            uri.lastPathSegment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without URI data the activity finishes straight away, and viewbinding is never set.
        intent.data?.let { uri ->
            viewbinding =
                DataBindingUtil.setContentView(this, R.layout.activity_shop_detai_yep) as ShopDetailBinding
            viewModel.shopId = getIdFromUri(uri)
            initView()
            bindListeners()
            loadShopDetail(viewModel.shopId ?: "")
            refreshWall()
        } ?: finish()
    }

    private fun initView() {
        setupRecyclerView()
        shopDetailInfoAdapter = ShopDetailInfoAdapter()
        shopDetailInfoAdapter.onFollowClick = { followShop(it) }
        // The facade must exist before attach is called below. Otherwise the safe call would skip
        // wiring the list without any error.
        setupWallFacade()
        wallFacade?.attach(viewbinding.recyclerView, shopDetailInfoAdapter)
    }

    class ShopDetailScrollListener(
        private val manager: StaggeredGridLayoutManager,
        private val yep: ShopDetailActivityYep
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Sizes the buffer to the span count, at least 1, before findLastVisibleItemPositions
            // fills it.
            val size = manager.spanCount.coerceAtLeast(1)
            if (yep.lastPositions.size != size) {
                yep.lastPositions = IntArray(size)
            }
            manager.findLastVisibleItemPositions(yep.lastPositions)
            // Uses the largest last visible position across spans; with 2 spans showing 7 and 8
            // the result is 8, so the button stays hidden, and it appears once any span reaches 9.
            val firstPosition = yep.lastPositions.maxOrNull() ?: 0
            yep.viewbinding.ivTop.visibility = if (firstPosition < 9) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    private fun setupRecyclerView() {
        // Two columns, laid out vertically.
        val layoutManager = StaggeredGridLayoutManager(
            2,
            1
        )
        viewbinding.recyclerView.apply {
            setHasFixedSize(true)
            addItemDecoration(WallBgItemDecoration())
            setLayoutManager(layoutManager)
            // No item animator, so wall refreshes redraw without change animations.
            setItemAnimator(null)
            addOnScrollListener(ShopDetailScrollListener(layoutManager, this@ShopDetailActivityYep))
        }
    }

    private fun setupWallFacade() {
        wallFacade = WallFacade(this, object : WallDataSource {

            override fun requestItems(wallParam: WallParam): Resource<ItemDocsData> {
                // A new ShopApi service is created for each page request, and the current shopId
                // is read at request time.
                val shopApi = ServiceProvider.createService(ShopApi::class.java)
                val shopId: String = viewModel.shopId ?: ""
                val page = wallParam.page
                val cparam = wallParam.cparam ?: ""
                // Each page also sends the map that parseQuery builds from getUriQuery().
                return shopApi.shopWallDetail(
                    shopId,
                    "pop",
                    page,
                    cparam,
                    parseQuery(getUriQuery())
                )
            }

            override fun onDataLoaded(data: ItemDocsData) {
            }

            override fun onRequestStart(param: WallParam, extParam: Map<String, Any>?) {
            }
        })
    }

    /**
     * Keeps only pieces with exactly one "=", so "a=1&b&c=2=3" yields {a=1}; values are not
     * URL-decoded, and a repeated key keeps its last value.
     */
    private fun parseQuery(query: String?): Map<String, String> {
        val qdata = mutableMapOf<String, String>()
        query?.split("&")?.map {
            val param = it.split("=")
            if (param.count() == 2) {
                qdata[param[0]] = param[1]
            }
        }
        return qdata
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the image loader's in-memory cache once the page is destroyed.
        ImageLoader2.clearMemoryCache()
    }
}
