/*
 * Backs a refund-fill screen. getData loads the sku fill data for `params` and turns it into list
 * rows through buildListItems, which also caches reason configs and help text for later calls.
 * Picture uploads and the final submit report through a TaskCallback: start first, then success,
 * error or finish. A separate bank-info path works the same way. getBankInfo fills
 * `currentBankInfo`, the setters edit it in place, and refundUpdate sends it back. These two
 * report on actionFlow and resultFlow rather than through callbacks.
 */
package com.fd.mod.refund.fill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fd.mod.balance.BankInfoTasks
import com.fd.mod.balance.model.BankInfo
import com.fd.mod.balance.model.BankInfoFormConfig
import com.fd.mod.balance.model.BankInfoFormItemControl
import com.fd.mod.balance.model.SelfReverseUpdateBankInfoParam
import com.fd.mod.balance.model.WithdrawBankInfo
import com.fd.mod.balance.model.WithdrawTipInfo
import com.fd.mod.balance.withdraw.BankInfoResult
import com.fd.mod.balance.withdraw.WithdrawResult
import com.fd.mod.refund.model.ApplyParams
import com.fd.mod.refund.model.ApplyRes
import com.fd.mod.refund.model.FillParam
import com.fd.mod.refund.model.FillRes
import com.fd.mod.refund.model.ListItem
import com.fd.mod.refund.model.ReasonDetail
import com.fd.mod.refund.model.ReasonParam
import com.fd.mod.refund.model.ReasonRes
import com.fd.mod.refund.net.getRefundApi
import com.fd.mod.refund.net.uploadPicRemote
import com.brimeto.android.di.service.client.api.ImgUploadResult
import com.brimeto.android.viewmodel.TaskCallback
import com.brimeto.common.camera.AlbumFile
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import unnamed.BizPreferences
import unnamed.Logger4
import unnamed.Resource

class RefundFillViewModel : ViewModel() {

    /**
     * Read by getData and by getBankInfo (through reverseNo), so it must be assigned before either
     * is called, or the lateinit access throws.
     */
    lateinit var params: FillParam

    /**
     * Uppercased with Locale.ENGLISH when committing, so a device locale with its own casing rules
     * cannot change the value sent.
     */
    var applySource: String? = null

    /**
     * Cached from the last buildListItems run; getReasonData uses it when a reason response comes
     * back without its own help text.
     */
    private var helpText: String? = null

    /**
     * Only updated when afterSalesTips is present; otherwise it keeps whatever value it had
     * before.
     */
    var firstQuickRefund = false

    var index: Int = 0

    var fillRes: FillRes? = null

    /**
     * 银行信息
     */
    var currentBankInfo: BankInfo? = null
        private set

    /**
     * 银行信息
     */
    var withdrawBankInfo: WithdrawBankInfo? = null
        private set

    var withdrawTipInfo: WithdrawTipInfo? = null
        private set

    /**
     * Kept so that a new getBankInfo or refundUpdate call cancels the previous one, and only the
     * latest request sends results.
     */
    private var bankInfoJob: Job? = null
    private var refundUpdateJob: Job? = null

    /**
     * For each form control whose `show` is exactly false, nulls the matching field on
     * currentBankInfo. A null config, a null control or a null `show` leaves the field untouched,
     * and nothing happens while currentBankInfo is null. getBankInfo calls this only after it has
     * assigned currentBankInfo.
     */
    private fun BankInfoFormConfig?.clearHiddenBankFields() {
        currentBankInfo?.let { info ->
            this?.bankNameControl.clearIfHidden { info.name = null }
            this?.bankAddressControl.clearIfHidden { info.address = null }
            this?.bankBranchNameControl.clearIfHidden { info.branchName = null }
            this?.bankAccountNumberControl.clearIfHidden { info.accountNumber = null }
            this?.bankAccountOwnerControl.clearIfHidden { info.ownerName = null }
            this?.firstNameControl.clearIfHidden { info.firstName = null }
            this?.lastNameControl.clearIfHidden { info.lastName = null }
            this?.swiftCodeControl.clearIfHidden { info.swiftCode = null }
            this?.ibanControl.clearIfHidden { info.iban = null }
        }
    }

    private fun BankInfoFormItemControl?.clearIfHidden(clear: (() -> Unit)? = null) {
        // `show == false` on a nullable receiver means a missing control counts as visible, not
        // hidden.
        if (this?.show == false) {
            clear?.invoke()
        }
    }


    val listItems = mutableListOf<ListItem>()

    /**
     * Replaced only when at least one sku carried a reasonConfig, so an earlier value survives a
     * response with none.
     */
    var reasonRes: ReasonRes? = null

    /**
     * 客诉原因
     */
    var reasonDetailsBySku: MutableMap<Long, List<ReasonDetail>> = mutableMapOf()


    /**
     * Preference key for the set of order numbers whose photo guide has already been shown.
     */
    val showPhotoGuidKey = "SP_KEY_SHOW_PHOTO_GUID_INFO"

    /**
     * Read, add, write back. Marking the same orderNo twice leaves the stored set unchanged.
     */
    fun markPhotoGuidShown(orderNo: String) {
        val keys = BizPreferences.getStringSet2(showPhotoGuidKey, mutableSetOf<String>())
        keys.add(orderNo)
        BizPreferences.putStringSet3(showPhotoGuidKey, keys)
    }

    fun hasShownPhotoGuid(orderNo: String): Boolean {
        val keys = BizPreferences.getStringSet2(showPhotoGuidKey, mutableSetOf<String>())
        return keys.contains(orderNo)
    }

    /**
     * Builds rows in a fixed order: type 4 if this is a first quick refund, type 5 if reverse
     * refund detail exists, type 1 if a notice title is present, then one type 2 row per sku in
     * list order. It also rebuilds reasonRes and helpText, and it mutates each sku detail in
     * place.
     */
    fun buildListItems(data: FillRes): List<ListItem> {
        val configMap = mutableMapOf<Long, List<ReasonDetail>>()
        data.skuDetailList.forEach {
            it.reasonConfig?.let { confg ->
                configMap[it.skuId] = confg
            }
        }
        if (configMap.isNotEmpty()) {
            reasonRes = ReasonRes(configMap, data.helpText)
        }
        helpText = data.helpText

        val items = mutableListOf<ListItem>()

        data.afterSalesTips?.let {
            if (it.isFirstQuickRefund) {
                items += ListItem(4, data.afterSalesTips)
            }
            firstQuickRefund = it.isFirstQuickRefund
        }

        if (data.reverseRefundDataDetail != null) {
            items += ListItem(5, data.reverseRefundDataDetail)
        }

        if (!data.noticeTitle.isNullOrEmpty()) {
            items += ListItem(1, data)
        }

        // A sku with forUpdateInfo was applied before, so its quantity is fixed to the earlier num
        // and both stepper buttons are disabled.
        data.skuDetailList.forEach { detail ->
            if (detail.forUpdateInfo != null) {
                /**
                 * 该商品已经申请过售后
                 */
                detail.checkedNum = detail.forUpdateInfo.num
                detail.subEnable = false
                detail.addEnable = false
                detail.inputText = detail.forUpdateInfo.detail ?: ""

                val configs = reasonRes?.let {
                    it.config?.get(detail.skuId)?.map { r -> r.copy() }?.toMutableList()
                }
                if (configs != null) {
                    reasonDetailsBySku[detail.skuId] = configs
                }

                // The reason is matched by id against mainReason. If nothing matches, reason and
                // helpText end up null.
                detail.reason = configs?.firstOrNull { r ->
                    r.id == detail.forUpdateInfo.mainReason
                }

                detail.reason?.selected = true
                detail.helpText = detail.reason?.helpText
                // True only when a matched reason is known not to require images and the sku does
                // not either. With no matched reason, `null == false` is false, so images count as
                // not yet valid.
                detail.imgListValid = detail.reason?.imageRequire == false && !detail.imageRequire

                // Earlier image URLs are wrapped as ImgUploadResult paired with a null AlbumFile,
                // so they appear as already uploaded with no local file.
                if (detail.forUpdateInfo.imageUrl?.isNotEmpty() == true) {
                    detail.choosedPic = mutableListOf()
                    detail.choosedPic?.addAll(detail.forUpdateInfo.imageUrl.map {
                        ImgUploadResult(it) to null
                    })
                }
            } else {
                // A new sku starts at its full quantity, so add is disabled. Subtract is enabled
                // only above one: num 3 allows subtracting, while num 1 disables both buttons.
                detail.checkedNum = detail.num
                detail.addEnable = false
                detail.subEnable = detail.num > 1
                detail.reasonValid = true
                detail.imgListValid = !detail.imageRequire
            }

            val li = ListItem(2, detail)
            items += li
        }
        return items
    }

    val applyParams = ApplyParams()

    /**
     * Runs the network call on the IO dispatcher, so callers on the main thread do not block.
     */
    suspend fun applyReverse(params: ApplyParams): Resource<ApplyRes> {
        return withContext(Dispatchers.IO) {
            getRefundApi().applyRefund(params)
        }
    }

    suspend fun updateRefund(params: ApplyParams): Resource<Boolean> {
        return withContext(Dispatchers.IO) {
            getRefundApi().updateRefund(params)
        }
    }

    /**
     * A default Channel is rendezvous, so each send suspends the sending job until a collector of
     * actionFlow takes the value. receiveAsFlow hands each value to only one collector.
     */
    private val actionChannel = Channel<WithdrawResult>()

    val actionFlow: Flow<WithdrawResult> = actionChannel.receiveAsFlow()


    private val resultChannel = Channel<BankInfoResult>()

    val resultFlow: Flow<BankInfoResult> = resultChannel.receiveAsFlow()

    /**
     * Cancels any running update, then sends currentBankInfo. The result is Error when the output
     * carries an err, and Success otherwise. A null output also yields Success.
     */
    fun refundUpdate() {
        refundUpdateJob?.cancel()
        refundUpdateJob = viewModelScope.launch {
            try {
                val output = BankInfoTasks.selfReverseUpdateBankInfo(
                    SelfReverseUpdateBankInfoParam(
                        bankInfoDTO = currentBankInfo
                    )
                )
                val err = output?.err
                if (err != null) {
                    resultChannel.send(BankInfoResult.Error(err))
                } else {
                    resultChannel.send(BankInfoResult.Success(currentBankInfo))
                }
            } finally {
                // Sent after Error or Success, and also when the update call throws an ordinary
                // exception, so a collector sees Loading after every outcome.
                resultChannel.send(BankInfoResult.Loading)
            }
        }
    }


    /**
     * Keeps at most the last four characters: "12345678" becomes "**** **** **** 5678", and "123"
     * becomes "**** **** **** 123". Null or empty input gives null.
     */
    fun maskCardNumber(number: String?): String? {
        return number?.takeIf { it.isNotEmpty() }?.let {
            if (it.length > 4) "**** **** **** ${it.substring(it.length - 4)}" else "**** **** **** $it"
        }
    }

    /**
     * This and the other setters write into currentBankInfo and do nothing until getBankInfo has
     * set it.
     */
    fun setAccountNumber(text: String) {
        currentBankInfo?.accountNumber = text
    }

    fun setOwnerName(text: String) {
        currentBankInfo?.ownerName = text
    }

    fun setAddress(text: String) {
        currentBankInfo?.address = text
    }

    fun setBankNameAndCode(bankName: String?, bankNameCode: String? = null) {
        currentBankInfo?.name = bankName
        currentBankInfo?.nameCode = bankNameCode
    }

    fun setBirthday(text: String) {
        currentBankInfo?.birthday = text
    }

    fun setBranchName(text: String) {
        currentBankInfo?.branchName = text
    }

    fun setBsbNumber(text: String) {
        currentBankInfo?.bsbNumber = text
    }

    fun setFirstName(text: String) {
        currentBankInfo?.firstName = text
    }

    fun setIban(text: String) {
        // Spaces are stripped before storing, so "AB12 3456" is kept as "AB123456".
        currentBankInfo?.iban = text.replace(" ", "")
    }

    fun setLastName(text: String) {
        currentBankInfo?.lastName = text
    }

    fun setSwiftCode(text: String) {
        currentBankInfo?.swiftCode = text
    }


    /**
     * The tip info is fetched only while withdrawTipInfo is null, so at most once after a success.
     * A failed tip request sends Error and stops before bank info is requested. Bank info counts
     * as success only when err is null and res is non-null. If selfReverseGetBankInfo returns
     * null, nothing is sent at all.
     */
    fun getBankInfo() {
        bankInfoJob?.cancel()
        bankInfoJob = viewModelScope.launch {
            if (withdrawTipInfo == null) {
                BankInfoTasks.getWithdrawTip().let {
                    if (it.err != null) {
                        actionChannel.send(WithdrawResult.Error(it.err))
                        return@launch
                    }
                    withdrawTipInfo = it.res
                }
            }
            BankInfoTasks.selfReverseGetBankInfo(params.reverseNo)?.let {
                if (it.err == null && it.res != null) {
                    withdrawBankInfo = it.res
                    // With no saved bankInfo, an empty BankInfo is created so that the setters
                    // have an object to write into.
                    currentBankInfo = withdrawBankInfo?.bankInfo ?: BankInfo()
                    // An empty or missing channel falls back to the default channel from the
                    // response.
                    if (currentBankInfo?.withdrawChannel.isNullOrEmpty()) {
                        currentBankInfo?.withdrawChannel =
                            withdrawBankInfo?.defaultWithdrawChannel
                    }
                    it.res?.formConfig.clearHiddenBankFields()
                    actionChannel.send(
                        WithdrawResult.Success(
                            withdrawBankInfo,
                            withdrawTipInfo
                        )
                    )
                } else {
                    actionChannel.send(WithdrawResult.Error(it.err))
                }
            }
        }
    }


    /**
     * Stores fillRes before building the rows, so it is set by the time success is called. A
     * successful status with null data still reports error with the response message. Exceptions
     * are logged and then passed to error.
     */
    fun getData(callback: TaskCallback<List<ListItem>?>) {
        viewModelScope.launch {
            try {
                callback.start()
                val resp = getFromRemote(params)
                if (resp.isStatusSuccess() && resp.data != null) {
                    fillRes = resp.data
                    callback.success(buildListItems(resp.data!!))
                    return@launch
                }
                callback.error(resp.message)
            } catch (e: Exception) {
                Logger4.e("RefundFillViewModel", "getData", e)
                callback.error(e)
            }
        }
    }

    fun getReasonData(param: ReasonParam, callback: TaskCallback<ReasonRes?>) {
        viewModelScope.launch {
            try {
                callback.start()
                val resp = getReasonFromRemote(param)
                if (resp.isStatusSuccess()) {
                    resp.data?.let {
                        // Fills in the help text cached by buildListItems only when the response
                        // has none.
                        if(it.helpText.isNullOrEmpty()){
                            it.helpText = helpText
                        }
                        callback.success(it)
                        return@launch
                    }
                }
                // Also reached when the status succeeds but data is null.
                callback.error(resp.message)
            } catch (e: Exception) {
                callback.error(e)
            }
        }
    }

    suspend fun getReasonFromRemote(params: ReasonParam): Resource<ReasonRes?> {
        return withContext(Dispatchers.IO) {
            getRefundApi().getReasonConfig(params)
        }
    }

    fun commitRefund(params: ApplyParams, callback: TaskCallback<ApplyRes?>) {
        viewModelScope.launch {
            try {
                callback.start()
                // Mutates the params object the caller passed in, setting applySource on it before
                // sending.
                params.applySource = applySource?.uppercase(Locale.ENGLISH)
                /**
                 * 有申请单号，则是更新申请单
                 */
                if (!params.reverseNo.isNullOrEmpty()) {
                    val resp = updateRefund(params)
                    if (resp.isSuccess() && resp.data!!) {
                        callback.success(ApplyRes(params.reverseNo!!))
                        return@launch
                    }
                    callback.error(resp.message)
                } else {
                    val resp = applyReverse(params)
                    if (resp.isStatusSuccess() && resp.data != null) {
                        callback.success(resp.data)
                        return@launch
                    }
                    callback.error(resp.message)
                }
            } catch (e: Exception) {
                callback.error(e)
            }
        }
    }

    /**
     * Starts every upload at once with async. coroutineScope returns only after all of them
     * finish, so the later awaits do not suspend, and an exception from one upload cancels the
     * rest and reaches the catch. Results keep the input order.
     */
    fun uploadPics(pics: List<AlbumFile>, callback: TaskCallback<List<Pair<ImgUploadResult, AlbumFile?>>>) {
        viewModelScope.launch {
            try {
                callback.start()

                val deferreds = mutableListOf<Pair<Deferred<Resource<ImgUploadResult>>, AlbumFile>>()
                coroutineScope {
                    pics.forEach { pic ->
                        async { uploadPicRemote(pic) }.let {
                            deferreds += it to pic
                        }
                    }
                }

                val success = mutableListOf<Pair<ImgUploadResult, AlbumFile>>()
                deferreds.forEach {
                    it.first.await().apply {
                        if (isStatusSuccess() && data != null) {
                            success += data!! to it.second
                            Logger4.b("img_upload", "url:${data!!.absoluteUrl}")
                        } else {
                            // Each failed upload reports its own message, and the loop then
                            // continues with the remaining uploads.
                            callback.onMessage(message)
                        }
                    }
                }

                // If at least one picture uploaded, success receives only those. If none did,
                // finish is called instead of error.
                if (success.size > 0) {
                    callback.success(success)
                } else {
                    callback.finish()
                }
            } catch (e: Exception) {
                callback.error(e)
            }
        }
    }

    /**
     * Fetches the sku fill data on the IO dispatcher, and getData calls it with the current
     * params.
     */
    suspend fun getFromRemote(
        params: FillParam
    ): Resource<FillRes?> {
        return withContext(Dispatchers.IO) {
            getRefundApi().getSkuDataBySkuId(params)
        }
    }
}
