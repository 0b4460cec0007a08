/*
 * Loads the account list for `phone` and flattens its groups into one list of title rows (type 1)
 * and account rows (type 2), each account carrying a last-visit label. It can then switch to a
 * chosen account. `loadAccountList` stores the `switchAccountTraceId` that `switchAccount` later
 * sends back, so the list should be loaded before switching, and `phone` must be set before either
 * call. A successful switch saves the returned token and keeps the response in `switchResult`,
 * while `goSign` hands a quick sign-in to `SignRepository`.
 */
package com.fd.mod.login.account

import androidx.lifecycle.viewModelScope
import com.fd.mod.login.LoginResources
import com.fd.mod.login.model.AccountGroups
import com.fd.mod.login.model.AccountInfo
import com.fd.mod.login.model.DoSwitchParam
import com.fd.mod.login.model.DoSwitchRes
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SignRes
import com.fd.mod.login.utils.SignRepository
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.android.viewmodel.SimpleViewModel
import com.brimeto.uuid.sign.SignUtils
import kotlinx.coroutines.launch
import unnamed.formatString
import unnamed.signApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * [切换账号的 model]
 *
 */
class SwitchAccountViewModel : SimpleViewModel() {

    /**
     * English month abbreviation, day, year and 12-hour time with an AM/PM marker, shared by every
     * account row built in `appendAccountGroups`.
     */
    private val dateFormat = SimpleDateFormat("MMM d, yyyy h:mm a", Locale.ENGLISH)
    var phone: String? = null
    var switchAccountTraceId: String = ""
    val accountGroups = mutableListOf<AccountGroups>()
    var switchResult: DoSwitchRes? = null
    private val signRepository = SignRepository()
    var showFindPhoneButton = false

    /**
     * 展开分组并追加到列表：标题项 type 为 1，账号项 type 为 2
     */
    private fun MutableList<AccountGroups>.appendAccountGroups(list: List<AccountGroups>) {
        for (group in list) {
            group ?: continue

            // A group with a null or empty title adds no header row, but its accounts are still
            // appended below.
            group.accountTitle?.takeIf { it.isNotEmpty() }?.let {
                group.type = 1
                add(group)
            }

            group.accountInfos?.takeIf { it.isNotEmpty() }?.map {
                AccountGroups(type = 2, itemInfo = it)
            }?.onEach {
                it.itemInfo?.apply {
                    // `recentlyVisitTime` is taken as seconds and converted to milliseconds, so 1
                    // becomes 1000. The label is written onto the existing `AccountInfo` object.
                    this.displayVisitTime = LoginResources.string.switch_account_last_accessed.formatString(
                        dateFormat.format(Date(recentlyVisitTime * 1000L))
                    )
                }
            }?.let {
                addAll(it)
            }
        }
    }

    fun loadAccountList(loadListener: SimpleCallback<String?>) = launch(loadListener) {
        val response = signApi().accountList(phone)
        if (!response.isSuccess) {
            loadListener.onError(response.message)
            return@launch
        }
        val data = response.data?.accountGroups
        // The old list is cleared only when new groups arrived, so an empty or missing result
        // keeps the previous rows and reports an error.
        if (!data.isNullOrEmpty()) {
            accountGroups.clear()
            // `response.data` is non-null here because `data` was read from it.
            showFindPhoneButton = response.data!!.showFindPhoneButton
            switchAccountTraceId = response.data!!.switchAccountTraceId
            accountGroups.appendAccountGroups(data)
            loadListener.onSuccess(response.message)
        } else {
            loadListener.onError(response.message)
        }
    }

    fun goSign(signParams: SignParams, callback: SimpleCallback<SignRes>) {
        viewModelScope.launch {
            signRepository.quickSign(signParams, callback)
        }
    }

    fun switchAccount(accountInfo: AccountInfo, callback: SimpleCallback<String?>) = launch(callback) {
        val doSwitchParam = DoSwitchParam()
        doSwitchParam.targetPhone = phone
        doSwitchParam.targetUuid = accountInfo.targetUuid
        doSwitchParam.switchAccountTraceId = switchAccountTraceId
        val response = signApi().switchAccount(doSwitchParam)
        if (!response.isSuccess) {
            callback.onError(response.message)
            return@launch
        }
        val token = response.data?.token
        // A successful response without a token counts as a failure, and `switchResult` is left
        // unchanged.
        if (token == null) {
            callback.onError(response.message)
            return@launch
        }
        //保存接口返回的 token
        SignUtils.saveToken(token)
        // Set only after the token is saved, so a non-null `switchResult` means the token was
        // stored.
        switchResult = response.data
        callback.onSuccess(response.message)
    }
}
