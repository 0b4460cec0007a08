/*
 * Loads a cached top image record from a local ObjectBox store, and fetches the category tree and
 * the category banners over the network, publishing each result through LiveData. fetchData zips
 * the two request flows, so a merged result is emitted only after both have produced a value. The
 * tree is flattened by buildCategoryData into one ordered list tagged with view types, and
 * attachBanners then writes banners onto that list in place. loadDataLocal reads the box on the IO
 * dispatcher and posts only when a record exists.
 */
package com.brimeto.android.viewmodel.category

import com.fd.mod.search.net.SearchNetApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.awaitDefaultResource
import com.brimeto.android.model.CategoryData
import com.brimeto.android.model.CategoryInfo
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.category.CategoryForest
import com.brimeto.android.model.home.HomeTopAtmo
import androidx.lifecycle.MutableLiveData
import io.objectbox.Box
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsService2
import unnamed.BoxStoreHolder
import unnamed.BridgeRegistry
import com.brimeto.android.util.CollectionUtils
import unnamed.Resource
import unnamed.ViewModelBase
import unnamed.ViewModelScopeUtils

class CategoryTreeViewModel : ViewModelBase() {

    val topAtmoLiveData = MutableLiveData<HomeTopAtmo>()
    val categoryLiveData = MutableLiveData<Resource<CategoryData>>()

    /**
     * One box instance, opened from the store for the context taken from the registry, is shared
     * by findTopAtmo and by callers of getHomeTopAtmoBox.
     */
    private val homeTopAtmoBox = BoxStoreHolder.getOrCreateStore(
        BridgeRegistry.getInstance(AnalyticsService2::class.java).getContext()
    ).boxFor(HomeTopAtmo::class.java)

    /**
     * 获取顶部大图数据
     */
    private fun findTopAtmo(): HomeTopAtmo? {
        // Reads every stored record but keeps only the first, so an empty box yields null.
        val topAtmos: MutableList<HomeTopAtmo>? = homeTopAtmoBox.all
        if (topAtmos != null && topAtmos.isNotEmpty()) {
            return topAtmos[0]
        }
        return null
    }

    fun loadDataLocal() {
        ViewModelScopeUtils.viewModelScope(this).launch {
            withContext(Dispatchers.IO) {
                val topAtmo: HomeTopAtmo? = findTopAtmo()
                // postValue is used because this runs on the IO dispatcher; when the box is empty
                // nothing is posted and observers keep their previous value.
                topAtmo?.let { topAtmoLiveData.postValue(it) }
            }
        }
    }

    /**
     * 同时请求品类树与品类横幅数据，合并后发布
     */
    fun fetchData() {
        // zip collects the banner flow in its own coroutine, so both requests can be in flight at
        // once; each flow emits once, so one combined value reaches categoryLiveData.
        ViewModelScopeUtils.viewModelScope(this).launch {
            flow {
                val serviceProvider = ServiceProvider
                val call1 = serviceProvider.client.createApi(serviceProvider.envType, serviceProvider.getDomainConfig(SearchNetApi::class.java), SearchNetApi::class.java).fetchCategoryForest()
                val response1 = call1.awaitDefaultResource()
                emit(Resource.map(response1) { data: CategoryForest? ->
                    buildCategoryData(data)
                })
            }.zip(flow {
                val serviceProvider = ServiceProvider
                val call2 = serviceProvider.client.createApi(serviceProvider.envType, serviceProvider.getDomainConfig(SearchNetApi::class.java), SearchNetApi::class.java).fetchCategoryBanner()
                emit(call2.awaitDefaultResource())
            }) { resource1, response2 ->
                if (resource1 != null) {
                    if (response2 != null) {
                        // The copy lets attachBanners remove entries without altering the
                        // response's own map.
                        val bannerMap = response2.data?.toMutableMap()
                        if (bannerMap != null) {
                            // 横幅直接写入 resource1 中的品类数据，映射结果本身不使用
                            Resource.map(resource1) { data: CategoryData? ->
                                attachBanners(bannerMap, data)
                            }
                        }
                    }
                    // The tree resource is posted even when the banner response or its data is
                    // null, just without banners.
                    resource1
                } else {
                    null
                }
            }.collect { categoryLiveData.postValue(it) }
        }
    }

    fun getHomeTopAtmoBox(): Box<HomeTopAtmo> {
        return homeTopAtmoBox
    }

    companion object {

        /**
         * Example: a forest [A (no sons), B (sons C with no sons, D with sons [E])] becomes A(0),
         * header B(3), C(0), D(1), E(0), and every entry's rootCatId is the cat_id of its
         * top-level node. Levels below the grandchildren are not visited.
         */
        private fun buildCategoryData(forestData: CategoryForest?): CategoryData {
            val data = CategoryData()
            data.startList = forestData?.categoryForest
            val list: MutableList<CategoryInfo> = ArrayList()
            data.startList?.let { startList ->
                for (i in startList.indices) {
                    val topResp = startList[i]
                    // The first top-level node gets no header entry; every later one is preceded
                    // by a new CategoryInfo copy with viewType 3.
                    if (i > 0) {
                        val catInfo = CategoryInfo()
                        catInfo.cat_id = topResp.cat_id
                        catInfo.title = topResp.title
                        catInfo.rootCatId = topResp.cat_id
                        catInfo.ctm = topResp.ctm
                        catInfo.viewType = 3
                        list.add(catInfo)
                    }
                    // A top-level node without sons is listed itself, as a viewType 0 item.
                    if (topResp.sons == null || topResp.sons.isEmpty()) {
                        topResp.rootCatId = topResp.cat_id
                        topResp.viewType = 0
                        list.add(topResp)
                        continue
                    }
                    topResp.sons.forEach { childResp ->
                        if (childResp.sons == null || childResp.sons.isEmpty()) {
                            childResp.rootCatId = topResp.cat_id
                            childResp.viewType = 0
                            list.add(childResp)
                            return@forEach
                        }
                        childResp.rootCatId = topResp.cat_id
                        childResp.viewType = 1
                        list.add(childResp)
                        childResp.sons.forEach { sonResp ->
                            sonResp.rootCatId = topResp.cat_id
                            sonResp.viewType = 0
                            list.add(sonResp)
                        }
                    }
                }
            }

            data.endList = list
            return data
        }

        /**
         * Only viewType 1 entries, which are second-level nodes that have sons, get a banner,
         * looked up by rootCatId. Because the entry is removed from the map, later entries with
         * the same rootCatId find nothing in the map.
         */
        private fun attachBanners(bannerMap: MutableMap<String, CommonDataResult<Any, Map<String, String?>?>?>, data: CategoryData?): CategoryData? {
            data?.endList?.forEach { it.run {
                if (viewType == 1) {
                    val topBanner = bannerMap.remove(rootCatId)
                    banner = CollectionUtils.getSafe(topBanner?.list, 0) as Map<String, String>?
                }
            }}
            return data
        }
    }
}
