package com.brimeto.android.ui.home

import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.zebra.Zebra
import com.fd.zebra.ZebraApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.HomeDialogPopWrapper
import com.brimeto.android.model.HomeLoginGuide
import com.brimeto.android.model.HomePopFloatData
import com.brimeto.android.model.HomePopInfo
import com.brimeto.android.viewmodel.SimpleViewModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Logger4
import unnamed.PreferenceStore
import unnamed.ServiceLocator
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData

/**
 * 首页弹窗相关逻辑
 */
class PopularViewModel : SimpleViewModel() {
    val primaryPopInfo = MutableLiveData<HomePopInfo>()
    val secondaryPopInfo = MutableLiveData<HomePopInfo>()
    val dialogPop = MutableLiveData<HomeDialogPopWrapper>()
    val floatPops = MutableLiveData<List<HomePopInfo>>()

    val loginGuide = MutableLiveData<Boolean>()

    /**
     * 拉取并处理弹窗数据
     */
    private fun applyHomePopData() {
        val result = ServiceLocator.cheetahApi.homeFloatPopData(114157)

        if (result.isSuccess()) {
            val data = result.data as HomePopFloatData
            val floatPops = data.floatPop?.list
            // Float pops are posted only when non-empty, but dialogPop is posted on every success,
            // even with an empty list.
            if (!floatPops.isNullOrEmpty()) {
                this.floatPops.o(data.floatPop?.list)
            }
            val list = mutableListOf<HomePopInfo>()
            // Coupon pops come before common pops in the dialog order.
            data.couponPop?.list?.let { list.addAll(it) }
            data.commonPop?.list?.let { list.addAll(it) }

            val wrapper = HomeDialogPopWrapper(
                list,
                data.appUpgrade?.list?.firstOrNull()
            )

            dialogPop.o(wrapper)
        }
    }

    fun loadFloatAndPopData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // On failure the error is only logged, and no LiveData is updated.
                try {
                    applyHomePopData()
                } catch (e: Exception) {
                    val page = "HomePop"
                    Logger4.e(
                        page, "loadFloatAndPopData", e
                    )
                }
            }
        }
    }

    fun showLoginGuide() {
        viewModelScope.launch {
        }
    }

    private fun fetchLoginGuide() {
        // The cache is read only when resource -1 is registered. Otherwise it is always fetched
        // over the network.
        val cached: JsonObject? =
            if (Zebra.resourceIds.contains(-1)) {
                // 资源未加载完成时最多等待 500ms
                if (!Zebra.loaded.get()) {
                    try {
                        // If the wait times out or is interrupted, the cache may still be empty.
                        // The code then falls back to the network request.
                        Zebra.loadLatch.await(500L, TimeUnit.MILLISECONDS)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                Zebra.resourceCache[(-1).toString()] as JsonObject?
            } else {
                null
            }

        val result: CommonDataResult<Any, HomeLoginGuide>? =
            if (cached != null) {
                // Removing the entry means the cached response is used only once. Later calls go
                // to the network.
                Zebra.resourceCache.remove((-1).toString())
                GsonHolder.gson.fromJson(
                    cached,
                    object :
                        TypeToken<CommonDataResult<Any, HomeLoginGuide>>() {}.type
                )
            } else {
                ServiceProvider.createService(ZebraApi::class.java)
                    .fetchZebraResource(-1)
                    .takeIf { it.isSuccess }
                    ?.let {
                        GsonHolder.gson.fromJson(
                            it.data,
                            object :
                                TypeToken<CommonDataResult<Any, HomeLoginGuide>>() {}.type
                        )
                    }
            }

        // Only the first guide item is used. An empty or failed result posts nothing.
        result?.list?.firstOrNull()
            ?.apply {
                // Only a value of exactly 1 stores true. Any other value stores false, yet
                // loginGuide is still posted true.
                PreferenceStore.put("homeShowLoginGuide", showLoginGuide == 1)
                loginGuide.o(true)
            }
    }
}
