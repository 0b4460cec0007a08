/*
 * Shows the stranger conversations in a sorted list that stays in step with the adapter and a
 * local cache kept by the view model. Rows come from paged provider loads, from view-model
 * LiveData (local cache or server init when the user is not logged in), from conversation event
 * callbacks and from local broadcasts. Each path fills in the last-message display text and
 * status, sorts the backing list, pushes it to the adapter and then schedules a debounced lookup
 * of do-not-disturb options. The lookup runs in batches of user ids, and a generation counter
 * drops its results once a mute-change broadcast has arrived.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.fd.mod.customservice.R
import com.fd.mod.customservice.chat.tencent.viewmodel.TxConversationViewModel
import com.brimeto.android.FordealBaseActivity
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.interfaces.ConversationEventListener
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationCommonHolder
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListAdapter
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListLayout
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationLog
import java.io.Serializable
import java.util.Collections
import kotlin.math.abs
import kotlinx.coroutines.launch
import unnamed.AppProvider
import unnamed.LocalBroadcaster
import unnamed.QuoteRenderer
import unnamed.Route
import unnamed.Router
import unnamed.StrangerConversationBinding
import unnamed.TxViewModelFactory
import unnamed.ViewUtils3

/**
 * 陌生人会话列表页面
 */
@Route("customservice/stranger_conversation_list")
class StrangerConversationListActivity : FordealBaseActivity() {

    companion object {
        private val TAG = StrangerConversationListActivity::class.java.simpleName
        /**
         * Page size for both the first load and each load-more request.
         */
        const val GET_CONVERSATION_COUNT = 100

        /**
         * The delay gives later schedule calls time to add their ids to the set, so they share one
         * flush.
         */
        private const val DISTURB_REFRESH_DEBOUNCE_MS = 200L
        /**
         * Largest number of user ids sent in one receive-option request; for example, 65 pending
         * ids become batches of 30, 30 and 5, which is three requests.
         */
        private const val C2C_RECEIVE_OPT_BATCH_SIZE = 30
    }

    private lateinit var binding: StrangerConversationBinding
    private lateinit var adapter: ConversationListAdapter
    private val provider = ConversationProvider()
    /**
     * Backing list handed to the adapter through onDataSourceChanged. Each change mutates it,
     * re-sorts it with Collections.sort using ConversationInfo's natural order, then notifies the
     * adapter, so notify indices always refer to this list.
     */
    private val conversationList = ArrayList<ConversationInfo>()

    /**
     * Bound to the main looper, so the debounced flush reads the list and adapter on the UI
     * thread.
     */
    private val disturbHandler = Handler(Looper.getMainLooper())
    /**
     * Non-null only while a flush is queued; schedule calls made meanwhile just add ids to the
     * set.
     */
    private var pendingDisturbRunnable: Runnable? = null
    /**
     * Collects ids across schedule calls without duplicates and keeps insertion order, so batches
     * follow list order.
     */
    private val pendingDisturbUserIds = LinkedHashSet<String>()
    /** 收到免打扰变更广播时递增，废弃在途批量请求的 onSuccess，避免用过期数据盖住新开关 */
    private var disturbRefreshGen = 0

    private val mTxConversationViewModel by viewModels<TxConversationViewModel> {
        TxViewModelFactory(this)
    }

    // 监听陌生人列表变更与免打扰变更广播
    private val strangersListChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // A list-changed broadcast that names a removed conversation drops only that row; without
        // a name, the first page is reloaded. A mute broadcast patches one row's icon. Broadcasts
        // with an empty action are ignored.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (!TextUtils.isEmpty(action)) {
                if ("key_tim_strangers_list_changed" == action) {
                    val removedConversationId =
                        intent.getStringExtra("key_removed_stranger_conversation_id")
                    TUIConversationLog.i(
                        TAG,
                        "Received strangers list changed, removed: $removedConversationId"
                    )
                    if (!TextUtils.isEmpty(removedConversationId)) {
                        // The isEmpty check above means the extra is non-null here.
                        removeConversationFromList(removedConversationId!!)
                    } else {
                        loadStrangerConversations()
                    }
                } else if ("TIM_CONVERSATION_MUTE_CHANGED" == action) {
                    val chatId = intent.getStringExtra("ID")
                    val isMuted = intent.getBooleanExtra("IS_MUTED", false)
                    // A missing IS_MUTED extra counts as not muted.
                    if (!chatId.isNullOrEmpty()) patchDisturbIcon(chatId, isMuted)
                }
            }
        }
    }

    /**
     * Only the two list callbacks act; every other member is a no-op or returns a fixed value.
     * List and adapter changes are posted through runOnUiThread so they run on the main thread.
     */
    private val conversationEventListener = object : ConversationEventListener {
        override fun onSyncServerFinish() {}
        override fun onFriendRemarkChanged(id: String?, remark: String?) {}

        // Only stranger conversations are handled, and updateConversationInList ignores ids not
        // already shown, so this callback never adds rows.
        override fun onConversationChanged(conversationList: MutableList<ConversationInfo>?) {
            conversationList?.forEach { conversation ->
                if (ConversationUtils.isStrangerConversation(conversation)) {
                    TUIConversationLog.i(TAG, "onConversationChanged stranger: ${conversation.conversationId}")
                    // The display text is prepared before posting, so the UI-thread work only
                    // places the row.
                    if (conversation.getLastMessage() != null) {
                        conversation.setLastMsgDisplayString(
                            ConversationCommonHolder.getDisplayString(conversation.getLastMessage())
                        )
                        conversation.lastMsgStatus = conversation.getLastMessage().status
                    }
                    runOnUiThread { updateConversationInList(conversation) }
                }
            }
        }

        // New stranger conversations are inserted, or they replace a row that already has the same
        // id.
        override fun onNewConversation(conversationList: MutableList<ConversationInfo>?) {
            conversationList?.forEach { conversation ->
                if (ConversationUtils.isStrangerConversation(conversation)) {
                    TUIConversationLog.i(TAG, "onNewConversation stranger: ${conversation.conversationId}")
                    if (conversation.getLastMessage() != null) {
                        conversation.setLastMsgDisplayString(
                            ConversationCommonHolder.getDisplayString(conversation.getLastMessage())
                        )
                        conversation.lastMsgStatus = conversation.getLastMessage().status
                    }
                    runOnUiThread { addOrUpdateConversation(conversation) }
                }
            }
        }

        override fun clearConversationMessage(chatId: String?, isGroup: Boolean) {}
        override fun updateTotalUnreadMessageCount(unreadCount: Long) {}
        override fun deleteConversation(chatId: String?, isGroup: Boolean) {}
        override fun setConversationTop(
            chatId: String?,
            isChecked: Boolean,
            iuiKitCallBack: IUIKitCallback<Void>?
        ) {}
        override fun getUnreadTotal(): Long = 0
        override fun isTopConversation(chatId: String?): Boolean = false
        override fun deleteConversation(conversationId: String?) {}
    }

    override fun getPageName(): String = "stranger_conversation_list"

    override fun getPageStaticUrl(): String =
        AppProvider.environment.getScheme() + "://customservice/stranger_conversation_list/"

    /**
     * initView must run first, because the receiver, listener and observers all touch the lateinit
     * adapter. A logged-in user loads from the provider; otherwise handleUserNotLogined lets the
     * view model choose between the cache and the server.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StrangerConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        registerBroadcastReceiver()
        registerConversationEventListener()
        observeViewModel()

        if (TUILogin.isUserLogined()) loadStrangerConversations() else handleUserNotLogined()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterBroadcastReceiver()
    }

    override fun onPause() {
        super.onPause()
        mTxConversationViewModel.leaveChatPage()
    }

    override fun onResume() {
        super.onResume()
        mTxConversationViewModel.enterChatPage()
    }

    /**
     * The load-more listener asks the provider whether all strangers are loaded. The state view
     * shows waiting until data arrives or showEmpty replaces it.
     */
    private fun initView() {
        binding.backView.setOnClickListener { finish() }
        adapter = ConversationListAdapter().apply {
            setShowNoteNotifications(false)
        }
        binding.conversationListLayout.setAdapter(adapter, null)
        binding.conversationListLayout.setItemAvatarRadius(ViewUtils3.dpToPx(22))

        binding.conversationListLayout.setOnItemClickListener { _, _, conversationInfo ->
            if (conversationInfo != null) startChatActivity(conversationInfo)
        }
        binding.conversationListLayout.setOnLoadMoreListener(object : ConversationListLayout.OnLoadMoreListener {
            override fun isLoadCompleted(): Boolean = provider.isStrangersLoadFinished
            override fun onLoadMore() = loadMoreStrangerConversations()
        })

        binding.stateView.showWaiting()
    }

    /**
     * Appends the next page to the existing rows and re-sorts the whole list. Both callbacks clear
     * the adapter's loading state. A null or empty page leaves the list, the cache and the icons
     * untouched.
     */
    private fun loadMoreStrangerConversations() {
        provider.loadMoreStrangersConversation(GET_CONVERSATION_COUNT, object : IUIKitCallback<MutableList<ConversationInfo>> {
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                adapter.onLoadingStateChanged(false)
                TUIConversationLog.e(TAG, "Load more stranger conversations error: $errCode, $errMsg")
            }

            override fun onSuccess(data: MutableList<ConversationInfo>?) {
                adapter.onLoadingStateChanged(false)
                data?.takeIf { it.isNotEmpty() }?.let {
                    it.forEach { conversation ->
                        if (conversation.getLastMessage() != null) {
                            conversation.setLastMsgDisplayString(ConversationCommonHolder.getDisplayString(conversation.getLastMessage()))
                            conversation.lastMsgStatus = conversation.getLastMessage().status
                        }
                        conversationList.add(conversation)
                    }
                    Collections.sort(conversationList)
                    adapter.onDataSourceChanged(conversationList)
                    adapter.notifyDataSetChanged()
                    scheduleDisturbIconsRefresh()
                    saveStrangerConversationsToLocal()
                    TUIConversationLog.i(TAG, "Loaded more stranger conversations, total: ${conversationList.size}")
                }
            }
        })
    }

    /**
     * Loads from offset 0 and replaces the whole list. On error or an empty result the old rows
     * are not cleared; the empty state view is shown over them.
     */
    private fun loadStrangerConversations() {
        provider.loadStrangersConversation(0, GET_CONVERSATION_COUNT, object : IUIKitCallback<MutableList<ConversationInfo>> {
            override fun onError(module: String?, errCode: Int, errMsg: String?) = showEmpty()
            override fun onSuccess(data: MutableList<ConversationInfo>?) {
                if (!data.isNullOrEmpty()) {
                    conversationList.clear()
                    data.forEach { conversation ->
                        if (conversation.getLastMessage() != null) {
                            conversation.setLastMsgDisplayString(ConversationCommonHolder.getDisplayString(conversation.getLastMessage()))
                            conversation.lastMsgStatus = conversation.getLastMessage().status
                        }
                        conversationList.add(conversation)
                    }
                    Collections.sort(conversationList)
                    adapter.onDataSourceChanged(conversationList)
                    adapter.notifyDataSetChanged()
                    binding.stateView.visibility = View.GONE
                    scheduleDisturbIconsRefresh()
                    saveStrangerConversationsToLocal()
                } else {
                    showEmpty()
                }
            }
        })
    }

    /**
     * needLogin true triggers a provider load and false shows the empty state. The
     * conversation-list observer rebuilds the list like loadStrangerConversations but does not
     * write it back to the local cache.
     */
    private fun observeViewModel() {
        mTxConversationViewModel.needLogin.observe(this) { logined ->
            if (logined) loadStrangerConversations() else showEmpty()
        }
        mTxConversationViewModel.strangerConversationList.observe(this) { conversations ->
            if (!conversations.isNullOrEmpty()) {
                conversationList.clear()
                conversations.forEach { conversation ->
                    if (conversation.getLastMessage() != null) {
                        conversation.setLastMsgDisplayString(ConversationCommonHolder.getDisplayString(conversation.getLastMessage()))
                        conversation.lastMsgStatus = conversation.getLastMessage().status
                    }
                    conversationList.add(conversation)
                }
                Collections.sort(conversationList)
                adapter.onDataSourceChanged(conversationList)
                adapter.notifyDataSetChanged()
                binding.stateView.visibility = View.GONE
                scheduleDisturbIconsRefresh()
            } else {
                showEmpty()
            }
        }
    }

    /**
     * Runs in lifecycleScope, so it is cancelled with the activity. A server init runs when login
     * is needed or no cache exists; otherwise the cache is read. Both results come back through
     * the observers in observeViewModel.
     */
    private fun handleUserNotLogined() {
        lifecycleScope.launch {
            val needToLogin = mTxConversationViewModel.checkNeedToLogin()
            val hasCachedData = mTxConversationViewModel.hasLocalStrangerConversation()
            if (needToLogin || !hasCachedData) {
                mTxConversationViewModel.initConversationFromServer(application)
            } else {
                TUIConversationLog.i(TAG, "Loading stranger conversations from local cache")
                mTxConversationViewModel.loadStrangerConversationFromLocal()
            }
        }
    }

    /**
     * Matches rows by conversation id. A replaced row that moves during the sort invalidates every
     * row between its old and new spots: old index 5 and new index 1 give
     * notifyItemRangeChanged(1, 5), which covers rows 1 to 5. A new row is announced at its sorted
     * index, and the state view is hidden because the list is no longer empty.
     */
    private fun addOrUpdateConversation(conversationInfo: ConversationInfo) {
        val existingIndex = conversationList.indexOfFirst {
            it.getConversationId() == conversationInfo.getConversationId()
        }
        if (existingIndex >= 0) {
            conversationList[existingIndex] = conversationInfo
            Collections.sort(conversationList)
            adapter.onDataSourceChanged(conversationList)
            val newIndex = conversationList.indexOf(conversationInfo)
            if (newIndex != existingIndex) {
                adapter.notifyItemRangeChanged(minOf(existingIndex, newIndex), kotlin.math.abs(newIndex - existingIndex) + 1)
            } else {
                adapter.notifyItemChanged(existingIndex)
            }
            TUIConversationLog.i(TAG, "Updated conversation at index $existingIndex -> $newIndex")
        } else {
            conversationList.add(conversationInfo)
            Collections.sort(conversationList)
            adapter.onDataSourceChanged(conversationList)
            val insertIndex = conversationList.indexOf(conversationInfo)
            adapter.notifyItemInserted(insertIndex)
            TUIConversationLog.i(TAG, "Added new conversation at index $insertIndex")
            binding.stateView.visibility = View.GONE
        }
        scheduleDisturbIconsRefresh()
        saveStrangerConversationsToLocal()
    }

    /**
     * 合并短时间内多次触发。
     */
    private fun scheduleDisturbIconsRefresh() {
        // Marks every non-group row with an id as pending, not only rows that changed, so after a
        // flush each new schedule call queries all rows again.
        var added = false
        for (info in conversationList) {
            if (info.isGroup || TextUtils.isEmpty(info.id)) continue
            // The add call comes first so it runs for every row; with the operands swapped,
            // short-circuiting would skip ids once added became true.
            added = pendingDisturbUserIds.add(info.id) || added
        }
        // Nothing is posted when no new id was added or a flush is already queued; in that case
        // the ids ride along with the queued flush.
        if (!added || pendingDisturbRunnable != null) return
        pendingDisturbRunnable = Runnable {
            // Cleared before flushing so a schedule call during or after the flush can post a
            // fresh runnable.
            pendingDisturbRunnable = null
            flushDisturbIconsRefresh()
        }
        disturbHandler.postDelayed(pendingDisturbRunnable!!, DISTURB_REFRESH_DEBOUNCE_MS)
    }

    /**
     * Takes a snapshot of the pending ids and clears the set, then sends one request per batch.
     * Each batch callback updates only rows whose icon state differs, notifying just those
     * indices.
     */
    private fun flushDisturbIconsRefresh() {
        val ids = pendingDisturbUserIds.toList()
        pendingDisturbUserIds.clear()
        if (ids.isEmpty()) return
        // Captured once for the whole flush, so any mute broadcast after this point discards every
        // batch of this flush, not only the muted user's.
        val genAtSchedule = disturbRefreshGen
        ids.chunked(C2C_RECEIVE_OPT_BATCH_SIZE).forEach { batch ->
            provider.getC2CReceiveMessageOpt(batch, object : IUIKitCallback<MutableList<V2TIMReceiveMessageOptInfo>> {
                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    TUIConversationLog.e(TAG, "refreshDisturbIcons failed $errCode $errMsg")
                }

                override fun onSuccess(data: MutableList<V2TIMReceiveMessageOptInfo>?) {
                    if (genAtSchedule != disturbRefreshGen) return
                    if (data.isNullOrEmpty()) return
                    val map = HashMap<String, Int>()
                    for (item in data) {
                        // Items that are null or have a null userID are skipped.
                        val uid = item?.userID ?: continue
                        map[uid] = item.c2CReceiveMessageOpt
                    }
                    conversationList.forEachIndexed { index, info ->
                        if (info.isGroup || TextUtils.isEmpty(info.id)) return@forEachIndexed
                        // Rows missing from this batch's map are left for the batch that holds
                        // their id.
                        val opt = map[info.id] ?: return@forEachIndexed
                        // A row shows the icon only when its option equals 2; any other value
                        // hides it.
                        val shouldShow = opt == 2
                        if (info.isShowDisturbIcon != shouldShow) {
                            info.isShowDisturbIcon = shouldShow
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            })
        }
    }

    /**
     * The counter is bumped first so batch results still in flight cannot overwrite this value.
     * Only the first row whose id equals chatId is checked, and the adapter is notified only when
     * the icon state flips.
     */
    private fun patchDisturbIcon(chatId: String, isMuted: Boolean) {
        disturbRefreshGen++
        for ((index, info) in conversationList.withIndex()) {
            if (chatId != info.id) continue
            if (info.isShowDisturbIcon != isMuted) {
                info.isShowDisturbIcon = isMuted
                adapter.notifyItemChanged(index)
            }
            break
        }
    }

    /**
     * Removes the first row with this conversation id through the iterator and records its index.
     * No re-sort is needed because removal keeps the order. When no row matches, nothing changes
     * and nothing is saved.
     */
    private fun removeConversationFromList(conversationId: String) {
        var removedIndex = -1
        val iterator = conversationList.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val conversation = iterator.next()
            if (conversationId == conversation.conversationId) {
                iterator.remove()
                removedIndex = index
                TUIConversationLog.i(TAG, "Removed conversation from UI list: $conversationId at index $removedIndex")
                break
            }
            index++
        }

        if (removedIndex >= 0) {
            adapter.onDataSourceChanged(conversationList)
            adapter.notifyItemRemoved(removedIndex)
            saveStrangerConversationsToLocal()
            // Removing the last row switches to the empty state.
            if (conversationList.isEmpty()) {
                showEmpty()
            }
        }
    }

    /**
     * Only rows already shown are replaced and re-sorted, with the same range notification as
     * addOrUpdateConversation. Unknown ids are logged and dropped, so change events never grow the
     * list.
     */
    private fun updateConversationInList(conversationInfo: ConversationInfo) {
        val existingIndex = conversationList.indexOfFirst { it.conversationId == conversationInfo.conversationId }
        if (existingIndex >= 0) {
            conversationList[existingIndex] = conversationInfo
            Collections.sort(conversationList)
            adapter.onDataSourceChanged(conversationList)
            val newIndex = conversationList.indexOf(conversationInfo)
            if (newIndex != existingIndex) {
                adapter.notifyItemRangeChanged(minOf(existingIndex, newIndex), abs(newIndex - existingIndex) + 1)
            } else {
                adapter.notifyItemChanged(existingIndex)
            }
            TUIConversationLog.i(TAG, "Updated conversation in list at index $existingIndex -> $newIndex")
            scheduleDisturbIconsRefresh()
            saveStrangerConversationsToLocal()
        } else {
            TUIConversationLog.i(TAG, "Conversation not found in list, skip update: ${conversationInfo.conversationId}")
        }
    }

    private fun saveStrangerConversationsToLocal() {
        if (conversationList.isNotEmpty()) {
            // Passes a copy, so later edits to the backing list do not reach the saved value.
            // Nothing is written when the list is empty.
            mTxConversationViewModel.saveStrangerConversationToLocal(ArrayList(conversationList))
            TUIConversationLog.i(TAG, "Saved stranger conversations to local cache, count: ${conversationList.size}")
        }
    }

    /**
     * The drawable and text are set on every call before switching the state view to its empty
     * mode.
     */
    private fun showEmpty() {
        binding.stateView.visibility = View.VISIBLE
        binding.stateView.setEmptyDrawable(resources.getDrawable(R.drawable.chat_empty_conversation))
        binding.stateView.setEmptyText(resources.getString(R.string.chat_empty_conversation_text))
        binding.stateView.showEmpty()
    }

    private fun startChatActivity(conversationInfo: ConversationInfo) {
        val param = Bundle().apply {
            // Group chats get chatType 2, all others 1.
            putInt("chatType", if (conversationInfo.isGroup) 2 else 1)
            putString("chatId", conversationInfo.id)
            putString("chatName", conversationInfo.title)
            // The as? cast yields null when iconUrlList is not an ArrayList.
            putStringArrayList("chatUserIcon", conversationInfo.iconUrlList as? ArrayList<String>)
            // Draft extras are added only when a draft exists.
            if (conversationInfo.draft != null) {
                putString("draftText", conversationInfo.draft.draftText)
                putLong("draftTime", conversationInfo.draft.draftTime)
            }
            putBoolean("isTopChat", conversationInfo.isTop)
            // Face URL, group type and @-info list are sent only for group chats.
            if (conversationInfo.isGroup) {
                putString("faceUrl", conversationInfo.iconPath)
                putString("groupType", conversationInfo.groupType)
                putSerializable("atInfoList", conversationInfo.groupAtInfoList as Serializable)
            }
            putString("sceneKey", QuoteRenderer.Companion.sceneKeyOf(pageName))
        }
        Router
            .build("customservice/txchat?force=true")
            .withExtras(param)
            .start(this)
    }

    /**
     * One receiver handles both actions; onReceive tells them apart, and onDestroy unregisters it.
     */
    private fun registerBroadcastReceiver() {
        LocalBroadcaster.getInstance().register(
            strangersListChangedReceiver,
            "key_tim_strangers_list_changed",
            "TIM_CONVERSATION_MUTE_CHANGED"
        )
    }

    private fun unregisterBroadcastReceiver() {
        LocalBroadcaster.getInstance().unregister(strangersListChangedReceiver)
    }

    /**
     * The listener is added to the service singleton, so its callbacks reach this activity as long
     * as it stays registered.
     */
    private fun registerConversationEventListener() {
        TUIConversationService.getInstance().addConversationEventListener(conversationEventListener)
    }

}
