/*
 * Buffers events in an on-device object store and uploads them in batches. Incoming events pass
 * through eventChannel into the store, which is trimmed against cacheCount. A conflated trigger
 * channel wakes an IO loop that, when the network is up, splits the stored events that are not
 * removed into UploadTask batches and runs them in order through runTasks. Triggers come from the
 * app going to the background, from each event in realtime mode, or from a timer that is re-armed
 * after each pass in non-realtime mode. Batches that succeed or run out of retries are deleted
 * together with their linked Event and ExtraContext records.
 */
package com.fd.lib.eventcenter

import android.content.Context
import android.util.Log
import androidx.annotation.WorkerThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.model.Event
import com.fd.lib.eventcenter.model.EventData
import com.fd.lib.eventcenter.model.EventData_
import com.fd.lib.eventcenter.model.EventReq
import com.fd.lib.eventcenter.model.ExtraContext
import com.fd.lib.eventcenter.model.UploadConfig
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityObserver
import unnamed.ApiServiceProvider
import unnamed.EventCenterStore
import unnamed.NetworkUtils2

class EventReporter(
    val context: Context
) {
    companion object {
        const val TYPE_SUCCESS = 0
        const val TYPE_FAILED = 1
        const val TYPE_UNKNOWN = 2
    }

    /**
     * Holds one batch. retryCount counts immediate requeues within a single runTasks pass and is
     * separate from each event's retry_times.
     */
    inner class UploadTask(
        private val retryCount: AtomicInteger = AtomicInteger(0),
        private val events: List<EventData>
    ) : Runnable {

        @WorkerThread
        override fun run() {
            events.forEach { it.update() }
            val result = ApiServiceProvider.getApiService().reportEvent(EventReq(events))
            if (result.isSuccess) {
                discardEvents(events, TYPE_SUCCESS)
            } else {
                // getAndIncrement returns the old value, so 0 and 1 requeue the batch. A failing
                // batch is therefore sent up to three times per pass. Requeued tasks go to the
                // tail, so they run after the other pending batches.
                if (retryCount.getAndIncrement() < 2) {
                    taskQueue.offer(this)
                    return
                }
                // Events at or above maxRetryCount are deleted. The rest are written back through
                // trimCache, so the next trigger picks them up again.
                val removeList = events.filter { it.retry_times >= uploadConfig.maxRetryCount }
                val reuploadList = events.filter { it.retry_times < uploadConfig.maxRetryCount }

                discardEvents(removeList, TYPE_FAILED)

                trimCache(reuploadList)
            }
        }
    }

    private var uploadJob: Job? = null
    private val taskQueue = ConcurrentLinkedQueue<UploadTask>()

    private val eventDataBox by lazy {
        EventCenterStore.getInstance(context).boxStore.boxFor(EventData::class.java)
    }

    private val eventBox by lazy {
        EventCenterStore.getInstance(context).boxStore.boxFor(Event::class.java)
    }

    private val extraContextBox by lazy {
        EventCenterStore.getInstance(context).boxStore.boxFor(ExtraContext::class.java)
    }

    /**
     * Capacity of 100. When the channel is full, the coroutine launched by sendEvent suspends, not
     * the caller.
     */
    private val eventChannel = Channel<EventData>(100)

    /**
     * CONFLATED: triggers that arrive while a pass is running collapse into a single further pass.
     */
    private val triggerChannel = Channel<Int>(Channel.CONFLATED)
    var uploadConfig: UploadConfig = UploadConfig.defaultConfig()
        private set

    init {
        // ON_STOP of the process lifecycle fires when the app leaves the foreground, and it
        // requests an immediate upload.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : ActivityObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onAppBackGround() {
                Log.e("EventReporter", "onAppBackGround")
                scheduleUpload(0)
            }
        })
        GlobalScope.launch(Dispatchers.Main) {
            // The initial trigger makes events already in the store upload at startup.
            triggerChannel.send(0)
            launch(Dispatchers.IO) {
                for (event in eventChannel) {
                    trimCache(listOf(event))
                    if (EventCenter.getInstance().config.isRealTime) {
                        scheduleUpload(0)
                    }
                }
            }
            launch(Dispatchers.IO) {
                for (trigger in triggerChannel) {
                    Log.e("EventReporter", "upload event")
                    if (NetworkUtils2.isNetworkAvailable(context)) {
                        val eventsList = eventDataBox.query()
                            .equal(EventData_.isRemoved, false)
                            .order(EventData_._id)
                            .build()
                            .find()
                        // Example: 250 events with uploadSize 100 give i = 0, 100 and 200, which
                        // makes batches of 100, 100 and 50. With no events, itemCount is -1 and no
                        // task is made. step needs a positive uploadSize.
                        val itemCount = eventsList.size - 1
                        for (i in 0..itemCount step uploadConfig.uploadSize) {
                            val uploadEvents: MutableList<EventData> =
                                eventsList.subList(i, min(uploadConfig.uploadSize + i, eventsList.size))
                                    .toMutableList()
                            taskQueue.add(UploadTask(events = uploadEvents))
                        }
                        runTasks()
                    }
                    // In non-realtime mode each pass schedules the next one, which keeps a
                    // periodic loop running even when the network is down.
                    if (EventCenter.getInstance().config.isRealTime.not()) {
                        scheduleUpload(uploadConfig.uploadIntervalSec * 1000L)
                    }
                }
            }
        }
    }

    @WorkerThread
    private fun runTasks() {
        try {
            Log.e("event", "task szie:" + taskQueue.size)
            // Requeued tasks run in this same loop. An exception ends the loop and drops the
            // remaining tasks; their events stay stored for the next trigger.
            while (taskQueue.peek() != null) {
                taskQueue.poll()?.run()
            }
            Log.e("event", "after execute,task szie:" + taskQueue.size)
        } catch (ex: Exception) {
            Log.e("event", "upload task failed", ex)
            taskQueue.clear()
        }
    }

    private fun trimCache(data: List<EventData>) {
        // The count includes stored rows only, not the incoming data. Once it is over cacheCount,
        // up to 500 of the oldest rows by id are dropped, excluding ids in data. Example: with
        // cacheCount 1000 and 1200 stored rows, up to 500 are dropped, not 200.
        val count = eventDataBox.count()
        if (count > uploadConfig.cacheCount) {
            val cachedIds = data.map { it._id }
            val discardList = eventDataBox.query()
                .order(EventData_._id)
                .build()
                .find()
                .take(500)
                .filter { cachedIds.contains(it._id).not() }
            discardEvents(discardList, TYPE_UNKNOWN)
            EventCenter.getInstance().logEvent(
                null, "eventlog_out_of_cache", GsonHolder.getGson().toJson(
                    mapOf("cache" to count)
                )
            )
        }
        eventDataBox.put(data)
    }

    private fun discardEvents(data: List<EventData>, type: Int) {
        data.forEach {
            // isRemoved is saved before the deleting transaction. The upload query skips removed
            // rows, so these are not sent again even if the deletion fails.
            it.isRemoved = true
        }
        eventDataBox.put(data)
        // One transaction deletes the event rows and their linked ExtraContext and Event records,
        // looked up by targetId.
        EventCenterStore.getInstance(context).boxStore.runInTx {
            eventDataBox.remove(data)
            extraContextBox.removeByKeys(data.map { it.context.targetId })
            eventBox.removeByKeys(data.map { it.data.targetId })
        }
        // Only TYPE_FAILED logs. The first event's retry_times stands in for the whole list.
        if (type == TYPE_FAILED) {
            val firstEvent = data.firstOrNull()
            if (firstEvent != null) {
                EventCenter.getInstance().logEvent(
                    null, "eventlog_remove_fail",
                    GsonHolder.getGson().toJson(
                        mapOf(
                            "retryCount" to firstEvent.retry_times,
                            "eventCount" to data.size
                        )
                    )
                )
            }
        }
    }

    fun sendEvent(event: EventData) {
        GlobalScope.launch(Dispatchers.IO) {
            eventChannel.send(event)
        }
    }

    /**
     * Synchronized so that cancelling and replacing uploadJob cannot interleave between callers.
     * Each call drops any pending delayed trigger, so only the latest schedule fires.
     */
    @Synchronized
    fun scheduleUpload(delay: Long) {
        uploadJob?.cancel()
        uploadJob = GlobalScope.launch(Dispatchers.IO) {
            if (delay > 0) {
                delay(delay)
            }
            Log.e("EventReporter", "send")
            triggerChannel.send(0)
        }
    }

    fun updateUploadConfig(config: UploadConfig?) {
        // Null restores the defaults. New values take effect on the next pass or trimCache call.
        uploadConfig = config ?: UploadConfig.defaultConfig()
    }
}
