package com.brimeto.android.ui.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.fd.api.search.SearchEntry
import com.fd.mod.itemdetail.R
import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.item.ActStatus
import com.brimeto.android.model.item.BizType
import com.brimeto.android.ui.item.ArrivalReminderActivity
import com.brimeto.android.ui.item.DetailWhatAppConfirmDialog
import com.brimeto.android.view.Toaster
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import unnamed.BaseFragment
import unnamed.Add2CartButtonState
import unnamed.BaseItemDetailBinding
import unnamed.BridgeRegistry
import unnamed.DiscoverTabFeature
import unnamed.LoginInterceptor
import unnamed.MapUtils
import unnamed.MetaDataAdapter
import unnamed.PairFactory
import unnamed.PreferenceStore
import com.google.firebase.annotations.PublicApi
import unnamed.RouteRegistry
import unnamed.ScreenUtils2
import unnamed.ShareTargetChecker
import unnamed.matchesCoordinateDefault
import unnamed.disableClickFor
import unnamed.addTraceEventFromTag

class ItemDetailFragment2 : BaseFragment() {

    private lateinit var binding: BaseItemDetailBinding

    companion object Factory {
        @PublicApi
        fun newInstance() = ItemDetailFragment2().apply {
            // An empty Bundle keeps arguments non-null for callers that read it.
            arguments = Bundle()
        }

        const val KEY_SHOPLEVEL_GUIDE_SHOW_FLAG = "key_shoplevel_guide_show_flag"
    }

    private val detailViewModelLazy = lazy {
        createHeaderAdapter(this@ItemDetailFragment2)
    }

    private var cachedFlag: Boolean? = null
    val activityViewModel: Lazy<*>



    val lazyAnimator: Lazy<*>

    var pendingIds = mutableSetOf<Int>()

    private lateinit var adapter: MetaDataAdapter

    inner class ClickHandler {

        fun onRefresh() {
            shareItem()
        }

        fun onTopItemClick() {// 详情页返回顶部按钮
            addTraceEvent(
                "product_detail_topitem_click",
                GsonHolder.getGson().toJson(
                    MapUtils.mapOf(PairFactory.pairOf("id", detailViewModel.itemId))
                )
            )
            scrollToTop()
        }

        fun scrollToTop() {
            scrollListToTop(this@ItemDetailFragment2)
        }

        //点击IM的入口
        fun onImClick() {
            detailViewModel.itemDetailInfo?.imInfoDO?.let {
                val bundle = Bundle().apply {
                    putString("itemId", detailViewModel.itemId)
                    putString("itemUrl", it.itemDetailLink)
                    val whatApp = "Zenvolia_IM_Presalse_Megadeal_TCloud"
                    putString("sceneKey", whatApp)
                }
                // Nothing opens when imInfoDO is null, because the chain then ends in null.
                RouteRegistry.resolvePath(it.contactUrl).withExtras(bundle)
            }?.open(requireContext())
        }

        //点击whatApp的入口
        fun onContactSellerClick(v: View) {//点击whatapp入口
            detailViewModel.itemDetailInfo?.contactSeller?.also { contact ->
                val activity =
                    activity as? FordealBaseActivity ?: return
                // When no app can handle the contact URL, the help page opens and neither the
                // dialog nor the contact flow runs.
                if (ShareTargetChecker.canHandleUrl(
                        activity,
                        contact.contactUrl ?: ""
                    ).not()
                ) {
                    //打开faq
                    RouteRegistry.resolvePath(contact.csHelpUrl).open(activity)
                    addTraceEvent("event_order_repurchase_2servicepage", null)
                    return
                }


                // A missing or non-Boolean stored value counts as not skipped, so the confirm
                // dialog shows.
                if ((PreferenceStore.get(
                        "detail_whatapp_tip_dialog_skip_flag",
                        false
                    ) as? Boolean) != true
                ) {
                    //出现第三方建联弹窗
                    DetailWhatAppConfirmDialog().showSafely(activity.supportFragmentManager, null)
                    addTraceEvent("contact_us_pop_show", null)
                    return
                }

                // Reached only when the URL can be handled and the dialog skip flag is true.
                detailViewModel.startContactSeller(activity)
            }


        }

        fun onContactClick(v: View) {
            //IM入口
            if (detailViewModel.isImAvailable()) {
                onImClick()

                addTraceEvent("im_entrance_detail_clickde", "")
                return
            }

            //whatApp
            if (detailViewModel.isContactSellerAvailable()) {
                onContactSellerClick(v)
            }
        }

        fun onSearchClick(v: View) {//详情页搜索按钮点击
            BridgeRegistry.getInstance(DiscoverTabFeature::class.java)
                .openSearch(requireActivity(), SearchEntry.DETAIL)
            v.addTraceEventFromTag()
        }


        fun onPurchaseClick(view: View) {//详情页购买按钮点击
            // Clicks are blocked before the login check, so a click that only triggers the login
            // prompt is also throttled.
            view.disableClickFor()
            // If login is intercepted this returns early, and the tag-based trace at the end is
            // skipped.
            if (LoginInterceptor.interceptIfNotLoggedIn(activity as AppCompatActivity, "detail")) {
                return
            }

            detailViewModel.getItemDetail()?.itemDetail?.also {
                val add2CartState = detailViewModel.add2CartState().value as? Add2CartButtonState
                // A missing state value is treated the same as the sku-dialog state, so the dialog
                // opens instead of the purchase steps below.
                if (add2CartState == null || add2CartState.isShowSkuDialogState()) {
                    //加购流程
                    skuDialogViewModel.selectionTags.s("tag_dont_auto_select")
                    ItemDetailSkuDialogs.showSkuDialog(
                        this@ItemDetailFragment2,
                        detailViewModel
                    )
                    return@also
                }


                //秒杀正在进行中
                if (it.itemActivityInfo?.bizType == BizType.SEC_KILL) {
                    // For a flash sale nothing else runs; if the sale is not in progress the click
                    // does nothing beyond the trace.
                    if (it.itemActivityInfo.status == ActStatus.ING) {
                        viewModel.startSecKill(it.id, it.itemActivityInfo.bizId)
                    }
                    return@also
                }

                //购买流程
                val skuInfo = skuDialogViewModel.getSkuInfo() ?: return@also
                val sku = if (skuInfo.isSingleProduct().not()) {
                    val selectedAttrs = skuDialogViewModel.getSelectedAttrs()
                    // Every attribute must be chosen and non-blank; a partial selection leaves sku
                    // null.
                    if (selectedAttrs.size != skuInfo.sku_attrs.size || selectedAttrs.any { it.isBlank() }) {
                        null
                    } else {
                        skuDialogViewModel.getSkuInfo()?.skus?.values?.firstOrNull {
                            it.matchesCoordinateDefault(selectedAttrs)
                        }
                    }
                } else {
                    // A single product takes its first sku, with no attribute matching.
                    skuInfo.skus.values.first()
                }

                // In the active state the sku is passed on even when it is null, before the null
                // check below.
                if (add2CartState.isActiveState()) {
                    onSkuInfoChanged(this@ItemDetailFragment2, skuInfo, sku)
                    return@also
                }

                // Only reached when not in the active state, so a null sku here shows the
                // invalid-sku toast.
                if (sku == null) {
                    Toaster.show(R.string.sku_has_invilidate)
                    return@also
                }

                activity?.let { activity ->
                    ArrivalReminderActivity.start(activity, it.id, sku.id)
                    addTraceEvent(
                        "product_detail_arrival_reminder",
                        GsonHolder.getGson().toJson(
                            MapUtils.mapOf(PairFactory.pairOf("arrival_source", 1))
                        )
                    )
                    // This only leaves the also block, so the trace after it still runs.
                    return@also
                }
            }

            // Runs after every branch above except the login interception.
            view.addTraceEventFromTag()
        }

        fun onSaveClick(v: View, detailItem: ItemDetailInfo?) {
            detailItem?.also {
                val traceProperty = JsonObject().apply {
                    // Recorded before the toggle, so "1" means the item was not yet wished and is
                    // being saved.
                    addProperty("save", if (it.wish == 0) "1" else "0")
                    addProperty("goodId", detailViewModel.itemId)
                }

                addTraceEvent("event_goods_detail_save_clicked", traceProperty.toString())
                viewModel.toggleWishState(it)
            }
            v.addTraceEventFromTag()
        }

        fun onBackClick() {
            activity?.onBackPressed()
        }

    }

    fun setupBottomSheet2() {
        val ll = binding.bottomSheet
        val sheet = BottomSheetBehavior.from(ll.contentLayout)

        sheet.g(BottomSheetBehavior.STATE_COLLAPSED)
        sheet.j1(0.56F)
        sheet.h1(false)
        sheet.f1(false)
        val lp = ll.skuList.layoutParams as ViewGroup.LayoutParams
        // The list height is 70% of the screen, for example 2000 px gives 1400 px.
        lp.height = (ScreenUtils2.getScreenHeight() * 0.7).toInt()
        ll.skuList.layoutParams = lp
        sheet.h0(BottomSheetStateListener(sheet, ll, this))

        binding.bottomSheetToggle.setOnClickListener { collapseSheet(sheet, it) }
        ll.titleText.setOnClickListener {
            toggleBottomSheet(sheet, it)
        }
    }


    override fun needMonitor(): Boolean {
        return false
    }

    override fun logPageEventSelf(): Boolean {
        return true
    }

    class TitleInterval(private val title: String, private val interval: Pair<Int, Int>) {
        fun getInterval(): Pair<Int, Int> {
            return interval
        }

        fun getTitle(): String {
            return title
        }
    }
}
