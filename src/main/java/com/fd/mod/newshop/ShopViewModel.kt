/*
 * Holds a shop page's state for observers. getShopDetail fetches the shop detail and the search
 * placeholder at the same time on the IO dispatcher. It reports the detail through the caller's
 * lifecycle-bound callback, then publishes the follow state, the rating pair and the placeholder
 * to LiveData with postValue. shopRecommendData fetches the two rating parts in parallel, and
 * followShop2 runs a follow request tied to a callback.
 */
package com.fd.mod.newshop

import com.fd.lib.utils.LifeScopeTask
import com.fd.lib.utils.startScopeTask
import com.fd.mod.newshop.interfaces.ShopApi
import com.fd.mod.newshop.models.ShopSearchPlaceHolderDTO
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ShopInfo
import com.brimeto.android.model.item.ItemDetailShopRecommendLevel
import com.brimeto.android.model.item.ShopTagAndGoodRate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.LifecycleBoundData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ShopViewModel : ViewModel() {

    var shopInfo = MutableLiveData<ShopInfo>()

    //搜索placeholder
    var searchPlaceHolder = MutableLiveData<ShopSearchPlaceHolderDTO>()

    /**
     * Reads shopInfo's current value, so it is null until something sets shopInfo; getShopDetail
     * never writes to shopInfo.
     */
    val currentShopInfo: ShopInfo?
        get() = shopInfo.value

    // 创建时取当前 shopInfo 的 shopId
    var shopId: String? = currentShopInfo?.id

    // 店铺的关注状态，从getShopDetail接口中获取
    var followed = MutableLiveData<Boolean>()

    //店铺评分，详见 shopRecommendData接口
    var recommend = MutableLiveData<Pair<ItemDetailShopRecommendLevel, ShopTagAndGoodRate>>()

    /**
     *  获取店铺相关信息
     * */
    fun getShopDetail(shopId: String, lifeScopeCallback: LifecycleBoundData<ShopInfo>) {

        // Both requests start before either is awaited, and withContext returns the pair (detail,
        // placeholder) only after both have finished.
        LifeScopeTask(lifeScopeCallback).startTask { task ->
            val result = withContext(Dispatchers.IO) {
                val shopInfo = async {
                    return@async ServiceProvider.createService(ShopApi::class.java)
                        .shopDetail(
                            shopId
                        )
                }

                val sh = async {
                    return@async ServiceProvider.createService(ShopApi::class.java)
                        .shopSearchPlaceHolder(shopId)
                }

                return@withContext Pair(shopInfo.await(), sh.await())
            }
            val shopDetail = result.first
            val shopInfo = shopDetail.data?.realData
            // A missing realData counts as failure. The callback gets the response's code and
            // message, the placeholder is still posted, and the follow state and ratings are
            // skipped.
            if (shopInfo == null) {
                task.postError(shopDetail.code, shopDetail.message)
                searchPlaceHolder.postValue(result.second.data)

                return@startTask
            }

            // On success the callback receives the shop before followed is posted from is_follow.
            task.postSuccess(shopInfo)
            followed.postValue(shopInfo.is_follow)

            // 店铺评分
            shopRecommendData(shopId)
            val levels = shopRecommendData(shopId).first
            val goodRate = shopRecommendData(shopId).second
            // recommend is posted only when both rating parts are non-null; otherwise observers
            // keep its earlier value.
            if (levels != null && goodRate != null) {
                recommend.postValue(Pair(levels, goodRate))
            }
            searchPlaceHolder.postValue(result.second.data)
        }
    }

    /**
     * 店铺评分相关
     **/
    suspend fun shopRecommendData(shopId: String): Pair<ItemDetailShopRecommendLevel?, ShopTagAndGoodRate?> {
        // Both requests run at the same time, so the call takes about as long as the slower one.
        // Each half of the pair is that response's data and may be null.
        return withContext(Dispatchers.IO) {
            val levelDeferred = async {
                ServiceProvider.createService(ShopApi::class.java).getShopRecommend(shopId)
            }

            val goodRateDeferred = async {
                ServiceProvider.createService(ShopApi::class.java).getShopTagAndGoodRate(shopId)
            }
            return@withContext Pair(levelDeferred.await().data, goodRateDeferred.await().data)
        }
    }

    /**
     * 关注店铺
     **/
    fun followShop2(shopId: String, callback: LifecycleBoundData<Int>){
        startScopeTask(callback){
            ServiceProvider.createService(ShopApi::class.java).followShop(shopId)
        }
    }

}
