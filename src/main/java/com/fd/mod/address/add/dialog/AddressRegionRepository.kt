/*
 * Loads address regions from the address API, reshapes them for a picker dialog and filters them
 * by a search word. Each loader calls the service on the IO dispatcher. It returns a failure
 * Output carrying the response message when the status is not successful. It then flattens the
 * grouped response on the Default dispatcher. The two ContentBundle loaders put one group title
 * per group in names and one RegionItem per district in entries. search scores only the RegionItem
 * rows of such an entries list and orders them with DistanceComparator.
 */
package com.fd.mod.address.add.dialog

import com.fd.mod.address.AddressApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.trade.model.address.District
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Output
import unnamed.RegionItem
import unnamed.ContentBundle
import unnamed.StringSimilarity
import unnamed.TitleItem
import unnamed.ViewTypeItem

class AddressRegionRepository {

    /**
     * Flattens every group's districts into one list in response order, dropping the group titles.
     */
    suspend fun getCallingCodeList(): Output<List<District>> {
        val res = withContext(Dispatchers.IO) {
            ServiceProvider.createService(AddressApiService::class.java).divisionCountry()
        }
        if (!res.isStatusSuccess) {
            return Output.failure(res.message)
        }
        // A successful status with null data still counts as a failure, with no message.
        val data = res.data ?: return Output.failure()
        val list = withContext(Dispatchers.Default) {
            val list = ArrayList<District>()
            for (item in data) {
                item.data.forEach { list.add(it) }
            }
            list
        }
        return Output.success(list)
    }

    suspend fun getCountryViewItemList(): Output<ContentBundle> {
        val res = withContext(Dispatchers.IO) {
            ServiceProvider.createService(AddressApiService::class.java).divisionCountry()
        }
        if (!res.isStatusSuccess) {
            return Output.failure(res.message)
        }
        val data = res.data ?: return Output.failure()
        val list = withContext(Dispatchers.Default) {
            // Unlike getViewItemList, no TitleItem header rows are added here, so entries holds
            // only RegionItem rows.
            val resultData = ContentBundle()
            for (item in data) {
                resultData.names.add(item.title)
                item.data.forEach {
                    resultData.entries.add(RegionItem(item.title, it))
                }
            }
            resultData
        }
        return Output.success(list)
    }

    suspend fun getViewItemList(id: String?, cartIds: ArrayList<String>?): Output<ContentBundle> {
        val res = withContext(Dispatchers.IO) {
            // cart ids joined with "_"
            val sbIds = StringBuilder()
            // Example: ["a", "b", "c"] is sent as "a_b_c", while a null or empty list sends an
            // empty string.
            if (cartIds != null) {
                for (i in cartIds.indices) {
                    val cartId = cartIds[i]
                    if (i == 0) {
                        sbIds.append(cartId)
                    } else {
                        sbIds.append("_$cartId")
                    }
                }
            }
            ServiceProvider.createService(AddressApiService::class.java)
                    .fetchChildrenDistrict(id, sbIds.toString())
        }
        if (!res.isStatusSuccess) {
            return Output.failure(res.message)
        }
        val data = res.data ?: return Output.failure()
        val list = withContext(Dispatchers.Default) {
            val resultData = ContentBundle()
            for (item in data) {
                // The header goes before its group's rows, so entries reads title, rows, title,
                // rows in response order.
                resultData.entries.add(TitleItem(item.title))
                resultData.names.add(item.title)
                item.data.forEach {
                    resultData.entries.add(RegionItem(item.title, it))
                }
            }
            resultData
        }
        return Output.success(list)
    }

    /**
     * Writes the new score into each matching RegionItem of oldList, so those shared items are
     * changed; rows scoring zero keep their previous distance.
     */
    suspend fun search(word: String, oldList: ArrayList<ViewTypeItem>): Output<List<ViewTypeItem>> {
        return withContext(Dispatchers.Default) {
            try {
                val list = ArrayList<ViewTypeItem>()
                val stringSimilarity = StringSimilarity()
                for (item in oldList) {
                    // Title and other row types are skipped, so the result holds only RegionItem
                    // rows, which DistanceComparator needs for its cast.
                    if (item is RegionItem) {
                        val key = item.district.buildDistrictKey()
                        // The word is scored against the key from buildDistrictKey, and a score of
                        // zero drops the row.
                        val distance = stringSimilarity.similarity(word, key)
                        if (distance > 0f) {
                            item.distance = distance
                            list.add(item)
                        }
                    }
                }

                if (list.size > 1) {
                    list.sortWith(DistanceComparator())
                }
                Output.success(list)
            } catch (e: Exception) {
                Output.failure(e)
            }
        }
    }

    /**
     * 搜索结果value+name [value|name]
     */
    private fun District.buildDistrictKey(): String {
        // Example: value V with mainName M gives "V|M", and a null or empty mainName gives just V.
        return if (this.mainName.isNullOrEmpty()) {
            this.value
        } else {
            this.value + "|" + this.mainName
        }
    }

}
