package com.brimeto.android.viewmodel.home

import android.content.Intent
import com.fd.mod.customservice.chat.tencent.repository.TxChatManager
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.CartRedDotInfo
import com.brimeto.android.model.NavigationData
import com.brimeto.android.net.GwApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LegacyViewModel
import unnamed.LocalBroadcaster
import androidx.lifecycle.MutableLiveData
import unnamed.PreferenceStore
import unnamed.SingleEvent
import unnamed.StateLiveData
import unnamed.TaskExecutor
import unnamed.WeakListenerRegistry
import androidx.lifecycle.viewModelScope

class NavigationModel : LegacyViewModel() {

    companion object {
        /**
         * 我的页面
         */
        const val ACCOUNT_TAB_INDEX = 4
    }

    var showLoading = StateLiveData<Boolean>()

    var navigationData: WeakListenerRegistry<SingleEvent<NavigationData?>> = WeakListenerRegistry()
    var cartNum = MutableLiveData<SingleEvent<Int>>()

    //“我的”的红点视图
    var accountDotVisible = MutableLiveData<SingleEvent<Boolean>>()

    //orders info
    var orderNum = MutableLiveData<SingleEvent<Int>>()

    //聊天相关未读消息数
    var chatUnreadCount = MutableLiveData(0)

    /**
     * 拉取购物车红点
     */
    suspend fun getCartNumNet(): CartRedDotInfo? {
        return withContext(TaskExecutor.getInstance().executor().asCoroutineDispatcher()) {
            try {
                val response = ServiceProvider.createService(GwApi.TradeApi::class.java)
                        .getCartNum()
                if (response.isStatusSuccess) {
                    val cartRedDotInfo = response.data
                    PreferenceStore.put("CART_NUM", cartRedDotInfo?.skuCount ?: 0)
                    LocalBroadcaster.getInstance().sendBroadcast(Intent("UPDATE_CART_NUM"))
                    return@withContext cartRedDotInfo
                } else {
                    return@withContext null
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                return@withContext null
            }
        }
    }

    fun getRedDot(){
         viewModelScope.launch {
             getCartNumNet()?.let {
                 cartNum.postValue(SingleEvent(it.skuCount))
             }
         }
    }

    fun restoreCachedCounts() {
       val cacheCartNum = PreferenceStore.get("CART_NUM", 0)
        cartNum.postValue(SingleEvent(cacheCartNum))

        val cacheUnreadCount = TxChatManager.getInstance().getUnreadMessageCount()
        chatUnreadCount.setValue(cacheUnreadCount)
    }

    fun updateAccountDot(selectTab: Int) {
        //且当前在 "我的" 页需要将红点小时
        //取缓存信息
        val accountNeedShowDot = PreferenceStore.get("NEED_SHOW_ACCOUNT_DOT", false)
        if (accountNeedShowDot) {
            if (ACCOUNT_TAB_INDEX == selectTab) {
                PreferenceStore.put("NEED_SHOW_ACCOUNT_DOT", false)
                accountDotVisible.postValue(SingleEvent(false))
            } else {
                accountDotVisible.postValue(SingleEvent(true))
            }
        } else {
            accountDotVisible.postValue(SingleEvent(false))
        }
    }
}
