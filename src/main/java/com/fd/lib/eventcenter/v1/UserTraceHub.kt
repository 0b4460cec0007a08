/*
 * Saves batches of trace records in an ObjectBox store and uploads them one at a time, oldest
 * first. produce serializes the traces on a Default coroutine and sends them into a bounded
 * channel. An IO coroutine saves each record and signals the consumer through a conflated channel.
 * Each consume round prunes the store, uploads the oldest record, updates it by outcome and then
 * signals itself again, so uploads continue until the box is empty.
 */
package com.fd.lib.eventcenter.v1

import com.fd.lib.eventcenter.EventCenter
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.DotTraceInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.objectbox.Box
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import unnamed.EventCenterStore
import unnamed.NetworkUtils2

object UserTraceHub {

    /**
     * Holds up to 256 pending records. When it is full, send suspends inside its producer
     * coroutine.
     */
    private val traceChannel = Channel<UserTraceInfo>(TRACE_CHANNEL_CAPACITY)
    /**
     * Only the latest signal is kept, so many wake-ups during one round cause at most one more
     * round.
     */
    private val signalChannel = Channel<Int>(Channel.CONFLATED)
    private val producerScope = CoroutineScope(Dispatchers.Default)
    private val consumerScope = CoroutineScope(Dispatchers.IO)

    private const val TRACE_CHANNEL_CAPACITY = 256
    private const val STATUS_OK = 200
    private const val STATUS_FAILED = 500
    private const val STATUS_NO_NETWORK = 619
    /**
     * One minute of waiting after a failed or offline attempt.
     */
    private const val RETRY_DELAY_MS      = 60000L
    /**
     * 30 days in milliseconds: 30 × 86,400,000.
     */
    private const val RETENTION_MS        = 2592000000L
    private const val MAX_CACHED_RECORDS  = 10000L
    private const val MAX_RETRY_TIMES     = 30L
    private const val CLEAN_BATCH         = 5000

    /**
     * Resolved when the object is first used, which needs EventCenter.init to have run, or
     * getInstance throws.
     */
    private val traceBox: Box<UserTraceInfo> = EventCenterStore.getInstance(EventCenter.getInstance().application).boxStore.boxFor(UserTraceInfo::class.java)
    private val gson = Gson()

    init {
        consumerScope.launch {
            // A single coroutine saves records in arrival order, and each saved record wakes the
            // consumer.
            for (info in traceChannel) {
                traceBox.put(info)
                wakeUpConsumer()
            }
        }
        consumerScope.launch {
            // The signal value is ignored. Rounds run one after another in this one coroutine, so
            // they never overlap.
            for (signal in signalChannel) {
                consume()
            }
        }
    }

    // Removes the oldest records, one batch at a time
    private fun trimOverflow() {
        // Each pass queries for the lowest id and removes that record, so one call deletes up to
        // 5000 of the oldest records.
        repeat(CLEAN_BATCH) {
            traceBox.query()
                .order(UserTraceInfo_._id)
                .build()
                .findFirst()?.let {
                    traceBox.remove(it._id)
                }
        }
    }

    @JvmStatic
    val userTraceService: UserTraceService
        get() = ServiceProvider.getService(UserTraceService::class.java)

    @JvmStatic
    fun getApi(): UserTraceService = userTraceService

    @JvmStatic
    fun service(): UserTraceService = userTraceService

    @JvmStatic
    fun produce(traces: ArrayList<DotTraceInfo>) {
        producerScope.launch {
            val info = UserTraceInfo().also {
                it.f = EventCenter.getInstance().config.getEnvironment().context.f
                it.created_at = System.currentTimeMillis()
                it.trace = gson.toJson(traces)
            }
            traceChannel.send(info)
        }
    }

    @JvmStatic
    fun wakeUpConsumer() {
        producerScope.launch {
            signalChannel.send(1)
        }
    }

    // Uploads the oldest cached trace, then signals the next round
    private suspend fun consume() {
        val totalCount = traceBox.count()
        // Once the box holds 10000 or more records, the 5000 oldest are dropped in one
        // transaction. For example, 10000 records leave 5000.
        if (totalCount >= MAX_CACHED_RECORDS) {
            traceBox.store.runInTx {
                trimOverflow()
            }
        }
        // Deletes records whose created_at is older than 30 days.
        val cutoff = System.currentTimeMillis() - RETENTION_MS
        val toDelete = traceBox.query()
            .less(UserTraceInfo_.created_at, cutoff)
            .build()
            .remove()

        // Drops records whose retry_times is above 30.
        traceBox.query()
            .order(UserTraceInfo_._id)
            .greater(UserTraceInfo_.retry_times, MAX_RETRY_TIMES)
            .build()
            .remove()

        // The lowest id is the oldest stored record. An empty box ends the loop without a new
        // signal until produce or wakeUpConsumer sends one.
        val uploadModel = traceBox.query()
            .order(UserTraceInfo_._id)
            .build()
            .findFirst() ?: return

        // Any throwable, including from parsing the stored trace JSON or from the service call,
        // counts as a failure.
        val code = try {
            var ctx = EventCenter.Companion.getInstance().application
            if (!NetworkUtils2.isConnected(ctx)) {
                STATUS_NO_NETWORK
            } else {
                val obj = JsonObject().apply {
                    addProperty("f", uploadModel.f)
                    addProperty("retry_times", uploadModel.retry_times)
                    add("trace", JsonParser().parse(uploadModel.trace).asJsonArray)
                }
                val resource = userTraceService.dotRecord(obj)
                if (resource.isStatusSuccess()) {
                    STATUS_OK
                } else {
                    STATUS_FAILED
                }
            }
        } catch (t: Throwable) {
            STATUS_FAILED
        }

        // Success deletes the record. Failure raises its retry count and saves it, then waits a
        // minute. Being offline waits without counting a retry. The delay holds up the only
        // consumer coroutine, while saving new records goes on.
        when (code) {
            STATUS_OK -> {
                traceBox.remove(uploadModel._id)
            }
            STATUS_FAILED -> {
                uploadModel.retry_times++
                traceBox.put(uploadModel)
                delay(RETRY_DELAY_MS)
            }
            STATUS_NO_NETWORK -> {
                delay(RETRY_DELAY_MS)
            }
            else -> {}
        }

        // Schedules the next round, which keeps the loop going.
        wakeUpConsumer()
    }
}
