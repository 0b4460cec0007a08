/*
 * Fetches resources by numeric pid from ZebraApi and can preload a registered set in one batch so
 * later lookups skip the network. Callers register pids with addPids, then preloadResource fetches
 * them on an IO coroutine, fills resourceCache, sets loaded and opens readyLatch.
 * getPreloadedOrFetch waits briefly for that preload, hands out each cached entry once, and
 * otherwise falls back to a single fetch, parsing the JSON into CommonDataResult with Gson. Small
 * helpers also write and read text files under the app's files directory.
 */
package com.fd.zebra

import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.CommonDataResult
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppContext
import unnamed.Resource

object Zebra {

    /**
     * Pids to preload; as a set, a pid added several times is stored once.
     */
    val pids = ConcurrentSkipListSet<Int>()

    /**
     * Preloaded JSON keyed by pid as a string, matching the keys of the batch response; each entry
     * is removed when first read.
     */
    val resourceCache = ConcurrentHashMap<String, JsonObject>()

    var loaded = AtomicBoolean(false)

    /**
     * Counted down only by the first successful preload; if none succeeds it stays closed and
     * every wait times out.
     */
    private val readyLatch = CountDownLatch(1)

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun getReadyLatch(): CountDownLatch {
        return readyLatch
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> getPreloadedOrFetch(pid: Int): CommonDataResult<Any, T>? {
        if (pids.contains(pid)) {
            if (!loaded.get()) {
                try {
                    // Waits at most 500 ms; on timeout the code goes on and, finding no cache
                    // entry, fetches the pid directly.
                    getReadyLatch().await(500L, TimeUnit.MILLISECONDS)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }

            resourceCache[pid.toString()]?.let {
                // Removing the entry means a second call for the same pid goes to the network for
                // fresh data.
                resourceCache.remove(pid.toString());
                return GsonHolder.getGson()
                    .fromJson(it, object : TypeToken<CommonDataResult<Any, T>>() {}.type)
            }
        }

        // Reached for unregistered pids, pids missing from the cache or already consumed; a failed
        // fetch yields null.
        val resource = fetchResource(pid)
        if (resource.isSuccess) {
            return GsonHolder.getGson().fromJson(resource.data, object : TypeToken<CommonDataResult<Any, T>>() {}.type)
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> fetchResult(pid: Int): CommonDataResult<Any, T>? {
        val resource = fetchResource(pid)
        if (resource.isSuccess) {
            return GsonHolder.getGson().fromJson(resource.data, object : TypeToken<CommonDataResult<Any, T>>() {}.type)
        }
        return null
    }

    fun fetchResource(pid: Int): Resource<JsonObject> {
        val zebraApi = ServiceProvider.getService(ZebraApi::class.java)
        return zebraApi.fetchZebraResource(pid)
    }

    fun fetchMultiple(pidList: List<Int>): Resource<Map<String, JsonObject>> {
        val zebraApi = ServiceProvider.getService(ZebraApi::class.java)
        // Pids go out as one comma-separated query value, so [3, 7] is sent as "3,7".
        return zebraApi.fetchMultiZebraResource(pidList.joinToString(","))
    }

    fun preloadResource() {
        scope.launch {
            if (pids.isEmpty()) {
                return@launch
            }
            // Up to four attempts, with a 3 s pause after each failure, including the last.
            kotlin.repeat(4) {
                val resources = fetchMultiple(pidList = pids.toList())
                if (resources.isSuccess) {
                    resources.data?.let { cache ->
                        if (loaded.compareAndSet(false, true)) {
                            resourceCache.clear()
                            resourceCache.putAll(cache)
                            readyLatch.countDown()
                        }
                    }
                    // Any successful response ends the retries, even when its data is null and
                    // nothing was cached.
                    return@launch
                }
                delay(3000L)
            }
        }
    }

    fun addPids(vararg pids: Int) {
        for (id in pids) {
            this.pids.add(id)
        }
    }

    /**
     * 将指定内容写入到文件路径（覆盖写入）。
     */
    fun writeFile(fileName: String, content: String): Boolean {
        // fileName is resolved under filesDir, so a name with slashes gets its folders from
        // mkdirs; existing content is overwritten, and any exception gives false.
        val file = File(AppContext.getApplication().filesDir, fileName)
        var writer: BufferedWriter? = null
        try {
            // 先确保父目录存在，否则无法写入
            file.parentFile.mkdirs()
            writer = BufferedWriter(FileWriter(file))
            writer.write(content)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                writer?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }

    fun readFileFromFilesDir(fileName: String?): String? {
        return readFile(
            File(
                AppContext.getApplication().filesDir,
                fileName
            )
        )
    }

    fun readFile(file: File): String? {
        // A missing file gives null, as does any read error, so callers cannot tell the two apart.
        if (!file.exists()) {
            return null
        }
        var bufferedReader: BufferedReader? = null
        return try {
            val st = StringBuilder()
            bufferedReader = BufferedReader(FileReader(file))
            var c: Int
            // Reads one char at a time, decoded with FileReader's default charset, until -1 marks
            // end of file.
            while (bufferedReader.read().also { c = it } != -1) {
                st.append(c.toChar())
            }
            st.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                if (null != bufferedReader) {
                    bufferedReader.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
