/*
 * Holds per-category state for a tabbed home screen: one lazily created WallState per category id,
 * one LiveData of banner data per category id, plus the selected id and tab index. Banners load
 * either for one category through refreshBanner or for many in one request through refreshBanners.
 * Both fetch on the IO dispatcher, parse JSON on Default, and turn a missing or list-less result
 * into an empty ZebraData. Per-category jobs in bannerJobs and the single bannersJob let a newer
 * request cancel an older one, and a batch leaves alone any category that got its own job after
 * the batch began.
 */
package com.brimeto.android.ui.home

import com.fd.common.wall.WallState
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.home.SaraHomeCategory
import com.brimeto.android.model.wall.FlexIndexResourceGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

class SaraHomeParentViewModel : ViewModel() {
    val refreshTrigger: MutableLiveData<Long?> =
        MutableLiveData<Long?>(null)
    /**
     * Filled only by getOrCreateWall, so every stored key is a non-empty id.
     */
    val categoryWalls: HashMap<String?, WallState?> =
        HashMap<String?, WallState?>()
    /**
     * Volatile so a read on another thread sees the latest write; it changes only through
     * updateSelectedId.
     */
    @Volatile
    var selectedId: String = "0"
        private set
    val bannerData: HashMap<String, MutableLiveData<ZebraData<Any, FlexIndexResourceGroup>>> =
        HashMap<String, MutableLiveData<ZebraData<Any, FlexIndexResourceGroup>>>()
    /**
     * Latest single-category job per category; refreshBanner never removes an entry, but
     * refreshBanners removes the entries for the categories it covers.
     */
    private val bannerJobs: HashMap<String?, Job?> = HashMap<String?, Job?>()
    var tabIndex: Int = 0
    fun getOrCreateWall(catId: String?): WallState {
        // A null or empty id gets a new WallState on every call that is never stored, so its state
        // is not kept.
        if (catId.isNullOrEmpty()) return WallState()
        var wall: WallState? = categoryWalls.get(catId)
        if (wall == null) {
            wall = WallState()
            categoryWalls.put(catId, wall)
        }
        return wall
    }


    fun refreshBanner(catId: String?, bannerPid: String?) {
        if (catId.isNullOrBlank() || bannerPid.isNullOrBlank()) return
        // Cancelling the earlier job for this category stops an older response from overwriting a
        // newer one.
        bannerJobs.get(catId)?.cancel()
        bannerJobs.put(catId, viewModelScope.launch() {
            try {
                val resource =
                    withContext(Dispatchers.IO) {
                        ServiceProvider.createService(HomeApi::class.java).getZebraResource(bannerPid)
                    }
                // On an unsuccessful response the category's LiveData keeps its previous value.
                if (!resource.isSuccess) return@launch
                val zebra: ZebraData<Any, FlexIndexResourceGroup>? = withContext(
                    Dispatchers.Default
                ) {
                    // The response data is keyed by banner pid; the TypeToken keeps the generic
                    // arguments that Gson needs to parse the element.
                    resource.data?.get(bannerPid)?.let { element ->
                        val type =
                            object :
                                TypeToken<ZebraData<Any, FlexIndexResourceGroup>>() {}.getType()
                        return@let Gson().fromJson<ZebraData<Any, FlexIndexResourceGroup>?>(
                            element,
                            type
                        )
                    }
                }
                // If the pid is absent or its list is null, observers still receive an empty
                // ZebraData, not nothing.
                val result: ZebraData<Any, FlexIndexResourceGroup> =
                    if (zebra == null || zebra.list == null) ZebraData<Any, FlexIndexResourceGroup>(
                        emptyList()
                    ) else zebra
                getOrCreateBannerData(catId).postValue(result)
            } catch (e: CancellationException) {
                // cancelled by a newer request: nothing to deliver
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    fun updateSelectedId(id: String) {
        selectedId = id
    }

    fun refreshBanners(list: List<SaraHomeCategory>) {
        // Only categories with both a non-blank id and a non-blank banner pid are requested.
        val requests = list
            .mapNotNull { category ->
                val catId: String? = category.cat_id
                val bannerPid: String? = category.banner_pid
                if (catId.isNullOrBlank() || bannerPid.isNullOrBlank()) null
                else catId to bannerPid
            }
        if (requests.isEmpty()) return
        bannersJob?.cancel()
        // Removing these entries marks the categories as unclaimed, so the check before delivery
        // accepts the batch result unless a single refresh starts meanwhile.
        requests.forEach { bannerJobs.remove(it.first)?.cancel() }
        bannersJob = viewModelScope.launch() {
            try {
                // For example, A→p1, B→p1 and C→p2 request "p1,p2", and A and B both receive p1's
                // data.
                val pids = requests.map { it.second }.distinct().joinToString(",")
                val resource =
                    withContext(Dispatchers.IO) {
                        ServiceProvider.createService(HomeApi::class.java).getZebraResource(pids)
                    }
                if (!resource.isSuccess) return@launch
                val results: List<Pair<String, ZebraData<Any, FlexIndexResourceGroup>>> =
                    withContext(Dispatchers.Default) {
                        val gson: Gson = Gson()
                        requests.map { req ->
                            val catId = req.first
                            val pid = req.second
                            val element = resource.data?.get(pid)
                            val zebra: ZebraData<Any, FlexIndexResourceGroup>? =
                                if (element != null) {
                                    val type =
                                        object :
                                            TypeToken<ZebraData<Any, FlexIndexResourceGroup>>() {}.getType()
                                    gson.fromJson<ZebraData<Any, FlexIndexResourceGroup>?>(
                                        element,
                                        type
                                    )
                                } else null
                            val result: ZebraData<Any, FlexIndexResourceGroup> =
                                if (zebra == null || zebra.list == null) ZebraData<Any, FlexIndexResourceGroup>(
                                    emptyList()
                                ) else zebra
                            catId to result
                        }
                    }
                // setValue fits here because viewModelScope resumes on the main dispatcher.
                results.forEach { (catId, data) ->
                    // A category refreshed on its own after this batch started keeps that result.
                    if (bannerJobs.get(catId) == null) getOrCreateBannerData(catId).setValue(data)
                }
            } catch (e: CancellationException) {
                // cancelled by a newer request: nothing to deliver
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the latest batch is kept; a new batch cancels it.
     */
    private var bannersJob: Job? = null
    fun getOrCreateBannerData(catId: String?): MutableLiveData<ZebraData<Any, FlexIndexResourceGroup>> {
        // A blank id gets a new LiveData that is never stored, so later results are never
        // delivered to it.
        if (catId.isNullOrBlank()) return MutableLiveData<ZebraData<Any, FlexIndexResourceGroup>>()
        var liveData: MutableLiveData<ZebraData<Any, FlexIndexResourceGroup>>? = bannerData.get(catId)
        if (liveData == null) {
            liveData = MutableLiveData<ZebraData<Any, FlexIndexResourceGroup>>()
            bannerData.put(catId, liveData)
        }
        return liveData
    }
}
