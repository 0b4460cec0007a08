/*
 * Shows a paged list of products for one feed and opens a tapped product after turning its short
 * code into a link. onCreate inflates the layout, copies the launch intent's feed id, trace and
 * query parameters into the view model, wires the adapter, listeners and observers, then requests
 * the first page. Only the first page sets the title, wall size and empty state; every non-empty
 * page is appended to the adapter. Item taps go through handleShortCodeJump, which resolves the
 * link in a coroutine and branches on the response type, and the view model is reset when the
 * activity is destroyed.
 */
package com.brimeto.android.note.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.WallItemInfo
import com.brimeto.android.note.viewmodel.RelativeExpandViewModel
import com.brimeto.android.postnote.data.ShortCodeToLinkResponse
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.home.OriginItemWebActivity
import com.brimeto.android.view.ExternalLinkWarningHelper
import kotlinx.coroutines.launch
import unnamed.BlockingDialog
import unnamed.ExternalLinkOpener
import unnamed.InspiredProductAdapter
import unnamed.RelativeExpandBinding
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.SealedState
import unnamed.SkuSmallImageFragment

@Route("relative_expand_list")
class RelativeExpandListActivity : BaseActivity() {
    private val viewModel by viewModels<RelativeExpandViewModel>()
    /**
     * Built lazily, so the dialog only exists once a tap first needs it.
     */
    private val progressDialog by lazy { BlockingDialog(this) }
    private lateinit var binding: RelativeExpandBinding
    /**
     * Comes from the "TITLE" extra and is shown at once; a header text on page 1 replaces it.
     */
    private var title: String? = null
    private lateinit var rvAdapter: InspiredProductAdapter

    private fun initView() {
        rvAdapter = InspiredProductAdapter(this, supportFragmentManager)
        binding.recyclerView.adapter = rvAdapter

        binding.titleBar.setOnBackClickListener {
            finish()
        }
        binding.stateView.setOnRetryListener {
            viewModel.load()
        }
        if (!title.isNullOrEmpty()) {
            binding.titleBar.setTitle(title!!)
        }
        // The callback passed in by the adapter runs only after the link lookup has finished.
        rvAdapter.itemClickListener = { itemInfo, onFinishCallback ->
            itemInfo?.apply {
                handleShortCodeJump(shortCode, client_url, this, onFinishCallback)
            }
        }
        // Loads the next page when the list is scrolled close to its end
        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Upward scrolls and scrolls during an in-flight load are ignored, so a fling does
                // not start a second request for the same page.
                if (dy <= 0 || viewModel.isLoading) return

                val lm = recyclerView.layoutManager as LinearLayoutManager

                val lastPosition = lm.findLastVisibleItemPosition()
                // With 20 items loaded, the next page is requested once the last visible position
                // reaches 18; nothing is requested after the end is reached.
                if (lastPosition < rvAdapter.itemCount - 2 || viewModel.isEndReached) return

                viewModel.load()
            }
        })
        // Waiting and retry screens only appear while the list is empty, so a later page's loading
        // or failure does not hide rows already shown.
        viewModel.stateLiveData.observe(this) { state ->
            if (state is SealedState.Loading) {
                if (rvAdapter.itemCount == 0) {
                    binding.stateView.showWaiting()
                }
            } else if (state is SealedState.Idle) {
                if (rvAdapter.itemCount == 0) {
                    binding.stateView.showRetry()
                }
            }
        }
        viewModel.itemsLiveData.observe(this) { itemsResponse ->
            if (viewModel.page == 1) {
                itemsResponse?.header?.text?.also {
                    binding.titleBar.setTitle(it)
                }
                rvAdapter.wallSize = itemsResponse?.wallSize
                if (itemsResponse?.docs?.isNotEmpty() == true) {
                    binding.stateView.hide()
                } else {
                    binding.stateView.showEmpty()
                }
            }
            if (itemsResponse?.docs?.isNotEmpty() == true) {
                rvAdapter.addItems(itemsResponse.docs)
            }
        }
        addSkuFragment()
    }

    fun addSkuFragment() {
        // The tag check stops a second copy from being added, for example when the fragment
        // manager has already restored it.
        if (supportFragmentManager.findFragmentByTag("SkuSmallImageFragment") == null) {
            try {
                supportFragmentManager.beginTransaction()
                        .add(SkuSmallImageFragment(), "SkuSmallImageFragment")
                        .commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Shows a blocking dialog and asks the view model to resolve the short code. It then opens a
     * web page, an external link or an app route according to the response type, or falls back to
     * a redirect page when the status is not a success.
     */
    fun handleShortCodeJump(shortCode: String?, link: String?, itemInfo: ItemInfo? = null, onFinishCallback: (() -> Unit)? = null) {
        try {
            lifecycleScope.launch {
                progressDialog.show()

                val result = viewModel.shortCodeToLink(shortCode, link, itemInfo?.client_url, itemInfo?.ctm)
                if (result.isStatusSuccess) {
                    val data: ShortCodeToLinkResponse? = result.data
                    if (data != null) {
                        // Only types "0" and "1" pass their link to the warning helper; type "2"
                        // passes null.
                        var shortCodeLink = if (data.type == "0" || data.type == "1") data.link else null

                        ExternalLinkWarningHelper.showAfterNoteTransfer(data.type, shortCodeLink, link)
                        // A type other than "0", "1" or "2" opens nothing.
                        when (data.type) {
                            "0" -> {
                                if (!data.link.isNullOrEmpty()) {
                                    OriginItemWebActivity.start(this@RelativeExpandListActivity, data.link, entry = "note_detail")
                                }
                            }
                            "1" -> {
                                ExternalLinkOpener.open(this@RelativeExpandListActivity, data.link)
                            }
                            "2" -> {
                                RouteRegistry.resolvePath(data.link)
                                        .withExtras(Bundle().apply {
                                            // The tapped item's fields travel under
                                            // "wallItemInfo", so the route target gets the item's
                                            // preview; with no itemInfo the bundle is empty.
                                            itemInfo?.run {
                                                putParcelable(
                                                        "wallItemInfo",
                                                        WallItemInfo(
                                                                item_id,
                                                                title,
                                                                image_width,
                                                                image_height,
                                                                userInfo,
                                                                videoInfo,
                                                                display_image
                                                        ))
                                            }
                                        })
                                        .open(this@RelativeExpandListActivity)
                            }
                        }
                    }
                } else {
                    // The fallback receives the original link and short code.
                    OriginItemWebActivity.startWithRedirect(this@RelativeExpandListActivity, link, shortCode = shortCode)
                }
                // Runs after every branch, including a successful status with null data, then the
                // dialog is closed.
                onFinishCallback?.invoke()
                progressDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun readIntentParams() {
        val uri = intent.data
        // The FEED_ID extra takes priority over the feed_id query parameter, and the value is an
        // empty string when neither is present.
        viewModel.feedId = intent.getStringExtra("FEED_ID") ?: uri?.getQueryParameter("feed_id") ?: ""
        viewModel.customerTrace = uri?.getQueryParameter("customer_trace")
        title = intent.getStringExtra("TITLE")
        // Clearing first keeps parameters from an earlier read from lingering. Opaque URIs are
        // skipped because Android's query-parameter calls throw on them. Every query key, feed_id
        // included, is copied, and a missing value becomes an empty string.
        viewModel.extraParams.clear()
        uri?.takeIf { !it.isOpaque }?.apply {
            for (key in queryParameterNames?.toList() ?: emptyList()) {
                viewModel.extraParams[key] = uri.getQueryParameter(key) ?: ""
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RelativeExpandBinding.inflate(layoutInflater)
        setContentView(binding.root)

        readIntentParams()
        initView()

        // Runs after readIntentParams, so the first request already has the feed id and extra
        // parameters.
        viewModel.load()
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel.reset()
    }
}
