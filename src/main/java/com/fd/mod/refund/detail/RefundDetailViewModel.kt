/*
 * Loads one refund's detail from the refund API and turns it into an ordered list of ListItem
 * rows, each tagged with an integer row type. getData fetches on a background dispatcher through
 * getFromRemote, keeps reverseStatus and the refund orders (in refundOrdersLive), then passes the
 * rows from buildItems to the callback. buildItems also rewrites fields of the RefundDetail in
 * place and caches the cancel tips and reasons. getData, submitLogistic and cancelRefund all read
 * reverseNo, so the caller sets it before calling them.
 */
package com.fd.mod.refund.detail

import androidx.lifecycle.viewModelScope
import com.fd.mod.refund.R
import com.fd.mod.refund.model.CancelParam
import com.fd.mod.refund.model.CancelReasonConfig
import com.fd.mod.refund.model.ListItem
import com.fd.mod.refund.model.LogisticParam
import com.fd.mod.refund.model.LogisticsType
import com.fd.mod.refund.model.OrderRefundSimpleDTOS
import com.fd.mod.refund.model.RefundDetail
import com.fd.mod.refund.model.ReturnStatus
import com.fd.mod.refund.model.ReverseStatus
import com.fd.mod.refund.net.getRefundApi
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.android.viewmodel.SimpleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.BizPreferences
import androidx.lifecycle.MutableLiveData
import unnamed.Resource
import unnamed.ColorResolver
import unnamed.setRefundStatusIcons

class RefundDetailViewModel : SimpleViewModel() {

    var selectedIndex: Int = 0
    var orderSn: String? = null
    var reverseStatus: ReverseStatus? = null
    var cancelTips: String? = null
    var dialogShown: Boolean = false
    var cancelReasons: List<CancelReasonConfig>? = null

    /**
     * Preference key of a string set holding the reverse numbers that have already been recorded
     * for the return conditions guide.
     */
    val showGuideKey = "SP_KEY_SHOW_RETURN_CONDITIONS_GUIDE"

    /**
     * The set defaults to empty, so a value never stored returns false.
     */
    fun isReverseNoStored(value: String): Boolean {
        val set = BizPreferences.getStringSet2(showGuideKey, mutableSetOf())
        return set.contains(value)
    }

    /**
     * Reads the set, adds the value and writes the whole set back; storing a value already present
     * leaves it unchanged.
     */
    fun storeReverseNo(value: String) {
        val set = BizPreferences.getStringSet2(showGuideKey, mutableSetOf())
        set.add(value)
        BizPreferences.putStringSet3(showGuideKey, set)
    }

    /**
     * onStart fires before the request. Success needs both a success status and non-null data,
     * otherwise onError gets the server message. Any exception, including one thrown in
     * buildItems, goes to onThrowable.
     */
    fun getData(callback: SimpleCallback<List<ListItem>>) {
        viewModelScope.launch {
            try {
                callback.onStart()
                val resource = getFromRemote(reverseNo, orderSn, reverseType)
                val data = resource.data
                if (resource.isStatusSuccess() && data != null) {
                    reverseStatus = data.reverseStatus
                    refundOrdersLive.value = data.orderRefundSimpleDTOS
                    callback.onSuccess(buildItems(data))
                } else {
                    callback.onError(resource.message)
                }
            } catch (e: Exception) {
                callback.onThrowable(e)
            }
        }
    }

    /**
     * Runs the API call on Dispatchers.Default, so it stays off the main thread while the caller
     * suspends.
     */
    private suspend fun getFromRemote(
        reverseNo: String,
        orderSn: String?,
        reverseType: String?
    ): Resource<RefundDetail> = withContext(Dispatchers.Default) {
        getRefundApi().refundDetail(reverseNo, orderSn, reverseType)
    }

    /**
     * Row order: header (1), return block (7 or 4), notice (9), address (10), amounts (12), money
     * (2), freight (11), discussion (6), one row per sku (3), then 5 last.
     */
    fun buildItems(data: RefundDetail): List<ListItem> {
        // A null or empty tip from the server falls back to the string resource.
        cancelTips = if (!data.cancelTips.isNullOrEmpty()) data.cancelTips
        else ColorResolver.getString(R.string.refund_cancel_dialog_tips)
        cancelReasons = data.cancelReason

        val result = mutableListOf<ListItem>()

        data.orderRefundDetailDTO?.forEach {
            it.orderRefundPayToolList?.setRefundStatusIcons()
        }
        result.add(ListItem(1, data))

        data.orderReturnSimpleDTO?.let {
            it.reverseNo = data.reverseNo
            // Send-to-site returns that are still CREATE or CONFIRM get row type 7; every other
            // return goes through the tracking text below.
            if (it.logisticsType === LogisticsType.SEND_TO_SITE
                && (it.state === ReturnStatus.CREATE || it.state === ReturnStatus.CONFIRM)
            ) {
                result.add(ListItem(7, it))
            } else {
                if (null != it.logisticsNo) {
                    it.logNoDesc =
                        String.format(
                            "%s %s %s",
                            it.logisticsCompany,
                            ColorResolver.getString(R.string.tracking_no),
                            it.logisticsNo
                        )
                }
                // A CREATE return gets no row of its own and is kept on data as returnTopInfo.
                if (it.state === ReturnStatus.CREATE) {
                    data.returnTopInfo = it
                } else {
                    result.add(ListItem(4, it))
                }
            }
        }

        // When a quick refund is present, historySimpleDTO is cleared from data.
        if (null != data.quickRefundDTO) {
            data.historySimpleDTO = null
        }

        if (!data.selfMailing?.notice.isNullOrEmpty()) {
            result.add(ListItem(9, data.selfMailing?.notice!!))
        }

        if (!data.selfMailing?.returnAddress.isNullOrEmpty()) {
            result.add(ListItem(10, data.selfMailing))
        }

        // With a realAmount, the top line shows the real total and the lower line shows the
        // applied amount. Without one, the top line shows the applied amount and the lower line is
        // cleared. Both cases add one type 12 row.
        if (null != data.realAmount) {
            data.topAmount = data.realAmount
            data.lowerAmount = data.applyAmount
            data.topAmountLabel =
                AppContext.getApplication().getString(R.string.refund_detail_refund_total)
            data.lowerAmountLabel =
                AppContext.getApplication().getString(R.string.refund_detail_apply_refund_amount)
            result.add(ListItem(12, data))
        } else {
            data.topAmount = data.applyAmount
            data.topAmountLabel =
                AppContext.getApplication().getString(R.string.refund_detail_apply_refund_amount)
            data.lowerAmount = null
            data.lowerAmountLabel = null
            result.add(ListItem(12, data))
        }
        // the refund's money: its flow's link, or its pay tools (RefundDetailViewHolder3)
        result.add(ListItem(2, data))

        data.orderFreightCompensation?.run {
            // Inside run, this is the compensation, so the qualified this is needed to read the
            // view model's reverseNo.
            refundNo = this@RefundDetailViewModel.reverseNo
            orderRefundPayToolList?.setRefundStatusIcons()
            result.add(ListItem(11, this))
        }

        // Added even when discussSimpleDTO is null.
        result.add(ListItem(6, data.discussSimpleDTO))

        data.skuApplyDetails.forEach {
            result.add(ListItem(3, it))
            // Joins the attribute values only, for example {color=red, size=M} gives "red,M".
            it.attributeStr =
                it.attributeMap.map { it.value }.toMutableList()?.joinToString(separator = ",") ?: ""
            if (it.moreDetails.isNullOrEmpty()) {
                it.moreDetails = "-"
            }

            // Merges the CS reply and refuse text: "A" and "B" become "A\nB", refuse text alone
            // becomes "B", and neither gives "".
            var csStr = ""

            if (it.csReply?.isNotEmpty() == true) {
                csStr += it.csReply
            }

            val refuseText = it.refuseText
            if (refuseText != null && refuseText.isNotEmpty()) {
                csStr =
                    if (csStr.isEmpty()) refuseText.toString() else "$csStr\n$refuseText"
            }

            it.csReply = csStr
        }

        result.add(ListItem(5, data))
        data.orderRefundSimpleDTOS?.setRefundStatusIcons()
        return result
    }

    val items = mutableListOf<ListItem>()

    var reverseNo: String = ""
    /**
     * Sent unchanged as reverseType to refundDetail.
     */
    var reverseType: String = "5"

    var refundOrdersLive = MutableLiveData<List<OrderRefundSimpleDTOS>>()

    fun submitLogistic(param: LogisticParam, callback: SimpleCallback<String>) {
        launch(callback) {
            // Overwrites any reverseNo already on param with the current one.
            param.reverseNo = reverseNo
            val resource = getRefundApi().submitLogistic(param)
            // Success requires the server data to be exactly true, and the callback then gets an
            // empty string.
            if (resource.isStatusSuccess() && resource.data == true) {
                callback.onSuccess("")
            } else {
                callback.onError(resource.message)
            }
        }
    }

    fun cancelRefund(reasonKey: String?, remark: String?, callback: SimpleCallback<Boolean>) {
        launch(callback) {
            val param = CancelParam(reverseNo, reasonKey, remark)
            val resource = getRefundApi().cancelRefund(param)
            val data = resource.data
            // The server's boolean is passed through to onSuccess; null data counts as an error.
            if (resource.isStatusSuccess() && data != null) {
                callback.onSuccess(data)
            } else {
                callback.onError(resource.message)
            }
        }
    }

}
