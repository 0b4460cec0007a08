/*
 * Shows a full-screen bottom dialog that lists "more inspired" products and pages in more of them
 * as the user scrolls down. onAttach takes a MoreInspiredViewModel and a NoteViewModel from the
 * activity-scoped NoteParentViewModel before any view exists. onCreateView builds the adapter, and
 * onViewCreated then wires it to clicks, scrolling and the items LiveData. Tapping a product
 * resolves its short code through NoteViewModel and then opens a web page, an external opener or
 * an in-app route, depending on the returned type, while a blocking dialog is shown. onDestroy
 * resets the shared MoreInspiredViewModel.
 */
package com.brimeto.android.note.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.WallItemInfo
import com.brimeto.android.note.viewmodel.MoreInspiredViewModel
import com.brimeto.android.note.viewmodel.NoteParentViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.ui.home.OriginItemWebActivity
import com.brimeto.android.view.ExternalLinkWarningHelper
import kotlinx.coroutines.launch
import unnamed.BaseBottomDialog
import unnamed.BlockingDialog
import unnamed.InspiredProductAdapter
import unnamed.ExternalLinkOpener
import unnamed.setOnThrottledClickListener
import unnamed.MoreInspiredDialogBinding
import unnamed.RouteRegistry
import unnamed.SkuSmallImageFragment
import androidx.core.view.WindowCompat
import unnamed.hide
import unnamed.setTextWeight
import unnamed.show

class MoreInspiredDialog : BaseBottomDialog<MoreInspiredDialogBinding>() {
    companion object {
        const val TAG = "MoreInspiredDialog"
    }



    /**
     * Assigned in onAttach, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var moreInspiredViewModel: MoreInspiredViewModel






    /**
     * Scoped to the hosting activity, so this dialog reuses the activity's instance instead of
     * creating its own.
     */
    private val parentViewModel by activityViewModels<NoteParentViewModel>()

    /**
     * Created in onCreateView; onViewCreated and the items observer depend on it already existing.
     */
    lateinit var rvAdapter: InspiredProductAdapter

    //详情NoteViewModel
    lateinit var detailViewModel: NoteViewModel


    /**
     * Lazy so that mActivity is read on the first tap, after the dialog is attached.
     */
    private val loadingDialog by lazy {
        BlockingDialog(mActivity)
    }


    override fun getContentLayoutId(): Int = ItemDetailResources.layout.more_inspired_dialog
    override fun getTitle(): String = "" //隐藏原有标题
    /**
     * Stretches both the content view and the dialog window to full size. Turning off decor
     * fitting lets the content draw behind the system bars.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //设置全屏
        view?.let {
            (it.layoutParams as? FrameLayout.LayoutParams)?.apply {
                height = FrameLayout.LayoutParams.MATCH_PARENT
                // The params are assigned back so the view picks up the new height; nothing
                // changes if they are not FrameLayout params.
                view?.layoutParams = this
            }
        }
        dialog?.window?.let { window ->
            val param = window.attributes
            param.width = WindowManager.LayoutParams.MATCH_PARENT
            param.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = param
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateView and onViewCreated, so both lateinit view models are
        // set before anything uses them.
        moreInspiredViewModel = parentViewModel.getMoreInspiredViewModel()
        detailViewModel = parentViewModel.getNoteViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the dialog adds the returned root view itself.
        val binding = DataBindingUtil.inflate<MoreInspiredDialogBinding>(
            LayoutInflater.from(activity),
            getContentLayoutId(),
            container,
            false
        )
        setDataBinding(binding)
        binding.title.setTextWeight(600, true)
        rvAdapter = InspiredProductAdapter(mActivity, childFragmentManager)
        binding.recyclerView.adapter = rvAdapter
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reset happens in onDestroy, not onDestroyView, so the shared view model keeps its
        // state while only the view is recreated.
        moreInspiredViewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 1000 ms throttle drops repeated taps. dismissAllowingStateLoss does not throw when
        // the state has already been saved.
        dataBindingChecked.closeView.setOnThrottledClickListener(1000L) {
            dismissAllowingStateLoss()
        }
        // A tap on empty root area also closes the dialog; child views that handle clicks take
        // their own taps.
        dataBindingChecked.root.setOnThrottledClickListener(1000L) {
            dismissAllowingStateLoss()
        }

        // Clicks with a null item are ignored. The prefix is passed as null, so a type "0" reply
        // without a link gives no target.
        rvAdapter.itemClickListener = { itemInfo, finishCallback ->
            if (itemInfo != null) {
                handleShortCodeJump(null, itemInfo.shortCode, itemInfo.client_url, itemInfo, finishCallback)
            }
        }

        dataBindingChecked.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger paging.
                if (dy <= 0) return
                //加载下一页
                if (!moreInspiredViewModel.loading) {
                    val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // For example, with 20 items, a last visible position of 18 or more starts a
                    // load. The loading and endOfList checks stop duplicate or useless requests.
                    if (last >= rvAdapter.itemCount - 2) {
                        if (!moreInspiredViewModel.endOfList) {
                            moreInspiredViewModel.load()
                        }
                    }
                }
            }
        })

        moreInspiredViewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            if (moreInspiredViewModel.page == 1) {
                items?.header?.let { header ->
                    dataBindingChecked.title.text = header.text
                    Glide.with(mActivity).load(header.icon).into(dataBindingChecked.headerIcon)
                }
                rvAdapter.wallSize = items?.wallSize

                //>1都隐藏， 只要==1才会有空页面
                val docs = items?.docs
                // An empty first page hides the docs and shows an empty view, and tapping that
                // view closes the dialog.
                if (docs.isNullOrEmpty()) {
                    dataBindingChecked.docsLayout.hide()
                    dataBindingChecked.emptyView.setOnThrottledClickListener(1000L) {
                        dismissAllowingStateLoss()
                    }
                } else {
                    dataBindingChecked.docsLayout.show()
                }
            }
            // Docs are appended on every emission, including page 1, so the adapter grows with
            // each loaded page.
            items?.docs?.let {
                if (it.isNotEmpty())
                    rvAdapter.addItems(it)
            }
        }
        showSkuSmallImageFragment()

    }

    /**
     *shortCode跳转逻辑
     */
    fun handleShortCodeJump(
        shortUrlRedirectPrefix: String?,
        shortCode: String?,
        link: String?,
        itemInfo: ItemInfo? = null,
        onFinishCallback: (() -> Unit)? = null
    ) {
        try {
            // Tied to the view lifecycle, so the lookup is cancelled when the view is destroyed,
            // and the finally block still dismisses the blocking dialog.
            viewLifecycleOwner.lifecycleScope.launch {
                // The blocking dialog stays up for the whole lookup and is dismissed after
                // navigation and the callback, or when the lookup ends early.
                loadingDialog.show()
                try {
                val apiRes = detailViewModel.shortCodeToLink(shortCode, link)
                if (apiRes.isStatusSuccess) {
                    apiRes.data?.let {
                        var targetLink: String? = null
                        // Type "0" uses the returned link if there is one, otherwise prefix plus
                        // short code; for example prefix "p/" and code "ab" give "p/ab". Type "1"
                        // uses the returned link, and other types leave the target null.
                        when (it.type) {
                            "0" -> {
                                targetLink = if (!it.link.isNullOrEmpty()) {
                                    it.link
                                } else if (shortUrlRedirectPrefix.isNullOrEmpty() || shortCode.isNullOrEmpty()) {
                                    null
                                } else {
                                    "${shortUrlRedirectPrefix}${shortCode}"
                                }
                            }

                            "1" -> targetLink = it.link
                        }
                        // The warning helper gets the type, the computed target and the original
                        // link before any navigation starts.
                        ExternalLinkWarningHelper.showAfterNoteTransfer(
                            type = it.type,
                            destinationUrl = targetLink,
                            originalUrl = link
                        )
                        when (it.type) {
                            "0" -> {
                                // The fallback checks the short code from the response, not the
                                // shortCode parameter.
                                if (!it.link.isNullOrEmpty()) {
                                    OriginItemWebActivity.start(mActivity, it.link, entry = "note_detail")
                                } else if (!it.shortCode.isNullOrEmpty() && !targetLink.isNullOrEmpty()) {
                                    OriginItemWebActivity.start(mActivity, targetLink, entry = "note_detail")
                                }
                            }
                            "1" -> {
                                ExternalLinkOpener.open(mActivity, it.link)
                            }
                            "2" -> {
                                // For type "2" the route gets a bundle that carries a WallItemInfo
                                // built from the clicked item; the bundle is empty when no item is
                                // given.
                                val bundle = Bundle()
                                if (itemInfo != null) {
                                    val info = WallItemInfo(
                                        itemInfo.item_id,
                                        itemInfo.title,
                                        itemInfo.image_width,
                                        itemInfo.image_height,
                                        itemInfo.userInfo,
                                        itemInfo.videoInfo,
                                        itemInfo.display_image
                                    )
                                    bundle.putParcelable("wallItemInfo", info)
                                }
                                RouteRegistry.resolvePath(it.link)
                                    .withExtras(bundle)
                                    .open(mActivity)
                            }
                        }
                    }
                } else {
                    //短链转换失败，尝试直接进行web 跳转
                    OriginItemWebActivity.startWithRedirect(
                        mActivity, link, shortUrlRedirectPrefix, shortCode,
                    )
                }
                // Runs after navigation for every type, including unknown types that open nothing.
                // It is skipped if shortCodeToLink throws.
                onFinishCallback?.invoke()
                } finally {
                    loadingDialog.dismiss()
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    //尝试加载大图展示页面
    private fun showSkuSmallImageFragment() {
        // The tag check stops a second copy from being added when the view is created again.
        // commit is asynchronous, so the fragment is attached later.
        if (childFragmentManager.findFragmentByTag("SkuSmallImageFragment") == null) {
            try {
                childFragmentManager.beginTransaction().add(SkuSmallImageFragment(), "SkuSmallImageFragment").commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
