/*
 * Queues attribution records in an ObjectBox store and uploads them one at a time, oldest first,
 * driven by Handler messages. The public entry points only post messages, and onMessage routes
 * each one to the save, upload, result or purge step. Saving and posting run as TaskExecutor
 * tasks, and the post task reports back through reportResult, so its outcome is handled as one
 * more message. The uploadInFlight flag is set by the upload step and cleared by the result step;
 * it keeps purgeOldLogs from starting an upload while a post is pending. Failures and an empty
 * queue schedule a delayed upload, while a success fetches the next entry at once.
 */
package unnamed

import android.os.Message
import com.brimeto.android.model.AttributionSource
import com.brimeto.android.model.InstantLogInfo
import com.brimeto.android.model.InstantLogInfo_
import com.brimeto.android.model.LogAttributionData
import com.brimeto.android.net.GwApi
import com.google.gson.Gson
import io.objectbox.Box

internal object AttributionLogHandler : MessageDispatcher() {

    // True while an AttributionPostTask is running and its result has not been handled yet.
    private var uploadInFlight = false

    @JvmStatic
    fun scheduleUpload() {
        // A waiting upload, delayed or not, is left as it is, so repeated calls never push the
        // next attempt further out; the delay below is 3 * 20 * 1000L = 60,000 ms.
        if (handler.hasMessages(MSG_ID_UPLOAD)) {
            return
        }
        handler.obtainMessage()
            .apply {
                what = MSG_ID_UPLOAD
            }
            .also {
                // try again in one minute
                handler.sendMessageDelayed(it, 3 * 20 * 1000L)
            }
    }

    @JvmStatic
    fun reportResult(result: Int, log: InstantLogInfo) {
        // Turns the post outcome back into a handler message, so handleResult runs through
        // onMessage in order with the other steps rather than inside the task.
        handler.obtainMessage()
            .apply {
                what = MSG_ID_UPLOAD_RESULT
                arg1 = result
                obj = log
            }
            .also {
                handler.sendMessage(it)
            }
    }


    @JvmStatic
    fun requestUpload() {
        // Drops any waiting, possibly delayed, upload and posts one to run next, so only one
        // upload message is queued.
        if (handler.hasMessages(MSG_ID_UPLOAD)) {
            handler.removeMessages(MSG_ID_UPLOAD)
        }
        handler.obtainMessage()
            .apply {
                what = MSG_ID_UPLOAD
            }
            .also {
                handler.sendMessage(it)
            }
    }


    @JvmStatic
    fun requestPurge() {
        handler.obtainMessage()
            .apply {
                what = MSG_ID_PURGE
            }
            .also {
                handler.sendMessage(it)
            }
    }

    @JvmStatic
    fun enqueueAttribution(
        deeplink: String?,
        dpSource: String?,
        f: String?,
        isFirstSession: Int = 0
    ) {
        // Without f nothing is stored; the record is stamped with the current time here, but the
        // database write happens later through MSG_ID_QUEUE_SAVE.
        f ?: return
        val source = AttributionSource(
            deeplink,
            dpSource,
            f,
            System.currentTimeMillis(),
            isFirstSession
        )

        handler.obtainMessage()
            .apply {
                what = MSG_ID_QUEUE_SAVE
                obj = source
            }
            .also {
                handler.sendMessage(it)
            }
    }

    @JvmStatic
    fun refreshUpload() {
        // Only pulls an already waiting upload forward to run now; when no upload message is
        // queued, for example while a post is in flight, the call does nothing.
        if (handler.hasMessages(MSG_ID_UPLOAD)) {
            requestUpload()
        }
    }

    override fun onMessage(msg: Message) {
        when (msg.what) {
            MSG_ID_QUEUE_SAVE -> {
                val cmd = msg.obj as AttributionSource
                dispatchSave(cmd)
            }

            MSG_ID_UPLOAD -> {
                uploadNextLog()
            }

            MSG_ID_UPLOAD_RESULT -> {
                handleResult(msg)
            }

            MSG_ID_PURGE -> {
                purgeOldLogs()
            }
        }
    }

    class AttributionPostTask(
        private val data: LogAttributionData,
        private val info: InstantLogInfo
    ) :
        StartupTask() {
        override fun execute() {
            val json = Gson().toJson(data)
            val result = postAttribution2(json)
            reportResult(result, info)
        }

        fun postAttribution2(json: String): Int {
            return try {
                // With no network the API is not called and 619 is returned; any thrown error maps
                // to 500.
                if (!NetworkUtils2.isNetworkAvailable(AppContext.getContext())) {
                    return TYPE_NO_NETWORK
                }
                ServiceLocator.getService(GwApi.GrowthApi::class.java)
                    .postAttribution(json).let {
                        // Success is judged by the response's code field equal to 1001, not by
                        // HTTP status, and is reported as 200, the value of TYPE_SUCCESS.
                        if (it.code == 1001) 200 else TYPE_FAILED
                    }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                TYPE_FAILED
            }

        }

    }


    private fun handleResult(msg: Message) {
        val objectBox = BoxStoreProvider.getBoxStore()
        val box = objectBox.boxFor(InstantLogInfo::class.java)
        val info = msg.obj as InstantLogInfo
        // Cleared before branching, so a later purge may start a new upload once this result is
        // handled.
        uploadInFlight = false
        when (msg.arg1) {
            TYPE_NO_NETWORK -> {
                scheduleUpload()
            }

            TYPE_FAILED -> {
                // The failed entry keeps the lowest _id, so it is tried again first, and its
                // raised retry count is sent in LogAttributionData on that attempt.
                info.retry += 1
                box.put(info)
                scheduleUpload()
            }

            TYPE_SUCCESS -> {
                // Success removes the entry and asks for the next one at once, so the queue drains
                // back to back until it is empty.
                box.remove(info._id)
                requestUpload()
            }
        }
    }

    private fun uploadNextLog() {
        val objectBox = BoxStoreProvider.getBoxStore()
        val box = objectBox.boxFor(InstantLogInfo::class.java)
        // Lowest _id means oldest entry; an empty box schedules another check 60,000 ms later, so
        // polling continues while nothing is stored.
        val info = box.query().order(InstantLogInfo_._id).build().findFirst()
        info ?: run {
            scheduleUpload()
            return
        }
        // info.data must be non-null here, or !! throws on the handler thread.
        val data = LogAttributionData(
            AppTrackingUtils.getUuid(),
            AttributionSource(
                info.deeplink,
                info.dpSource,
                info.data!!,
                info.created_at,
                info.isFirstSession,
                AppTrackingUtils.getFbClickId(),
                AppTrackingUtils.getTtClickId(),
                AppTrackingUtils.getGgClickId()
            ),
            info.retry
        )
        // Set before the submit, so a purge handled meanwhile does not start a second upload.
        uploadInFlight = true
        TaskExecutor.getInstance().submit(AttributionPostTask(data, info))

    }


    private fun purgeOldLogs() {
        val objectBox = BoxStoreProvider.getBoxStore()
        val box = objectBox.boxFor(InstantLogInfo::class.java)
        val count = box.count()
        // Example: 10,000 stored entries reach MAX_LOG_COUNT, and the loop removes the 5,000
        // lowest ids in one transaction, leaving 5,000.
        if (count >= MAX_LOG_COUNT) {
            box.store.runInTx {
                deleteOldLogs(box)
            }
        }

        //if there are any logs before 30 days ago, we delete them
        // otherwise, it will count to the log limit
        val now = System.currentTimeMillis()
        // 30 * 86400 * 1000L = 2,592,000,000 ms; the L keeps the product in Long, since it exceeds
        // the Int maximum of 2,147,483,647.
        box.query().less(InstantLogInfo_.created_at, now - 30 * 86400 * 1000L).build().remove()
        // try uploading
        if (!uploadInFlight) {
            requestUpload()
        }
    }

    private fun deleteOldLogs(box: Box<InstantLogInfo>) {
        for (i in 1..EXTRA_COUNT_BEYOND_LOG_COUNT) {
            // Queries again on each pass; if the box empties early, the remaining passes just
            // skip.
            val info = box.query().order(InstantLogInfo_._id).build().findFirst() ?: continue
            box.remove(info._id)
        }
    }

    fun dispatchSave(attr: AttributionSource) {
        TaskExecutor.getInstance().enqueue(AttributionSaveTask(attr))
    }

    class AttributionSaveTask(private val source: AttributionSource) : StartupTask() {
        override fun execute() {
            val objectBox = BoxStoreProvider.getBoxStore()
            val box = objectBox.boxFor(InstantLogInfo::class.java)
            val instantInfo = InstantLogInfo().apply {
                data = source.f
                created_at = source.touchedAtMillis
                deeplink = source.deeplink
                dpSource = source.dpSource
                isFirstSession = source.isFirstSession
            }
            box.put(instantInfo)
            // Called after put, so a delayed upload that is already waiting is pulled forward and
            // can pick up this entry.
            refreshUpload()
        }
    }

    private const val MSG_ID_QUEUE_SAVE = 0
    private const val MSG_ID_UPLOAD = 1
    private const val MSG_ID_PURGE = 2
    private const val MSG_ID_UPLOAD_RESULT = 3

    // is it safe to use HTTP status code?
    private const val TYPE_NO_NETWORK = 619
    /**
     * These values travel in arg1 of MSG_ID_UPLOAD_RESULT; handleResult acts only on these three.
     */
    private const val TYPE_FAILED = 500
    private const val TYPE_SUCCESS = 200

    private const val MAX_LOG_COUNT = 10000
    private const val EXTRA_COUNT_BEYOND_LOG_COUNT = 5000
}
