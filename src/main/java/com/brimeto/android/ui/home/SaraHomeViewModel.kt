/*
 * Loads home-screen data from remote services on background dispatchers and publishes each result
 * through LiveData fields that the screen observes. Each loader launches its own coroutine in
 * viewModelScope, so the work stops when the ViewModel is cleared. refresh starts the
 * category-entry and zebra loaders together, and each of these cancels its previous job first, so
 * only the latest request keeps running. Zebra resources arrive as one map keyed by business id,
 * and each entry is parsed with Gson, using its matching TypeToken subclass, into its own LiveData
 * field.
 */
package com.brimeto.android.ui.home

import com.fd.mod.location.LocationApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.HomeDialogPopWrapper
import com.brimeto.android.model.HomePopFloatData
import com.brimeto.android.model.HomePopInfo
import com.brimeto.android.model.UiState
import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.wall.FlexCommonBanner
import com.brimeto.android.model.wall.FlexIndexCateEntryGroup
import com.brimeto.android.model.wall.FlexIndexNotice
import com.brimeto.android.model.wall.FlexIndexResourceGroup
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import unnamed.ServiceLocator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class SaraHomeViewModel : ViewModel() {

    /**
     * These fields are created with an explicit null value, so observers get null once before any
     * data arrives, unlike the fields below that hold no value until set.
     */
    val cateEntryGroup = MutableLiveData<FlexIndexCateEntryGroup>(null)

    /**
     * Set to the current time in milliseconds only after a zebra load has posted all four parsed
     * fields.
     */
    val lastUpdateTime = MutableLiveData<Long>(null)

    val notice = MutableLiveData<ZebraData<Any, FlexIndexNotice>>(null)
    val resourceGroup = MutableLiveData<ZebraData<Any, FlexIndexResourceGroup>>(null)
    val banner = MutableLiveData<ZebraData<Any, FlexCommonBanner>>(null)
    val extraResourceGroup =
        MutableLiveData<ZebraData<Any, FlexIndexResourceGroup>>(null)

    val popInfo = MutableLiveData<HomePopInfo>()
    val secondPopInfo = MutableLiveData<HomePopInfo>()

    /**
     * Holds the coupon and common popups merged into one list, together with the first app-upgrade
     * entry.
     */
    val dialogPop = MutableLiveData<HomeDialogPopWrapper>()
    val floatPopList = MutableLiveData<List<HomePopInfo>>()
    val forcePositionState = MutableLiveData<UiState<Boolean>>()
    /**
     * Kept so that a new call can cancel the request still in flight, and a slower older response
     * cannot overwrite newer data.
     */
    private var cateEntryJob: Job? = null
    private var zebraJob: Job? = null // zebra组装获取

    /**
     * Fetches float and popup config in one request on IO; on success it posts a dialog wrapper
     * every time, even when the merged list is empty and there is no upgrade.
     */
    fun loadFloatAndPopData() {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    ServiceLocator.getCheetahApi().homeFloatPopData(114157)
                }

                if (response.isSuccess) {
                    val data = response.data as HomePopFloatData

                    // 更新浮窗数据
                    val floatList = data.floatPop?.list
                    // A missing or empty float list posts nothing, so observers keep the previous
                    // list.
                    if (!floatList.isNullOrEmpty()) {
                        floatPopList.postValue(floatList.filterNotNull())
                    }

                    // 处理优惠券和普通主页弹窗
                    val popList = mutableListOf<HomePopInfo>()
                    // Coupon popups are added before common popups, so they come first in the
                    // merged list; null entries are dropped.
                    data.couponPop?.list?.let { popList.addAll(it.filterNotNull()) }
                    data.commonPop?.list?.let { popList.addAll(it.filterNotNull()) }

                    // Null when the upgrade list is missing or empty; only its first entry is
                    // used.
                    val upgrade = data.appUpgrade?.list?.firstOrNull()
                    // 推送合并后的数据
                    dialogPop.postValue(HomeDialogPopWrapper(popList, upgrade))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Uses value rather than postValue because the coroutine resumes on the main dispatcher of
     * viewModelScope after withContext.
     */
    fun getForcePositionToast() {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    ServiceProvider.createService(LocationApiService::class.java)
                        .getForcePositionToast()
                }
                if (!response.isStatusSuccess) {
                    forcePositionState.value = UiState.Error(response.message)
                    return@launch
                }
                val data = response.data
                if (data == null) {
                    forcePositionState.value = UiState.Error()
                    return@launch
                }
                forcePositionState.value = UiState.Data(data)
            } catch (e: Exception) {
                // Catching Exception also catches cancellation, and the isActive check keeps a
                // cancelled job from publishing an error.
                if (isActive) forcePositionState.value = UiState.Error(e)
            }
        }
    }


    /**
     * Both loaders run independently, so a failure in one does not stop the other.
     */
    fun refresh() {
        getFlexIndexCateEntryGroup()
        getZebraResource()
    }


    fun getFlexIndexCateEntryGroup() {
        cateEntryJob?.cancel()
        cateEntryJob = viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    ServiceProvider.createService(HomeApi::class.java).feedCardRecommend()
                }
                if (!response.isStatusSuccess) {
                    return@launch
                }
                val groups = response.data
                // A null body or a null list leaves cateEntryGroup unchanged.
                if (groups == null || groups.list == null) {
                    return@launch
                }
                cateEntryGroup.postValue(groups)
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                // Cancellation by a newer call is caught above and ignored; any other error is
                // only printed.
                e.printStackTrace()
            }
        }
    }

    fun getZebraResource() {
        zebraJob?.cancel()
        zebraJob = viewModelScope.launch {
            try {
                // The ids are sent as one joined string, for example "119377,118147,116850,892",
                // and each one is reused below as the key for its entry in the response map.
                val businessIds = listOf(
                    "119377",
                    "118147",
                    "116850",
                    "892",
                )
                val response = withContext(Dispatchers.IO) {
                    ServiceProvider.createService(HomeApi::class.java)
                        .getZebraResource(businessIds.joinToString(",")
                    )
                }
                if (!response.isStatusSuccess) {
                    return@launch
                }
                // Parsing runs on Default to keep JSON work off the main thread, which is why
                // these fields use postValue.
                withContext(Dispatchers.Default) {
                    val gson = Gson()
                    val data = response.data
                    notice.postValue(
                        data?.get("119377")?.let {
                            gson.fromJson<ZebraData<Any, FlexIndexNotice>>(
                                it,
                                NoticeZebraTypeToken().type
                            )
                        })
                    resourceGroup.postValue(
                        data?.get("118147")?.let {
                            gson.fromJson<ZebraData<Any, FlexIndexResourceGroup>>(
                                it,
                                ResourceGroupZebraTypeToken().type
                            )
                        })

                    banner.postValue(
                        data?.get("116850")?.let {
                            gson.fromJson<ZebraData<Any, FlexCommonBanner>>(
                                it,
                                BannerZebraTypeToken().type
                            )
                        })

                    extraResourceGroup.postValue(
                        data?.get("892")?.let {
                            gson.fromJson<ZebraData<Any, FlexIndexResourceGroup>>(
                                it,
                                ExtraResourceGroupZebraTypeToken().type
                            )
                        })
                }
                // Reached only when all four fields have been posted; a parse exception skips the
                // timestamp update.
                delay(30)
                lastUpdateTime.postValue(System.currentTimeMillis())
            } catch (_: CancellationException) {
            } catch (e: Exception) {
                // On error, the fields posted before the failure keep their new values and
                // lastUpdateTime is not updated.
                e.printStackTrace()
            }
        }
    }
}
