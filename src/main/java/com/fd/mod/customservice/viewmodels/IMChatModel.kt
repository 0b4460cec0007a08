/*
 * Wraps a Moor chat SDK instance for a customer-service chat screen and runs the consult backend
 * calls around it. Each network method builds its request from the shared accountId, entrance and
 * the SDK's request URL or session id. It runs the call on the IO dispatcher inside a
 * LifeScopeTask and reports through the given ApiCallback's onSuccess or onFail. initChat must run
 * before timeout, isCsAging or addSessionId, because it assigns the lateinit preferences they
 * read. Submitted session ids are kept in a set loaded from and written back to those preferences,
 * and the order list is cached in memory after its first non-empty load.
 */
package com.fd.mod.customservice.viewmodels

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.fd.lib.utils.ApiCallback
import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.customservice.api.ConsultService
import com.fd.mod.customservice.chat.SessionCallback
import com.fd.mod.customservice.chat.model.ChatMessagePage
import com.fd.mod.customservice.chat.moor.MoorChatSDK
import com.fd.mod.customservice.models.Cart
import com.fd.mod.customservice.models.CommentIdInfo
import com.fd.mod.customservice.models.CsCommentBody
import com.fd.mod.customservice.models.CsItemInfo
import com.fd.mod.customservice.models.EnqueueReq
import com.fd.mod.customservice.models.EnqueueResult
import com.fd.mod.customservice.models.HasConsultInfo
import com.fd.mod.customservice.models.Order
import com.fd.mod.customservice.models.QuestionRes
import com.fd.mod.customservice.models.ReselectParam
import com.fd.mod.customservice.models.ReviewTag
import com.brimeto.android.di.service.client.ServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IMChatModel(context: Context) : BaseChatVM<MoorChatSDK>(context) {
    /**
     * Assigned only in initChat, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMoorSPData: SharedPreferences

    var entrance = ""
    var accountId = ""
    var peerId = ""

    /**
     * Session ids recorded through addSessionId; initChat clears this set, then refills it from
     * the preferences stored under submitSessionKey.
     */
    var sessionIds = mutableSetOf<String>()
    /**
     * Send times that have a fetchCommentId request in flight, used to drop a second request for
     * the same message while the first is running.
     */
    var pendingSendTimes = HashSet<Long>(5)
    var isSessionActive = false
    /**
     * Preference key under which sessionIds is persisted and from which initChat restores it.
     */
    val submitSessionKey = "submitSessionIds"

    /**
     * In-memory cache for getOrderList; once it holds entries, later calls return it without a
     * network request.
     */
    private val orders = arrayListOf<Order>()
    /**
     * Factory hook used by the base class to create the SDK instance that chatSdk then refers to.
     */
    override fun createChatSdk(context: Context): MoorChatSDK {
        return MoorChatSDK(context)
    }



    /**
     * 获取聊天SDK实例。
     *
     * @return MoorChatSDK 返回聊天SDK实例。
     */
    fun getSdk(): MoorChatSDK = chatSdk // 直接调用chatSdk属性的get方法获取聊天SDK实例
    /**
     * 初始化聊天功能。
     *
     * @param applicationContext 应用程序的上下文，用于访问应用资源和执行上下文相关操作。
     * @param lifeScopeCallback API调用的回调，用于处理初始化过程中的成功或失败情况。
     */
    fun initChat(applicationContext: Application, lifeScopeCallback: ApiCallback<Any>) {
        // 初始化聊天SDK
        chatSdk.initSdk(applicationContext, accountId, lifeScopeCallback)
        // 清空会话ID集合
        sessionIds.clear()
        // 获取共享偏好设置
        mMoorSPData = applicationContext.getSharedPreferences("moordata", Context.MODE_PRIVATE)
        // 从共享偏好设置中获取字符串集合，用于存储与提交相关的会话ID
        val set = mMoorSPData.getStringSet(submitSessionKey, sessionIds)
        // 将存储的会话ID添加到集合中
        sessionIds.addAll(set ?: setOf())
    }



    /**
     * Parses the "TIMEOUT" string preference as an int. A missing or blank value gives 0. For
     * example, "30" gives 30, while "30s" prints the parse exception and also gives 0.
     */
    val timeout: Int
        get() {
            val config = mMoorSPData.getString("TIMEOUT","")
            if(config.isNullOrBlank()){
                return 0
            }
            var n = 0
            try {
                n = config.toInt()
            }catch (e:Exception){
                e.printStackTrace()
            }
            return n
        }
    /**
     * 读取本地保存的CSRAging标记
     */
    val isCsAging: Boolean
        get() {
            // Falls back to false when the flag has never been written.
            return mMoorSPData.getBoolean("CSRAging",false)
        }
    /**
     * 启动会话
     * @param peerId
     */
    fun startSession(peerId: String, onSessionListener: SessionCallback) {
        chatSdk.startNewSession(peerId,onSessionListener)
    }

    /**
     * A non-OK response goes to onFail with its code and message; otherwise the data is asserted
     * non-null with !! before it is passed to onSuccess.
     */
    fun checkHasConsult(lifeScopeCallback: ApiCallback<HasConsultInfo>){
        LifeScopeTask(lifeScopeCallback).launch(taskAction ={
            val res = withContext(Dispatchers.IO) {
                ConsultService.FACTORY.service().hasConsult(
                    chatSdk.getRequestUrl(), accountId,entrance)
            }
            if (!res.isOk()) {
                onFail(res.code,res.message)
                return@launch
            }
            onSuccess(res.data!!)
        })

    }

    /**
     * 进入进线，通知客服端
     * @param questionType
     * @param itemIds
     * @param orderId
     * @param lifeScopeCallback ApiCallback<EnqueueResult>
     */
    fun enqueue(questionType:String,
                itemIds:List<String>? = null,
                orderId:Long?,
                lifeScopeCallback :  ApiCallback<EnqueueResult> ){
        // The accountId, request URL, session id and entrance are read at call time, so they must
        // be set before enqueue is called.
        var req = EnqueueReq()
        req.accountId = accountId
        req.supplier = chatSdk.getRequestUrl()
        req.thirdSid = chatSdk.getSessionId()
        req.questionType = questionType
        req.entrance=entrance
        req.orderId=orderId
        // Joins itemIds with commas, so ["a","b"] becomes "a,b". A null or empty list leaves the
        // builder empty, and items is then sent as null rather than "".
        val itemIdsStrBuilder = StringBuilder()
        itemIds?.forEachIndexed { index, str ->
            if(index>0){
                itemIdsStrBuilder.append(",")
            }
            itemIdsStrBuilder.append(str)
        }
        req.items = if (TextUtils.isEmpty(itemIdsStrBuilder.toString()))null else itemIdsStrBuilder.toString()
        LifeScopeTask(lifeScopeCallback).launch(taskAction ={
            val res = withContext(Dispatchers.IO) {
                // Unlike the other calls, the service is built here through ServiceProvider with
                // the default client and the config for ConsultService.
                ServiceProvider.serviceFactory().create(
                    ServiceProvider.defaultClient(),
                    ServiceProvider.serviceConfig(ConsultService::class.java),
                    ConsultService::class.java
                ).enqueue(req)
            }
            if (!res.isSuccess()) {
                onFail(res.code,res.message)
                return@launch
            }
            val data = res.data
            if(data == null || data.peerId == null){
                onFail()
                return@launch
            }
            peerId = data.peerId
            onSuccess(data)
        })

    }

    fun commentSubmit(commentId: String?, star: Int, selectedTags:List<ReviewTag>?, inputText:String?, lifeScopeCallback: ApiCallback<Any>) {
        LifeScopeTask(lifeScopeCallback).launch(taskAction ={
            val res = withContext(Dispatchers.IO) {
                // Tags are sent as their submitValue. Null selectedTags leave questionTags null,
                // and a successful submit is reported with an empty string.
                ConsultService.FACTORY.service().commentSubmit(CsCommentBody().apply {
                    this.commentId = commentId
                    this.star = star
                    this.questionTags=selectedTags?.map { it.submitValue }
                    this.suggest = inputText
                })
            }
            if (!res.isOk()) {
                onFail(res.code,res.message)
                return@launch
            }
            onSuccess("")
        })
    }

    fun hasSessionId(sessionId: String) = sessionIds.contains(sessionId)
    /**
     * Writes the whole set synchronously with commit(), so the call blocks until it is stored.
     * Adding an id that is already present leaves the set unchanged but still writes it.
     */
    fun addSessionId(sessionId: String){
        sessionIds.add(sessionId)
        mMoorSPData.edit().putStringSet(submitSessionKey, sessionIds).commit()
    }

    fun getProblemType(entry: String, lifeScopeCallback: ApiCallback<QuestionRes>) {
        LifeScopeTask(lifeScopeCallback).launch( taskAction ={
            val res = withContext(Dispatchers.IO) {
                // Built through ServiceProvider like enqueue. The account, SDK session id and
                // request URL are read when the IO block runs.
                ServiceProvider.serviceFactory().create(
                    ServiceProvider.defaultClient(),
                    ServiceProvider.serviceConfig(ConsultService::class.java),
                    ConsultService::class.java
                ).getProblemType(accountId,chatSdk.getSessionId(),chatSdk.getRequestUrl(),
                    entry)
            }
            if (!res.isSuccess()) {
                onFail(res.code,res.message)
                return@launch
            }
            val data = res.data
            if(data == null){
                onFail()
                return@launch
            }
            onSuccess(data)
        })
    }

    fun fetchCommentId(sessionId: String, sendTime: Long,peerId:String?,lifeScopeCallback: ApiCallback<CommentIdInfo>) {
        // If the same sendTime is already pending, the method returns without touching the
        // callback, so that second caller gets neither success nor failure.
        if (pendingSendTimes.contains(sendTime)) return
        pendingSendTimes.add(sendTime)
        LifeScopeTask(lifeScopeCallback).launch( taskAction = {
            try {
            val res = withContext(Dispatchers.IO) {
                // sendTime is integer-divided by 1000 before it is sent; for example, 12345
                // becomes 12.
                ConsultService.FACTORY.service().getCommentId(sessionId,sendTime/1000,peerId)

            }
            if (!res.isOk()) {
                pendingSendTimes.remove(sendTime)
                onFail(res.code,res.message)
                return@launch
            }
            onSuccess(res.data!!)
            } finally {
                // Removing the send time on every exit, including exceptions, lets a later call
                // for the same message try again.
                pendingSendTimes.remove(sendTime)
            }
        })
    }
    fun getMessages(pageSize: Int, lifeScopeCallback: ApiCallback<ChatMessagePage>) {
        LifeScopeTask(lifeScopeCallback).launch( {
            val result = withContext(Dispatchers.IO) {
                // Loads a page from the SDK on the IO dispatcher. There is no failure branch here,
                // so any exception is left to LifeScopeTask.
                chatSdk.loadMessages(pageSize)
            }
            onSuccess(result)
        })
    }


    fun getOrderList(callback: ApiCallback<List<Order>>) {
        LifeScopeTask(callback).launch( taskAction ={
            if(orders.isNotEmpty()){
                onSuccess(orders)
                return@launch
            }
            val resource = withContext(Dispatchers.IO) {
                ConsultService.FACTORY.service().orderList()
            }
            if (!resource.isSuccess()) {
                onFail(resource.code,resource.message)
                return@launch
            }
            val data = resource.data ?: listOf()
            orders.clear()
            orders.addAll(data)
            onSuccess(data)
        })
    }

    fun reselectOrder(orderId: String?, lifeScopeCallback: ApiCallback<Any>) {
        LifeScopeTask(lifeScopeCallback).launch( taskAction = {
            val res = withContext(Dispatchers.IO) {
                // The params are assembled inside the IO block. They send orderId with no item
                // ids, and success is reported with an empty string.
                val params = ReselectParam()
                params.accountId = accountId
                params.supplier = chatSdk.getRequestUrl()
                params.thirdSid = chatSdk.getSessionId()
                params.entrance = entrance
                params.orderId = orderId
                ConsultService.FACTORY.service().reselect(params)
            }
            if (!res.isSuccess()) {
                onFail(res.code,res.message)
                return@launch
            }
            onSuccess("")
        })
    }
    fun reSelectRecentItem(csItemInfo: CsItemInfo, callback: ApiCallback<Any>) {
        LifeScopeTask(callback).launch( taskAction = {
            val res = withContext(Dispatchers.IO) {
                // Sends the single itemId of the chosen recent item with no orderId. Otherwise it
                // works the same as reselectOrder.
                val params = ReselectParam()
                params.accountId = accountId
                params.supplier = chatSdk.getRequestUrl()
                params.thirdSid = chatSdk.getSessionId()
                params.entrance = entrance
                params.itemIds = csItemInfo.itemId
                ConsultService.FACTORY.service().reselect(params)
            }
            if (!res.isSuccess()) {
                onFail(res.code,res.message)
                return@launch
            }
            onSuccess("")
        })
    }

    fun reselectItem(orderId: String?,itemIds: List<Cart>?, lifeScopeCallback: ApiCallback<Any>) {
        LifeScopeTask(lifeScopeCallback).launch( taskAction = {
            val res = withContext(Dispatchers.IO) {
                // Joins the Cart ids with commas, e.g. ids 7 and 9 become "7,9". Unlike enqueue,
                // an empty or null list is sent as "" rather than null.
                val itemIdsStrBuilder = StringBuilder()
                itemIds?.forEachIndexed { index, str ->
                    if(index>0){
                        itemIdsStrBuilder.append(",")
                    }
                    itemIdsStrBuilder.append(itemIds[index].id)
                }
                val params = ReselectParam()
                params.accountId = accountId
                params.supplier = chatSdk.getRequestUrl()
                params.thirdSid = chatSdk.getSessionId()
                params.entrance = entrance
                params.orderId = orderId?.toString()
                params.itemIds = itemIdsStrBuilder.toString()
                ConsultService.FACTORY.service().reselect(params)
            }
            if (!res.isSuccess()) {
                onFail(res.code,res.message)
                return@launch
            }
            onSuccess("")
        })
    }
    override fun release(){
        // Only the SDK is torn down; the preferences, sessionIds and the order cache stay on the
        // model.
        chatSdk.onDestroy()
    }
}
