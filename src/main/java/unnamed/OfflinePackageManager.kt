/*
 * Keeps offline package files on disk in step with a remote config, keyed by the value from
 * CartHelper.deviceId. checkAndUpdate loads the config and, when one arrives, clears all files
 * once per install. It then deletes files the config no longer lists and replaces the stored item
 * list before downloading. downloadItems reads the stored items back, sorts them by order and
 * downloads each item whose file is missing. It writes into a temp file that is renamed into place
 * on success. The upgrader, itemStore and fileStore are shared by both paths.
 */
package unnamed

import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.model.hy.OfflineItem
import com.brimeto.hy.bean.FileExists
import com.brimeto.hy.bean.OffConfigRes
import com.brimeto.hy.offline.upgrade.OfflineConfigLoader

class OfflinePackageManager {
    internal val upgrader = OfflineConfigLoader()
    val itemStore = OfflineItemRepository()
    val fileStore = OfflineStorage()

    fun checkAndUpdate() {
        val envType = CartHelper.deviceId
        val resList = upgrader.loadOfflineConfig(envType)
        // With no config nothing is pruned, and only the items already stored for envType are
        // downloaded.
        if (resList == null) {
            downloadItems(envType)
            return
        }

        val itemList = resList.items
        // The one-time wipe runs before pruning, so on first use every file is downloaded fresh.
        clearOnceIfNeeded()
        // 将不在这次发单中的文件删除
        cleanStaleFiles(envType, itemList)
        // The list is replaced after pruning, so downloadItems below reads the new items.
        itemStore.replaceAll(itemList)
        // 下载离线包文件
        downloadItems(envType)
    }

    /**
     * 如果发现离线包文件不在 OfflineItem 列表里, 则删除
     */
    private fun cleanStaleFiles(envType: String, listTotal: List<OfflineItem>?) {
        // A null or empty item list deletes every stored file.
        if (listTotal.isNullOrEmpty()) {
            fileStore.clearAll()
            Logger4.info("upup", "config is empty, delete all")
            return
        }

        val filesTotal = fileStore.listFiles(envType)

        // 1. 发单的列表的优先级最高, 先按照 URL 将不在发单列表里的文件都删除
        val map = filesTotal
            .asSequence()
            .filter { it.isFile }
            .map { FileExists(it, false) }
            .associateBy { it.file.name }
        // Only plain files are kept, each keyed by its name and first marked as not wanted; a file
        // is wanted when its name equals the hash of some item's url.
        if (map.isNotEmpty()) {

            for (item in listTotal) {
                val file = map[CacheKeys.hash(item.url)]
                if (file != null) {
                    file.exists = true
                }
            }
            // Files no listed item's url hashes to are deleted.
            map.values
                .asSequence()
                .filter { !it.exists }
                .map { it.file }
                .forEach { it.delete() }
        }

        // Files of items with cover == 1 are deleted so downloadItems, which skips existing files,
        // fetches them again.
        listTotal
            .asSequence()
            .filter { it.cover == 1 }
            .map { fileStore.fileFor(it, envType) }
            .forEach { file ->
                file.delete()
            }
    }

    private fun clearOnceIfNeeded() {
        val KEY = "clearOnceKey1"
        // The flag defaults to false, so the wipe happens until the key has been written.
        var cleared = PreferenceStore[KEY, false]
        if (!cleared) {
            fileStore.clearAll()
            PreferenceStore.put(KEY, true)
        }
    }

    fun downloadItems(envType: String) {
        CartHelper.logMessage("upup", "start download")
        val allList = itemStore.listByEnvType(envType)
        // An empty list returns before any version report.
        if (allList.isNullOrEmpty()) {
            CartHelper.logMessage("upup", "list is empty return")
            return
        }
        // 上报唯一的 config 版本
        OfflineLogger.reportConfigVersion(allList[0].confVersion)

        // 离线包优先级排序
        val sortedList = allList.sortedWith(OrderComparator())

        // 调试模式: 上报 config 原文
        if (CartHelper.isDebug) {
            // Logs the stored header config in debug builds, with its items swapped for the sorted
            // list.
            fun reportOffConfig() {
                val headerKey = upgrader.getHeaderKey()
                if (headerKey.isNullOrEmpty()) {
                    return
                }
                val offConfigRes = GsonHolder.gson.fromJson(headerKey, OffConfigRes::class.java)
                offConfigRes.items = sortedList.toMutableList()
                CartHelper
                    .logMessage("upup", "origin config:" + GsonHolder.gson.toJson(offConfigRes))
            }
            reportOffConfig()
        }

        // 下载离线包
        for (item in sortedList) {
            val file = fileStore.fileFor(item, envType)
            // An existing file is never downloaded again.
            if (file.exists()) continue
            try {
                // The temp file is deleted and recreated empty so each download starts from
                // nothing.
                val fileTemp = fileStore.tempFile()
                fileTemp.delete()
                fileTemp.parentFile?.mkdirs()
                fileTemp.createNewFile()

                val (isSuccess, httpCode) = upgrader.downloadItem(fileTemp, item)
                if (isSuccess) {
                    // 直接重命名, 不做校验
                    file.parentFile?.mkdirs()
                    // The download is moved into place only on success, and the item is then
                    // stored with lang set to deviceUuid.
                    fileTemp.renameTo(file)
                    item.lang = CartHelper.deviceUuid
                    itemStore.insert(item)

                    CartHelper.logMessage("upup", "dowload file success:" + item.url)
                }

                // Both outcomes are reported, and a null HTTP code is sent as 0.
                OfflineLogger.reportDownload(isSuccess, httpCode ?: 0, item)
            } catch (e: Exception) {
                // A failing item is logged and the loop goes on with the next one.
                Logger4.error("upup", "download error:" + item.url, e)
            }
        }

        CartHelper.logMessage("upup", "finish download....")
    }

    private class OrderComparator : Comparator<OfflineItem> {
        override fun compare(left: OfflineItem, right: OfflineItem): Int {
            // Sorts ascending, so orders 3, 1, 2 become 1, 2, 3, and sortedWith is stable, so
            // equal orders keep config order.
            return compareValues(left.order, right.order)
        }
    }


    companion object {
        const val CLEAR_ONCE_KEY = "clearOnceKey1"
    }
}
