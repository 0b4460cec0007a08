/*
 * Takes messages from a web page host and turns them into performance reports. onReceivedError
 * stores a failure record in uploadData. The next onPageFinished with a non-empty url sends that
 * record once and clears it. With nothing stored, and only if OfflineLogger is enabled, it runs a
 * script in the page instead. The script's JSON result is parsed with Gson into H5PerformanceData,
 * turned into H5UploadPerData by buildUploadData and sent through sendReport. An error message
 * must therefore arrive before the page-finished message to be reported as a failure for that
 * load.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.hy.model.H5PerformanceData
import com.brimeto.hy.model.H5UploadPerData
import com.brimeto.hy.model.Timing
import org.json.JSONException
import org.json.JSONObject

class H5PerformanceBridge : BaseUrlHandler() {
    private var uploadData: H5UploadPerData? = null
    /**
     * Unknown ids are ignored, any exception from either handler is printed and swallowed, and the
     * return value is always null.
     */
    override fun onMessage(id: String, data: Any?): Any? {
        try {
            if (id == "onPageFinished") {
                onPageFinished(data)
            } else if (id == "onReceivedError") {
                onReceivedError(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @Throws(JSONException::class)
    fun onReceivedError(data: Any?) {
        // Data that is not a JSONObject is dropped. A missing "url" throws JSONException, which is
        // caught in onMessage. The url is removed so errorInfo holds only the other fields:
        // {"url":"u","code":-2} gives url u and errorInfo {"code":-2}.
        val error = data as? JSONObject ?: return
        val uploadData = H5UploadPerData()
        uploadData.url = error.getString("url")
        uploadData.success = false
        error.remove("url")
        uploadData.errorInfo = error.toString()
        uploadData.randomUUID = cordova.getPageInfo()?.randomPageId
        CartHelper.logMessage("upup", "report error:" + JSON.toJSONString(uploadData))
        // The record stays pending until the next onPageFinished, and a newer error replaces an
        // unsent one.
        this.uploadData = uploadData
    }

    fun onPageFinished(data: Any?) {
        Logger4.log("h5_per", "onPageFinished, url:$data")
        val url = data as? String
        // A null, non-String or empty url returns here before the pending error is looked at, so
        // that error stays stored.
        if (url.isNullOrEmpty()) {
            return
        }
        val uploadData = uploadData
        if (uploadData != null) {
            // A pending error takes precedence: no performance script runs for this load.
            sendReport(uploadData, 100f)
            this.uploadData = null
            return
        }
        if (!OfflineLogger.enabled) {
            return
        }
        // The script maps each resource entry to initiatorType, duration, name and startTime, and
        // bundles them with the performance object. The stringify-then-parse round trip yields a
        // plain value to hand back. If the page lacks performance.getEntries, it produces no
        // object.
        val message = "javascript: " +
            "var performance = window.performance;" +
            "if (performance && performance.getEntries){" +
            "    var entries = performance.getEntries();" +
            "    var filteredEntries = entries.map(function(item)" +
            "    {" +
            "        return {" +
            "            initiatorType: item.initiatorType," +
            "            duration: item.duration," +
            "            name: item.name," +
            "            startTime: item.startTime," +
            "        };" +
            "    });" +
            "    var data = {" +
            "        entries: filteredEntries," +
            "        performance: performance" +
            "    };" +
            "    JSON.parse(JSON.stringify(data));" +
            "}"

        Logger4.log("h5_per", "the script:$message")
        // The callback runs later with the script's result as a string, and the url captured here
        // is attached to that report.
        primaryPopInfo.getEngine().evaluateJavascript(message) { value ->
            Logger4.log("h5_per", "receive:$value")
            reportPerformance(value, url, 100f)
        }
    }

    fun buildUploadData(data: H5PerformanceData): H5UploadPerData {
        val uploadData = H5UploadPerData()
        // Each timing is the difference of two navigation marks cut to a Long, e.g.
        // domainLookupStart 10 and domainLookupEnd 25 give dnsTiming 15.
        if (data.performance.timing != null) {
            val timing: Timing = data.performance.timing
            //DNS解析时间
            uploadData.dnsTiming = (timing.domainLookupEnd - timing.domainLookupStart).toLong()
            //TCP建立时间
            uploadData.tcpTiming = (timing.connectEnd - timing.connectStart).toLong()
            //从响应开始到响应结束的时间
            uploadData.requestTiming = (timing.responseEnd - timing.responseStart).toLong()
            //从解析dom树到DOM完成
            uploadData.domTiming = (timing.domComplete - timing.domInteractive).toLong()
            //白屏时间
            uploadData.whiteScreenTiming = (timing.domInteractive - timing.navigationStart).toLong()
            //DOM Ready 耗时
            uploadData.domreadyTiming =
                (timing.domContentLoadedEventEnd - timing.navigationStart).toLong()
            //DOM加载耗时 从html，css等静态资源加载完到结束
            uploadData.domloadTiming = (timing.loadEventEnd - timing.loadEventStart).toLong()
            // onloadTiming is measured from fetchStart, while totalTiming and whiteScreenTiming
            // are measured from navigationStart.
            uploadData.onloadTiming = (timing.loadEventEnd - timing.fetchStart).toLong()
            uploadData.totalTiming = (timing.loadEventEnd - timing.navigationStart).toLong()
        }
        val entries = data.entries
        var domViewTiming: Number? = null
        var jsCount = 0
        var imgCount = 0
        var cssCount = 0

        var jsAllTiming = 0.0
        var cssAllTiming = 0.0
        var imgAllTiming = 0.0
        entries?.let {
            // An entry named "domView" sets domViewTiming even when its initiatorType is null,
            // because that check comes first. Types img, link and script are counted and their
            // durations summed; other types are skipped. Two script entries of 12.7 and 3.5 give
            // jsCount 2 and jsAllTiming 16.
            for (entry in entries) {
                if ("domView" == entry.name) {
                    domViewTiming = entry.startTime
                }
                if (entry.initiatorType == null) {
                    Logger4.log("h5_per", "initiatorType is null return:" + entry.name)
                    continue
                }
                when (entry.initiatorType) {
                    "img" -> {
                        imgCount++
                        imgAllTiming += entry.duration
                    }

                    "link" -> {
                        cssAllTiming += entry.duration
                        cssCount++
                    }

                    "script" -> {
                        jsCount++
                        jsAllTiming += entry.duration
                    }
                }

            }

        }
        // Without a "domView" entry, the DOM-ready span (domContentLoadedEventEnd minus
        // navigationStart) is used; without timing too, domViewTiming keeps its default.
        if (domViewTiming != null) {
            uploadData.domViewTiming = domViewTiming.toDouble().toLong()
        } else {
            val timing: Timing? = data.performance.timing
            timing?.let {
                uploadData.domViewTiming =
                    (it.domContentLoadedEventEnd - timing.navigationStart).toLong()
            }
        }
        uploadData.jsCount = jsCount
        uploadData.imgCount = imgCount
        uploadData.cssCount = cssCount
        uploadData.jsAllTiming = jsAllTiming.toLong()
        uploadData.imgAllTiming = imgAllTiming.toLong()
        uploadData.cssAllTiming = cssAllTiming.toLong()
        return uploadData
    }

    /**
     * The rate appears only in the log line; it is not passed to PerformanceReporter.
     */
    fun sendReport(uploadData: H5UploadPerData, rate: Float) {
        CartHelper
            .logMessage(
                "upup",
                "report h5 performance rate:$rate, data:${JSON.toJSONString(uploadData)}"
            )
        PerformanceReporter.report(uploadData, true)
    }

    fun reportPerformance(data: String?, url: String, rate: Float) {
        // Empty results are ignored. A Gson parse failure is printed and swallowed, so nothing is
        // sent for that page.
        if (data.isNullOrEmpty()) {
            return
        }
        try {
            val h5PerformanceData = GsonHolder.getGson().fromJson(
                data,
                H5PerformanceData::class.java
            )
            if (h5PerformanceData != null) {
                val uploadData = buildUploadData(h5PerformanceData)
                uploadData.url = url
                uploadData.randomUUID = cordova.getPageInfo()?.randomPageId
                sendReport(uploadData, rate)
                Logger4.log("h5_per", "report data:" + JSON.toJSONString(uploadData))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
