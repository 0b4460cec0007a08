/*
 * Loads consultation tips, closes a tip by id and loads bottom FAQ suggestions. Network calls run
 * on Dispatchers.IO. Their outcome goes either to the caller's ApiCallback through LifeScopeTask
 * or into the bottomFaqs ResultLiveData, which getBottomFaqs exposes for observing. getBottomFaq
 * must be called to fill that live data.
 */
package com.brimeto.android.ui.customservice

import androidx.lifecycle.ViewModel
import com.fd.lib.utils.ApiCallback
import com.fd.lib.utils.LifeScopeTask
import com.brimeto.android.api.ApiFactory
import com.brimeto.android.task.FaqRepository
import com.brimeto.android.ui.customservice.model.BottomFaq
import com.brimeto.android.ui.customservice.model.TipInfo
import com.brimeto.android.ui.trade.ResultLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatViewModel : ViewModel() {

    private val bottomFaqs = ResultLiveData<List<BottomFaq>>(this)
    fun getBottomFaqs(): ResultLiveData<List<BottomFaq>>{
        return bottomFaqs
    }

    /**
     * 提示信息
     */
    fun getTips(
            lifeScopeCallback: ApiCallback<List<TipInfo>>
    ) {
        LifeScopeTask(lifeScopeCallback).execute {
            val result = withContext(Dispatchers.IO) {
                ApiFactory.ServiceApi.instance().consultTips()
            }
            if (result.isSuccess()) {
                val data = result.data
                // A successful response with no data is still reported as an error, without a code
                // or message.
                if (data == null) {
                    error()
                } else {
                    success(data)
                }
            } else {
                error(result.code, result.message)
            }
        }
    }

    /**
     * 关闭某个提示
     */
    fun closeTip(tipId: Long,
                 lifeScopeCallback: ApiCallback<Any>
    ) {
        LifeScopeTask(lifeScopeCallback).execute {
            val result = withContext(Dispatchers.IO) {
                ApiFactory.ServiceApi.instance().tipClose(tipId)
            }
            if (result.isSuccess()) {
                // The response data is ignored, and success carries an empty string as its Any
                // payload.
                success("")
            }else{
                error(result.code, result.message)
            }
        }
    }

    /**
     *底部建议
     */
    fun getBottomFaq() {
        bottomFaqs.execute {
            val result = withContext(Dispatchers.IO) {
                FaqRepository.fetchBottomFaq()
            }
            if (result.isOk()) {
                val list = result.data
                // A null list calls fail with no message, which differs from a server failure,
                // where fail gets the server's message.
                if (list == null) {
                    fail()
                } else {
                    success(list)
                }
            } else {
                fail(result.message)
            }
        }
    }
}
