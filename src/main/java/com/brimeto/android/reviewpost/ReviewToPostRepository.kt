/*
 * Gathers review-to-post candidates for one order when a local broadcast asks for them, and holds
 * them for later readers. The broadcast receiver hands the order items to prepare, which starts a
 * background job on the IO scope. That job fetches the posts from the network, attaches
 * publish-task ids, and saves them as drafts. The shared state (job, items and current order id)
 * is guarded by one lock. register must run before any request is received, and awaitItems waits
 * for the running job before returning a snapshot.
 */
package com.brimeto.android.reviewpost

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.drabebex.android.base.netclient.util.ListFieldParam
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.postnote.draft.DraftSaveHelper
import com.brimeto.android.postnote.service.PublishTask
import com.brimeto.android.postnote.service.TaskFileManager
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.AppContext
import unnamed.LocalBroadcaster
import unnamed.ReviewTrackHelper

object ReviewToPostRepository {

    private const val ACTION_REQUEST = "review_to_post_prepare"
    private const val EXTRA_ORDER_ITEM_LIST = "order_item_list"

    private val lock = Any()
    /**
     * Makes register idempotent, so the receiver is registered at most once.
     */
    private val registered = AtomicBoolean(false)
    /**
     * SupervisorJob keeps one failed or cancelled prepare job from cancelling the scope for later
     * jobs.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val items = ArrayList<BuyerReviewPost>()
    private var prepareJob: Job? = null
    private var currentOrderId: String = ""

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != ACTION_REQUEST) return
            // A missing extra becomes an empty list in prepare, which can still clear state left
            // from another order.
            prepare(intent.getParcelableArrayListExtra<BuyerReviewPostOrderItem>(EXTRA_ORDER_ITEM_LIST))
        }
    }

    fun register() {
        if (!registered.compareAndSet(false, true)) return
        LocalBroadcaster.getInstance().register(receiver, ACTION_REQUEST)
    }

    fun clear() {
        synchronized(lock) {
            prepareJob?.cancel()
            prepareJob = null
            items.clear()
            currentOrderId = ""
        }
    }

    /**
     * True while a job is running, and also after it has finished if it left any items.
     */
    fun hasPending(): Boolean {
        synchronized(lock) {
            return prepareJob?.isActive == true || items.isNotEmpty()
        }
    }

    suspend fun awaitItems(): List<BuyerReviewPost> {
        // The job is read under the lock but joined outside it, because the job's last step needs
        // the same lock to store its results.
        val job = synchronized(lock) { prepareJob }
        job?.join()
        synchronized(lock) {
            // Returns a copy, so callers never share the list that a later job will clear.
            return ArrayList(items)
        }
    }

    private fun prepare(orderItemList: ArrayList<BuyerReviewPostOrderItem>?) {
        val requestList = orderItemList ?: emptyList<BuyerReviewPostOrderItem>()
        // The order id comes from the first item whose order id is not blank, and an empty value
        // means no order was named.
        val orderId = requestList.firstOrNull { it.orderId.isNotBlank() }?.orderId.orEmpty()
        val validItems = requestList.filter { it.orderId.isNotBlank() && it.skuId.isNotBlank() }
        synchronized(lock) {
            // A new order discards the old order's job and items, even when the request turns out
            // to hold no valid items. A request with no valid items for the same order keeps the
            // existing items.
            val sameOrder = orderId.isNotEmpty() && orderId == currentOrderId
            if (orderId.isNotEmpty() && !sameOrder) {
                prepareJob?.cancel()
                prepareJob = null
                items.clear()
                currentOrderId = orderId
            }
            if (validItems.isEmpty()) return

            // A valid request for the same order also restarts the work, replacing any job still
            // running.
            prepareJob?.cancel()
            items.clear()
            currentOrderId = orderId
            prepareJob = scope.launch {
                val rawList = try {
                    val payload = ListFieldParam.of(validItems)
                    val json = ServiceProvider.getService(NoteToPostNetApi::class.java)
                        .listBuyerReviewPost(payload)
                    // A non-success status gives an empty list, and posts whose source comment id
                    // is 0 are dropped.
                    if (json.isStatusSuccess()) {
                        (json.data as? List<BuyerReviewPost>).orEmpty()
                            .filter { it.sourceCommentId != 0L }
                    } else {
                        emptyList()
                    }
                } catch (ce: CancellationException) {
                    // Rethrown so that cancellation stops the job instead of being treated as an
                    // empty result.
                    throw ce
                } catch (e: Exception) {
                    e.printStackTrace()
                    emptyList()
                }
                var matched = matchPublishTasks(rawList)
                if (matched.isNotEmpty()) {
                    // A draft failure drops the matched items, since posting needs their draft tasks.
                    try {
                        val result = DraftSaveHelper.persistBuyerReviewPostsAsDrafts(AppContext.getApplication(), matched)
                        if (result.isNotEmpty()) {
                            ReviewTrackHelper.trackEvent(
                                page = null,
                                aid = "review_to_post_drafts_generated",
                                apar = ReviewTrackHelper.buildItemCountJson(result.size)
                            )
                        }
                    } catch (ce: CancellationException) {
                        throw ce
                    } catch (e: Exception) {
                        e.printStackTrace()
                        matched = emptyList()
                    }
                }
                synchronized(lock) {
                    // A job that was cancelled under the lock sees isActive as false here, so it
                    // cannot overwrite items stored by a newer request.
                    if (isActive) {
                        items.clear()
                        items.addAll(matched)
                    }
                }
            }
        }
    }

    // Reuses the id of an existing publish task for the same source comment, else the post's own id.
    private fun matchPublishTasks(posts: List<BuyerReviewPost>): List<BuyerReviewPost> {
        if (posts.isEmpty()) return posts
        val tasks = try {
            TaskFileManager(AppContext.getApplication()).loadDraftTasksSync()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList<PublishTask>()
        }
        return posts.map { item ->
            val sourceId = item.sourceCommentId.toString()
            val task = tasks.find { it.sourceCommentId == sourceId }
            // For example, a post with source comment 42 and a stored task with sourceCommentId
            // "42" and id "t1" gets id "t1". With no matching task and a blank id, it gets a
            // random UUID.
            val resolvedId = task?.id ?: item.id.ifBlank { UUID.randomUUID().toString() }
            item.copy(id = resolvedId)
        }
    }
}
