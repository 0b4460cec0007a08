/*
 * Queues exposure logs in an ObjectBox store and uploads them one at a time through a single
 * handler loop. enqueueData posts MSG_CATCH, and SaveLogTask then stores the JSON with a
 * timestamp. MSG_UPLOAD makes uploadNext send the lowest-_id record in a network task. That task
 * posts its 200/500/619 result back as MSG_REPORT, and handleUploadResult deletes the record,
 * counts a retry or reschedules. Upload requests share the single MSG_UPLOAD slot: triggerUpload
 * replaces any waiting one, while scheduleUpload and retriggerUpload defer to it. When the store
 * is empty, a 60-second poll keeps the loop alive.
 */
package unnamed

import android.os.Message
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fd.lib.eventcenter.v1.UserTraceHub
import com.brimeto.android.App
import com.brimeto.android.model.ExposureLogInfo
import com.brimeto.android.model.ExposureLogInfo_
import io.objectbox.Box

/**
 * 用于上报曝光日志
 */
internal object ExposureLogReporter : MessageDispatcher() {
    /**
     * @param data 待上报的数据
     */
    @JvmStatic
    fun enqueueData(data: JSONObject?) {
        // A null payload is dropped without queuing anything.
        if (data == null) {
            return
        }

        // Saving is not done on the caller: onMessage routes MSG_CATCH to uploadData, which hands
        // the payload to a SaveLogTask on TaskExecutor.
        handler.sendMessage(handler.obtainMessage(MSG_CATCH,
                data))
    }

    /**
     * 触发立即进行上报
     */
    @JvmStatic
    fun triggerUpload() {
        // Clearing any waiting upload first, including a delayed one, keeps at most one MSG_UPLOAD
        // queued and turns a pending 60-second wait into an immediate upload.
        if (handler.hasMessages(MSG_UPLOAD)) {
            handler.removeMessages(MSG_UPLOAD)
        }

        handler.sendMessage(handler.obtainMessage(MSG_UPLOAD))
    }

    /**
     * 若没有待处理的上报消息，60秒后触发上报
     */
    @JvmStatic
    fun scheduleUpload() {
        // Returning early means repeated calls keep the earlier deadline instead of pushing it
        // back or stacking duplicate uploads.
        if (handler.hasMessages(MSG_UPLOAD)) {
            return
        }

        handler.sendMessageDelayed(handler.obtainMessage(MSG_UPLOAD), UPLOAD_INTERVAL)
    }

    /**
     * 触发清理：
     * 1.清除无法成功上报的数据
     * 2.清除30天前的数据
     * 3.检查是否有新的数据需要上报
     */
    @JvmStatic
    fun scheduleCleanup() {
        handler.sendMessage(handler.obtainMessage(MSG_DELETE))
    }

    override fun onMessage(msg: Message) {
        // Message codes not listed here are ignored.
        when (msg.what) {
            MSG_REPORT -> handleUploadResult(msg)
            MSG_UPLOAD -> uploadNext()
            // msg.obj must be the JSONObject that enqueueData attached.
            MSG_CATCH -> uploadData(msg.obj as JSONObject)
            MSG_DELETE -> cleanupOldLogs()
        }
    }

    /**
     * 处理上报结果，三种情况：
     * 1.成功上报，删除当前上报日志
     * 2.上报失败，且有网络，重试次数+1
     * 3.上报失败，无网络，不做改变，1分钟后重试
     */
    fun handleUploadResult(msg: Message) {
        // arg1 only ever holds a code from SendLogTask.sendLog. Any other value would leave the
        // record untouched and schedule nothing, which stops the loop until another trigger
        // arrives.
        val box = App.getSharedBoxStore().boxFor(ExposureLogInfo::class.java)
        val exportLog = msg.obj as ExposureLogInfo
        when (msg.arg1) {
            200 -> {
                box.remove(exportLog._id)
                // Success sends the next record immediately, so a backlog drains back to back
                // rather than one record per minute.
                triggerUpload()
            }
            500 -> {
                // Only this path counts retries, and cleanupOldLogs later removes records whose
                // retry reaches MAX_UPLOAD_TIMES (30).
                exportLog.retry++
                box.put(exportLog)
                scheduleUpload()
            }
            619 -> {
                // 619 comes from sendLog when no network is available, so the record keeps its
                // retry count.
                scheduleUpload()
            }
        }
    }

    /**
     * 上报下一条数据
     */
    fun uploadNext() {
        val box = App.getSharedBoxStore().boxFor(ExposureLogInfo::class.java)
        // Ascending _id gives insertion order. The next record is only fetched after this one's
        // MSG_REPORT is handled, so at most one send is in flight.
        val queued = box.query().order(ExposureLogInfo_._id).build().findFirst()
        if (queued == null) {
            // An empty store does not end the loop; it polls again after UPLOAD_INTERVAL.
            scheduleUpload()
            return
        }

        val task = SendLogTask(queued)
        TaskExecutor.getInstance().runNetworkTask(task)
    }

    /**
     * 清除无法上报的日志和30天前的日志
     */
    fun cleanupOldLogs() {
        val box = App.getSharedBoxStore().boxFor(ExposureLogInfo::class.java)
        // 达到 10000 条时批量删除记录
        if (box.count() >= 10000) {
            // The 5000 removals run in one transaction, so they are committed together.
            box.store.runInTx {
                deleteExcessLogs(box)
            }
        }

        val currentTimeMillis = System.currentTimeMillis()
        // 删除30天前的记录
        box.query()
            .less(ExposureLogInfo_.created_at, currentTimeMillis - 30 * 24 * 60 * 60 * 1000.toLong())
            .build().remove()
        // 删除超过最大重试次数的记录
        box.query().order(ExposureLogInfo_._id)
            .greaterOrEqual(ExposureLogInfo_.retry, MAX_UPLOAD_TIMES.toLong())
            .build().remove()

        // The cleanup ends by starting an upload, so the records that remain are sent.
        triggerUpload()
    }

    /**
     * 如果一定要删除数据，最多删除5000条
     */
    private fun deleteExcessLogs(box: Box<ExposureLogInfo>) {
        // Each pass re-queries the oldest record by _id and removes it. Once the box is empty,
        // findFirst returns null and later passes remove nothing.
        for (i in 1..5000) {
            val info = box.query().order(ExposureLogInfo_._id).build()
                .findFirst()
            if (info != null) {
                box.remove(info._id)
            }
        }
    }

    /**
     * 保存数据
     */
    fun uploadData(data: JSONObject) {
        val task = SaveLogTask(data)
        // This uses runTask, while sending uses runNetworkTask.
        TaskExecutor.getInstance().runTask(task)
    }

    private class SaveLogTask(private val data: JSONObject) : BaseTask() {

        override fun doTask() {
            val box = App.getSharedBoxStore().boxFor(ExposureLogInfo::class.java)
            val log = ExposureLogInfo()
            log.data = data.toJSONString()
            log.created_at = System.currentTimeMillis()
            box.put(log)
            // This only shortens an already waiting upload. If a send is in flight, the new record
            // is picked up when that chain reaches it.
            retriggerUpload()
        }
    }

    @JvmStatic
    fun retriggerUpload() {
        // With no MSG_UPLOAD queued, nothing is triggered here.
        if (handler.hasMessages(MSG_UPLOAD)) {
            triggerUpload()
        }
    }

    private class SendLogTask(private val info: ExposureLogInfo) : BaseTask() {

        override fun doTask() {
            val data = info.data
            val result = sendLog(data, info.retry)
            // The result goes back through the handler, so the store changes happen in
            // handleUploadResult rather than in the task.
            sendResult(result, info)
        }

        private fun sendLog(data: String, retry_times: Int): Int {
            try {
                if(!NetworkUtils2.isNetworkAvailable(App.getAppContext())){
                    // The no-network check runs before parsing, so a record is never charged a
                    // retry while offline.
                    return 619
                }
                val obj = JSON.parseObject(data)
                val bizData = obj.getJSONObject("data")
                val userTrace = obj.getJSONArray("user_trace")
                // retry_times is added to the top-level object, so it reaches the server only in
                // the fallback where the whole object becomes the "data" parameter.
                obj.put("retry_times", retry_times)
                val params = HashMap<String, String>()
                if (bizData != null) {
                    params["data"] = bizData.toJSONString()
                } else {
                    params["data"] = obj.toJSONString()
                }
                if (userTrace != null) {
                    // user_trace is sent as a separate parameter only when the stored JSON has
                    // that array.
                    params["user_trace"] = userTrace.toJSONString()
                }
                val response = UserTraceHub.userTraceService.dotData(params).isSuccess
                if (response) return 200
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Any thrown error, including a parse failure, and any unsuccessful response both end
            // here with 500, which counts as a retry.
            return 500
        }
    }

    @JvmStatic
    fun sendResult(result: Int, log: ExposureLogInfo) {
        val message = handler.obtainMessage()
        message.what = MSG_REPORT
        message.obj = log
        // arg1 carries the result code and obj carries the record, which is what
        // handleUploadResult reads.
        message.arg1 = result
        handler.sendMessage(message)
    }

    /**
     * Records at this retry count are deleted by cleanupOldLogs and never sent again.
     */
    private const val MAX_UPLOAD_TIMES = 30
    /**
     * 1000 × 60 = 60 000 ms, used for both retry and empty-queue polling.
     */
    private const val UPLOAD_INTERVAL: Long = 1000 * 60

    private const val MSG_REPORT = 3
    private const val MSG_DELETE = 2
    private const val MSG_UPLOAD = 1
    private const val MSG_CATCH = 0
}
