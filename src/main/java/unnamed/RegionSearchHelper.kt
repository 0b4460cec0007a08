/*
 * Loads, stores and searches regions for the region-switching page. createRegionPage wraps
 * loadRegions in a task that fetches all regions, saves them on the disk executor, and builds one
 * item per region plus the distinct titles. searchRegions wraps filterAndSortRegions, which keeps
 * the items whose search key resembles the keyword, ordered by similarity.
 */
package unnamed

import com.fd.mod.usersettings.UserSettingsApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.RegionInfo
import com.brimeto.android.model.SortedRegionItem
import com.brimeto.android.ui.account.SwitchRegionPageData
import io.objectbox.Box

object RegionSearchHelper {


    fun saveRegionsAsync(list: List<RegionInfo>) {
        TaskExecutor.diskExecutor().execute {
            RegionSearchHelper.saveRegions(list)
        }
    }


    private class SimilarityComparator<T> : Comparator<SortedRegionItem> {
        override fun compare(o1: SortedRegionItem, o2: SortedRegionItem): Int {
            // Arguments are reversed so that higher similarity sorts first.
            return compareValues(o2.similarity, o1.similarity)
        }
    }


    private fun loadRegions(postTask: LifecycleAwareTask<SwitchRegionPageData>) {
        val regions = ServiceProvider.get(UserSettingsApiService::class.java).allRegion()
        // A failed status ends the load, posting the response message.
        if (!regions.isStatusSuccess) {
            postTask.postValue(regions.message)
            return
        }

        val source = regions.data
        if (source.isNullOrEmpty()) {
            postTask.postValue()
            return
        }
        // Storing runs in the background while the page data is built.
        saveRegionsAsync(source)
        val datas = ArrayList<SortedRegionItem>()
        val sessions = ArrayList<String>()
        var upperChar: String?

        for (region in source) {
            upperChar = region.title

            // sessions keeps each non-empty title once, in first-seen order; items are added even
            // when their title is null or empty.
            if (!upperChar.isNullOrEmpty() && !sessions.contains(upperChar))
                sessions.add(upperChar)

            datas.add(SortedRegionItem(upperChar, region))
        }

        val pageData = SwitchRegionPageData(datas, sessions)

        postTask.postError(pageData)

    }


    private fun filterAndSortRegions(
        oldList: List<SortedRegionItem>,
        keyword: String,
        postTask: LifecycleAwareTask<List<SortedRegionItem>>
    ) {

        val list = ArrayList<SortedRegionItem>()
        val similarity = StringSimilarity()
        var rate: Float
        var key: String
        for (item in oldList) {
            key = regionSearchKey(item.region)

            rate = similarity.similarity(keyword, key)
            if (rate > 0f) {
                // The score is written into the item itself, so items from oldList are changed in
                // place; a score of 0 or less drops the item.
                item.similarity = rate
                list.add(item)
            }
        }

        if (list.size > 1)
            list.sortWith(SimilarityComparator<SortedRegionItem>())

        postTask.postError(list)

    }

    fun regionSearchKey(region: RegionInfo): String {
        return if (region.mainName.isNullOrEmpty()) {
            // name must be non-null when mainName is null or empty; otherwise the key is name and
            // mainName joined by a bar.
            region.name!!
        } else {
            "${region.name}|${region.mainName}"
        }
    }

    private fun saveRegions(regions: List<RegionInfo>) {
        try {

            // Picks the default region, then replaces the whole stored set; any exception is only
            // printed.
            RegionSettings.selectDefaultRegion(regions)

            val store: Box<RegionInfo> = ApplicationHolder.boxStore.boxFor(RegionInfo::class.java)

            store.removeAll()

            store.put(regions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun searchRegions(
        keyword: String,
        oldList: List<SortedRegionItem>
    ): LifecycleAwareTask<List<SortedRegionItem>> {

        return LifecycleAwareTask {
            filterAndSortRegions(oldList, keyword, it)
        }
    }

    fun createRegionPage(): LifecycleAwareTask<SwitchRegionPageData> {
        return LifecycleAwareTask(::loadRegions)
    }
}
