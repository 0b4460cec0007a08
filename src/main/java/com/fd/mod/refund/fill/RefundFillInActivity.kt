/*
 * Collects a refund request for an order: the user sets a quantity, a reason and photos for each
 * SKU row, then confirms a refund channel and submits. onCreate builds a FillParam from the intent
 * or its data URI, seeds the view model and loads the rows. SkuItemListener and
 * ReasonSelectListener edit the FillSkuDetail objects held in viewModel.listItems and refresh
 * their rows. Reasons are fetched lazily for all SKUs at their current quantities and cached per
 * SKU; photos are uploaded before they are attached. Clicking the title validates every SKU; if
 * all pass, the channel dialog's onNextRequested callback sends viewModel.applyParams and opens
 * the detail page.
 */
package com.fd.mod.refund.fill

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.fd.mod.refund.R
import com.fd.mod.refund.detail.RefundDetailActivity
import com.fd.mod.refund.fill.channel.RefundChannelDialog
import com.fd.mod.refund.model.ApplySku
import com.fd.mod.refund.model.ConfigItem
import com.fd.mod.refund.model.FillParam
import com.fd.mod.refund.model.FillSkuDetail
import com.fd.mod.refund.model.ReasonDetail
import com.fd.mod.refund.model.ReasonParam
import com.fd.mod.refund.model.ReasonRes
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.dialog.AlbumSelectDialog
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.TaskCallback
import com.brimeto.common.camera.AlbumFile
import unnamed.ActivityProvider
import unnamed.DensityUtils2
import unnamed.GifWaitingDialog
import unnamed.Logger4
import unnamed.MediaPickerConfig
import unnamed.ReasonDialogFragment
import unnamed.RefundActionListener
import unnamed.RefundFillInBinding
import unnamed.RefundListAdapter2
import unnamed.RefundReasonListener
import unnamed.Route
import unnamed.WebViewBottomDialog
import unnamed.getClassTag
import unnamed.lifecycleScope
import unnamed.setOnThrottledClickListener
import unnamed.showCorrectToast

@Route("refund_apply_edit")
class RefundFillInActivity : FordealBaseActivity(), ActivityProvider, RefundChannelDialog.ChannelListener {

    lateinit var binding: RefundFillInBinding

    lateinit var adapter: RefundListAdapter2

    /**
     * Obtained through viewModels, so listItems, the cached reasons and applyParams survive
     * recreation of the activity; loadIfEmpty depends on that to skip a refetch.
     */
    val viewModel by viewModels<RefundFillViewModel>()

    /**
     * Waiting dialog used only while reasons load; requestReasons creates it on first use and
     * reuses it afterwards.
     */
    var dialog: GifWaitingDialog? = null

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread here; it posts the scroll to the first invalid row.
     */
    val handler = Handler()

    companion object {

        const val FILL_PARAMS_KEY = "refundFillParams"

        const val TAG_WAITING_DIALOG = "tagWaitingDialog"

        const val TAG_REASON_DIALOG = "tagReasonDialog"

        const val REQUEST_CODE = 54

        const val CHANNEL_BANK = "bank"

        // Each extra is read back in onCreate: FILL_PARAMS_KEY by parseFillParam, "keyRefundFrom"
        // into viewModel.index and "from" into applySource.
        fun launch(activity: Activity, fillParam: FillParam, type: Int, from: String?) {
            val intent = Intent(activity, RefundFillInActivity::class.java)
            intent.putExtra(FILL_PARAMS_KEY, fillParam)
            intent.putExtra("keyRefundFrom", type)
            intent.putExtra("from", from)

            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without usable params the activity finishes before the layout is set; the return is
        // required because binding and viewModel.params would stay uninitialised.
        val fillParam = parseFillParam() ?: run {
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_refund_fill_in
        )
        binding.activity = this

        // 初始化数据
        viewModel.params = fillParam
        // The explicit "from" extra wins; deep-link launches fall back to the "from" query
        // parameter of intentData.
        viewModel.applySource =
            intent.getStringExtra(
                "from"
            ) ?: intentData?.getQueryParameter("from")
        // Holds -1 when the extra is absent; the value is only passed on to
        // RefundDetailActivity.launch after a successful submit.
        viewModel.index = intent.getIntExtra("keyRefundFrom", -1)
        // applyParams is the object later sent by commitRefund, so the order and reverse numbers
        // are copied into it once here.
        viewModel.applyParams.orderNo = viewModel.params.orderNo
        viewModel.applyParams.reverseNo = viewModel.params.reverseNo

        // 初始化控件
        initView()
        loadIfEmpty()
    }

    private fun initView() {
        adapter = RefundListAdapter2(
            this,
            viewModel.listItems,
            SkuItemListener()
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            private val topSpace = DensityUtils2.dp2px(12.0f)

            override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                // Rows of view type 4 get no gap; every other row gets a 12dp top offset.
                if (adapter.getItemViewType(itemPosition) == 4) {
                    outRect.set(0, 0, 0, 0)
                } else {
                    outRect.set(0, topSpace, 0, 0)
                }
            }
        })

        binding.emptyView.setOnRetryListener {
            loadData()
        }
        // The channel dialog opens only when every SKU passes validation, and validation has
        // already written skuApplyInfos; submission continues in onNextRequested.
        binding.title.setOnThrottledClickListener(1000L) {
            // 检查原因和图片
            if (!validateAndCollectSkus()) {
                return@setOnThrottledClickListener
            }

            RefundChannelDialog.show(supportFragmentManager)
            addTraceEvent("refund_apply_edit_method_show")
        }
    }

    /**
     * After recreation the view model still holds the rows, so they are not fetched again.
     */
    private fun loadIfEmpty() {
        if (viewModel.listItems.isEmpty()) {
            loadData()
        }
    }

    private fun loadData() {
        // Success replaces all rows, with null data giving an empty list; failure shows the error
        // text and the retry view, whose listener calls loadData again.
        viewModel.getData(TaskCallback(
            lifecycleScope,
            {
                binding.emptyView.showWaiting()
            },
            {
                binding.emptyView.hide()
            },
            { data ->
                viewModel.listItems.clear()
                viewModel.listItems.addAll(data.orEmpty())
                adapter.notifyDataSetChanged()
            },
            {
                Toaster.show(it?.toString())
                binding.emptyView.showRetry()
            }
        ))
    }

    override fun getHostActivity(): Activity {
        return this
    }

    override fun getHostFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    override fun getHostScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    inner class SkuItemListener : RefundActionListener {

        /**
         * Reasons are requested with each SKU's checkedNum, so every quantity change drops the
         * cached reasons and the chosen reason, even when the count did not change.
         */
        override fun onAddClick(item: FillSkuDetail) {
            if (item.addEnable) {
                item.checkedNum += 1
            }
            formatCount(item)
            clearReason(item)
            adapter.notifyItemChangedByValue(item)
        }

        /**
         * The count only falls while subEnable holds; formatCount then recalculates both flags.
         */
        override fun onSubClick(item: FillSkuDetail) {
            if (item.subEnable) {
                item.checkedNum -= 1
            }
            formatCount(item)
            clearReason(item)
            adapter.notifyItemChangedByValue(item)
        }

        override fun onReasonClick(item: FillSkuDetail) {
            showReason(item)
        }

        /**
         * Removes by position in choosedPic; a null list leaves the item unchanged apart from the
         * refresh.
         */
        override fun onPicDelete(index: Int, item: FillSkuDetail) {
            item.choosedPic?.removeAt(index)
            adapter.notifyItemChangedByValue(item)
        }

        override fun onAddPicClick(item: FillSkuDetail) {
            // 弹出图片提示浮层
            val orderNo = viewModel.params.orderNo.orEmpty()
            // The guide appears at most once per order, only for items that require images and
            // have a non-empty tip URL; in every other case the picker opens directly.
            if (item.imageRequire && orderNo.isNotEmpty() && !viewModel.hasShownPhotoGuid(orderNo)) {
                val tipUrl = item.popupTipUrl
                if (!tipUrl.isNullOrEmpty()) {
                    showWebDialog(item.popupTitle ?: " ", tipUrl, item)
                    return
                }
            }

            showAlbumPicker(item)
        }

        override fun onItemClick(item: FillSkuDetail) {
        }


        /**
         * 格式化产品的申请数量
         * @param fillSkuDetail
         */
        fun formatCount(fillSkuDetail: FillSkuDetail) {
            // Example with num 3: checkedNum 1 gives sub false and add true, 2 gives both true, 3
            // gives sub true and add false. With num 1 both flags are false.
            fillSkuDetail.subEnable =
                fillSkuDetail.checkedNum > 1 && fillSkuDetail.checkedNum <= fillSkuDetail.num
            fillSkuDetail.addEnable =
                fillSkuDetail.checkedNum >= 1 && fillSkuDetail.checkedNum < fillSkuDetail.num
        }

    }

    fun showWebDialog(title: String?, url: String, item: FillSkuDetail) {
        val dialog = WebViewBottomDialog.newInstance()
        dialog.url = url
        dialog.title = title

        // Only image-requiring items get a button that opens the picker, and only then is the
        // guide recorded as shown for the order.
        if (item.imageRequire) {
            dialog.buttonText = getString(R.string.refund_fill_take_photos)
            dialog.listener = object : WebViewBottomDialog.ActionListener {
                override fun onAction() {
                    showAlbumPicker(item)
                }
            }

            viewModel.params.orderNo?.let {
                viewModel.markPhotoGuidShown(it)
            }
        }

        dialog.showSafely(supportFragmentManager, "WebViewBottomDialog")
    }

    /**
     * 弹出相机选择框
     * @param fillSkuDetail
     */
    fun showAlbumPicker(fillSkuDetail: FillSkuDetail) {
        val dialog = AlbumSelectDialog()
        dialog.setListener(object : AlbumSelectDialog.AlbumSelectListener {
            override fun onTakePhoto(v: View) {
                MediaPickerConfig
                    .createCaptureFactory(this@RefundFillInActivity)
                    .image()
                    .onResult {
                        // 将文件进行上传
                        addNewPhotos(fillSkuDetail, listOf(it))
                    }.openCamera()
            }

            override fun onAlbumSelected(v: View) {
                // Photos already attached are pre-checked in the picker; the limit starts at 3 and
                // drops by one for each attached file whose path is "cache", so two such files
                // leave a limit of 1.
                val chooseList = mutableListOf<AlbumFile>()
                // 可以容纳的图片张数
                var maxNum = 3
                // 设置默认选中
                if (!fillSkuDetail.choosedPic.isNullOrEmpty()) {
                    // 获取已选中的图片
                    fillSkuDetail.choosedPic?.map {
                        it.second
                    }?.forEach {
                        if (it != null) {
                            chooseList.add(it)
                            if (it.getPath() == "cache") {
                                maxNum--
                            }
                        }
                    }

                }
                // 获取相应的属性参数
                MediaPickerConfig.createMediaCameraPresenter(this@RefundFillInActivity).multipleChoice()
                    .checkedList(ArrayList(chooseList))
                    .selectCount(maxNum)
                    .columnCount(3)
                    .onResult {
                        // The result can include files that are already attached; addNewPhotos
                        // filters those out before uploading.
                        addNewPhotos(fillSkuDetail, it)
                    }.start()
            }
        })
        dialog.showSafely(supportFragmentManager, "AlbumSelectDialog")
    }

    /**
     * 请求原因数据
     * @param fillSkuDetail
     */
    private fun requestReasons(fillSkuDetail: FillSkuDetail) {
        // 说明当前没有ResReason数据
        val originList = viewModel.listItems.filter {
            // Rows of type 2 are cast to FillSkuDetail, and the request covers every such row at
            // its current quantity, not only the clicked SKU.
            it.type == 2
        }
        val skuList = originList.map {
            it.value as FillSkuDetail
        }.map {
            ConfigItem(it.skuId, it.checkedNum)
        }.toList()

        val param = ReasonParam(
            viewModel.params.orderNo ?: "",
            skuList
        )
        viewModel.getReasonData(param, TaskCallback(
            lifecycleScope,
            {
                // Created on the first request and kept in the field, so later requests reuse the
                // same dialog instance.
                val d = dialog ?: GifWaitingDialog().also {
                    dialog = it
                }

                d.showSafely(supportFragmentManager, TAG_WAITING_DIALOG)
            },
            {
                dialog?.dismissAllowingStateLoss()
            },
            {
                // Caches the response and calls showReason again, which now skips the request and
                // reads the cache.
                viewModel.reasonRes = it
                showReason(fillSkuDetail)
            },
            {
                Toaster.show(it?.toString())
            }
        ))
    }

    /**
     * 弹出原因选择框
     * @param fillSkuDetail
     */
    private fun showReason(fillSkuDetail: FillSkuDetail) {
        if (viewModel.reasonRes == null) {
            requestReasons(fillSkuDetail)
            return
        }

        // Uses the per-SKU cached list if present, otherwise copies the SKU's list from reasonRes
        // and caches it; a missing or empty list returns without showing any dialog.
        val reasonDetails = viewModel.reasonDetailsBySku[fillSkuDetail.skuId]
            // 说明没有缓存
            ?: filterReasons(
                fillSkuDetail.skuId,
                viewModel.reasonRes!!
            )?.takeIf {
                it.isNotEmpty()
            }?.also {
                viewModel.reasonDetailsBySku[fillSkuDetail.skuId] = it
            }
            ?: return

        ReasonDialogFragment(
            fillSkuDetail.skuId,
            viewModel.reasonRes?.helpText,
            reasonDetails,
            ReasonSelectListener()
        ).showSafely(supportFragmentManager, TAG_REASON_DIALOG)
    }

    /**
     * 复制该商品对应的原因列表
     */
    private fun filterReasons(skuId: Long, reasonData: ReasonRes): List<ReasonDetail>? {
        // Each ReasonDetail is copied with copy(), so the cached list does not share element
        // objects with reasonRes.config; a SKU with no entry gives null.
        return reasonData.config[skuId]?.map {
            it.copy()
        }?.toMutableList()
    }

    /**
     * 清除理由
     * @param item
     */
    private fun clearReason(item: FillSkuDetail) {
        // 清除原因列表缓存
        viewModel.reasonRes = null
        // The whole response is dropped but only this SKU's cached list is removed, so after the
        // next fetch other SKUs can still be served from their older cached lists.
        viewModel.reasonDetailsBySku.remove(item.skuId)
        item.reason = null
    }

    /**
     * 添加图片信息
     *
     * @param photos
     */
    private fun addNewPhotos(skuDetail: FillSkuDetail, photos: List<AlbumFile>) {
        // 只保留尚未添加过的图片
        val cachePic = mutableListOf<AlbumFile>()
        // A file counts as new when no attached pair holds an equal AlbumFile as its second value.
        if (skuDetail.choosedPic.isNullOrEmpty()) {
            cachePic.addAll(photos)
        } else {
            photos.forEach { albumFile ->
                val isCache = skuDetail.choosedPic?.firstOrNull { pair ->
                    pair.second == albumFile
                } == null
                if (isCache) {
                    cachePic.add(albumFile)
                }
            }
        }

        // If nothing is new, no upload starts and no waiting dialog appears.
        if (cachePic.isEmpty()) {
            return
        }

        var waitingDialog: GifWaitingDialog? = null
        // 上传文件
        viewModel.uploadPics(cachePic, TaskCallback(
            lifecycleScope,
            {
                // Reuses a waiting dialog already attached under the same tag instead of adding a
                // second one.
                val shownDialog = supportFragmentManager.findFragmentByTag("GifWaittingDialog") as? GifWaitingDialog
                    ?: GifWaitingDialog()
                waitingDialog = shownDialog
                shownDialog.showSafely(supportFragmentManager, "GifWaittingDialog")
            },
            {
                waitingDialog?.dismissAllowingStateLoss()
            },
            {
                // 图片上传成功
                if (skuDetail.choosedPic == null) {
                    skuDetail.choosedPic = mutableListOf()
                }
                skuDetail.showErrorTips = false
                skuDetail.choosedPic!!.addAll(it)
                adapter.notifyItemChangedByValue(skuDetail)
            },
            {
                Toaster.show(it?.toString())
            }
        ))
    }

    /**
     * 更新原因
     */
    inner class ReasonSelectListener : RefundReasonListener {

        override fun onReasonSelected(
            skuId: Long,
            reason: ReasonDetail
        ) {
            // Finds the list index of the FillSkuDetail with the given skuId; rows of other types
            // never match.
            val skuIndex = viewModel.listItems.asSequence().mapIndexed { index, el ->
                index to el.value
            }.firstOrNull { (_, originValue) ->
                if (originValue !is FillSkuDetail) {
                    false
                } else {
                    originValue.skuId == skuId
                }
            }?.apply {
                (second as FillSkuDetail).apply {
                    this.reason = reason
                    // imgListValid becomes true only when neither the reason nor the item requires
                    // images; otherwise it stays false until buildSku recalculates it.
                    this.imgListValid = !reason.imageRequire && !imageRequire
                    this.showErrorTips = false
                    this.helpText = reason.helpText
                }
            }?.first
            // 更新视图
            if (skuIndex != null) {
                adapter.notifyItemChanged(skuIndex)
            }
        }
    }

    /**
     * Callback from the channel dialog once a channel has been confirmed.
     */
    override fun onNextRequested() {
        // 提交申请的逻辑
        requestRefund()
    }

    /**
     * 申请退货的请求
     */
    private fun requestRefund() {
        // A status of 1 marks a submit attempt; validation failures log status 0 together with the
        // failure reason code.
        addTraceEvent("event_refund_submit_confirm_clicked", null)
        val statusParams = JSONObject().apply {
            put("status", 1)
        }
        addTraceEvent("event_refund_submit_status", statusParams.toString())

        // A fresh waiting dialog is made for each submission.
        val waitingDialog = GifWaitingDialog()
        viewModel.commitRefund(
            viewModel.applyParams,
            TaskCallback(
                lifecycleScope,
                {
                    waitingDialog.showSafely(supportFragmentManager, "GifWaittingDialog")
                },
                {
                    waitingDialog.dismissAllowingStateLoss()
                },
                { refundData ->
                    // 跳转详情页
                    if (refundData == null || refundData.reverseNo.isNullOrEmpty()) {
                        Toaster.show(
                            resources.getString(R.string.refund_toast_fail)
                        )
                    } else {
                        showCorrectToast(
                            this,
                            resources.getString(R.string.refund_toast_success)
                        )


                        // Any open detail activity is closed before a new one opens for the
                        // returned reverseNo, and then this page finishes.
                        ActivityUtils.finishActivity(RefundDetailActivity::class.java)
                        RefundDetailActivity.launch(
                            this,
                            refundData.reverseNo,
                            viewModel.params.orderNo,
                            viewModel.index
                        )
                        finish()
                    }
                },
                {
                    Toaster.show(it?.toString())
                }
            ))
    }

    /**
     * Shows an information sheet with an OK button and a hidden title; unlike showWebDialog it
     * sets no action listener.
     */
    fun showTipDialog(title: String?, topIcon: String?, url: String) {
        val dialog = WebViewBottomDialog.newInstance()
        dialog.url = url
        dialog.title = title
        dialog.iconUrl = topIcon


        dialog.buttonText = getString(R.string.OK)
        dialog.hideTitle = true

        dialog.showSafely(supportFragmentManager, "WebViewBottomDialog")
    }

    /**
     * 合并校验状态
     * @param oldStatus
     * @param newStatus
     */
    private fun mergeStatus(oldStatus: Int, newStatus: Int): Int {
        return when {
            oldStatus == -1 -> {
                newStatus
            }

            oldStatus == 3 || oldStatus == newStatus -> {
                oldStatus
            }

            else -> {
                3
            }
        }
    }

    /**
     * 验证商品是否有效
     */
    private fun validateAndCollectSkus(): Boolean {
        val appliedSkuList = mutableListOf<ApplySku>()
        // Starts at -1 and is merged once before the loop breaks, so it ends equal to the failing
        // SKU's own code.
        var applyStatus = -1
        var firstInvalidIndex = -1

        // 遍历商品项，遇到第一个无效项时停止
        for ((index, item) in viewModel.listItems.withIndex()) {
            // Rows that do not hold a FillSkuDetail are skipped and do not take part in
            // validation.
            val skuDetail = item.value as? FillSkuDetail ?: continue
            val buildResult = buildSku(skuDetail)
            if (buildResult.first == null) {
                if (firstInvalidIndex == -1) firstInvalidIndex = index
                applyStatus = mergeStatus(applyStatus, buildResult.second)
                break
            } else {
                appliedSkuList += buildResult.first!!
            }
        }

        if (firstInvalidIndex != -1) {
            // A full refresh shows the flags buildSku set; the scroll is posted so it runs after
            // that update has been handled.
            adapter.notifyDataSetChanged()
            val scrollPos = firstInvalidIndex
            handler.post { binding.recyclerView.smoothScrollToPosition(scrollPos) }
            val tracerParams = JSONObject().apply {
                put("status", 0)
                put("reason", applyStatus)
            }
            addTraceEvent("event_refund_submit_status", tracerParams.toString())
            return false
        }

        // Only written when every SKU passed, replacing any list from an earlier attempt.
        viewModel.applyParams.skuApplyInfos = appliedSkuList
        viewModel.applyParams.firstQuick = viewModel.firstQuickRefund
        return true
    }

    /**
     * Returns the ApplySku with -1 when valid, or null with a code: 1 for a missing reason, 2 for
     * missing photos, 3 for both. Both checks always run, so both sets of flags are refreshed.
     */
    private fun buildSku(skuDetail: FillSkuDetail): Pair<ApplySku?, Int> {
        // 检查
        var applyStatus = -1
        if (skuDetail.reason == null) {
            skuDetail.reasonValid = false
            applyStatus = 1
        }
        // 原因或商品要求图片时，校验是否已选图片
        if (skuDetail.reason?.imageRequire == true || skuDetail.imageRequire) {
            if (skuDetail.choosedPic.isNullOrEmpty()) {
                // 表明没有任何选中的图片
                skuDetail.imgListValid = false
                skuDetail.showErrorTips = true
                // A missing reason together with missing photos gives 3; missing photos alone
                // gives 2.
                applyStatus = if (applyStatus == 1) 3 else 2
            } else {
                skuDetail.imgListValid = true
                skuDetail.showErrorTips = false
            }
        } else {
            skuDetail.imgListValid = true
            skuDetail.showErrorTips = false
        }
        if (applyStatus > 0) {
            return null to applyStatus
        }

        val sku = ApplySku()
        // Image URLs come from the first value of each attached pair; with no photos the list
        // stays as ApplySku created it.
        skuDetail.choosedPic?.map {
            it.first.absoluteUrl
        }?.let {
            sku.imageUrl.addAll(it)
        }
        // The reason is non-null here, because a null reason sets code 1 and returns above.
        sku.mainReason = skuDetail.reason!!.id
        sku.detail = skuDetail.inputText
        sku.skuId = skuDetail.skuId
        sku.num = skuDetail.checkedNum
        Logger4.log("img_upload", "upload url is:${sku.imageUrl}")
        return sku to -1
    }

    override fun getViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this)
    }

    override fun getPageName(): String {
        return "refundApplyEdit"
    }

    override fun getPageStaticUrl(): String {
        // A missing "from" extra gives an empty query value; the path embeds orderNo, which may
        // print as null.
        val from = intent.getStringExtra("from") ?: ""
        return "${getClassTag()}://refund_apply_edit/${viewModel.params.orderNo}/?from=$from"
    }

    private fun parseFillParam(): FillParam? {
        // Serialized params from launch take priority; otherwise a deep link must carry a
        // reverseNo query parameter or a last path segment, used as orderNo, and one of the two is
        // enough.
        val paramKey = intent.getSerializableExtra(FILL_PARAMS_KEY)
        return if (paramKey != null && paramKey is FillParam) {
            paramKey
        } else {
            // 需要从data参数中获取参数
            val reverseNo = intentData?.getQueryParameter("reverseNo")
            val orderNo: String? = intentData?.lastPathSegment
            if (reverseNo.isNullOrEmpty() && orderNo.isNullOrEmpty()) {
                null
            } else {
                FillParam(
                    null,
                    orderNo,
                    reverseNo
                )
            }
        }
    }
}
