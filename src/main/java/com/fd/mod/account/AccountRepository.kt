/*
 * Detects a refund transaction the user has not yet acknowledged and raises two live-value events
 * only once the main page has also signalled through refresh. checkLastRefundTransaction fetches
 * the latest refund off the main thread and compares its sn with the one stored in preferences. A
 * new sn is remembered and posted as message 1 to a main-looper handler, while refresh posts
 * message 2. The handler ORs both flags into step and fires when both are present.
 * saveLastRefundSn persists the remembered sn so later checks skip that refund.
 */
package com.fd.mod.account

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.brimeto.android.di.service.client.ServiceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BizPreferences
import unnamed.LiveValue

object AccountRepository {



    /**
     * Bound to the main looper, so step is read and written only on the main thread and both live
     * values are set there.
     */
    private val handler = RefundCountHandler(Looper.getMainLooper())

    /**
     * Combines message flags: 1 when a new refund sn arrives, 2 from refresh (the main page shown). The events fire
     * when both are set, e.g. 1 then 2 in either order. The refund flag is then cleared.
     */
    private var step = 0

    val refundLiveData = LiveValue<Boolean>()

    val refundEventLiveData = LiveValue<Boolean>()

    private var lastRefundSn: String? = null

    /**
     * Runs on the main dispatcher and switches to IO only for the network call and the preference
     * read; any exception is printed and no message is posted.
     */
    fun checkLastRefundTransaction() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val resource = withContext(Dispatchers.IO){
                    ServiceProvider.getService(AccountApiService::class.java).getLastRefundTransaction()
                }
                if (resource.isStatusSuccess) {
                    resource.data?.apply {
                        if (!sn.isNullOrEmpty()) {
                            //根据已保存的id比较
                            val spSn = withContext(Dispatchers.IO){
                                BizPreferences.getPreferences().getString("last_refund_transaction_sn", null)
                            }
                            // A refund whose sn matches the saved one has already been
                            // acknowledged, so nothing is sent.
                            if(sn == spSn){
                                return@launch
                            }
                            // Held in memory until saveLastRefundSn writes it.
                            lastRefundSn = sn
                            handler.sendEmptyMessage(1)
                        }
                    }
                }

            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun refresh(){
       handler.sendEmptyMessage(2)
    }

    class RefundCountHandler(looper: Looper): Handler(looper){
        override fun handleMessage(msg: Message) {
            // Example: step 0, message 1 gives 1, then message 2 gives 3 and the events fire;
            // after the reset to 2, a later message 1 reaches 3 again and fires without needing
            // another refresh.
            step = step or msg.what
            if(step == 3){
                step = 2
                refundLiveData.value = true
                refundEventLiveData.value = true
            }
        }
    }

    fun saveLastRefundSn(){
        if(!lastRefundSn.isNullOrEmpty()){
            val editor = BizPreferences.getPreferences().edit()
            editor.putString("last_refund_transaction_sn", lastRefundSn)
            // commit writes synchronously on the calling thread.
            editor.commit()
            // Cleared so repeated calls do nothing until a new sn arrives.
            lastRefundSn = null
        }
    }


}
