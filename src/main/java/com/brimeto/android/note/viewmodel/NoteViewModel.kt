/*
 * Holds the state of one note detail screen and runs its network actions against the current
 * feedId. parseQueryParams turns deepLinkUri into queryParams, then fetches feed detail, inspired
 * products and the comment list concurrently and posts all three together as one Triple in
 * feedDetailLiveData. Getters such as getFeedDetail, getInteractInfo and hasVideo read back from
 * that Triple's first element, so they return null or false until it arrives. Like and collect
 * calls change the private flags and the count LiveData only when the request succeeds, and
 * collect changes also send a "collection_changed" local broadcast. setFeedId must run before most
 * requests, because they read the mutable feedId when they run.
 */
package com.brimeto.android.note.viewmodel

import unnamed.ViewModelBase
import unnamed.traceIdFrom
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.drabebex.android.base.netclient.repository.Status
import com.fd.lib.extension.PromiseResult
import com.fd.lib.extension.viewModelPromise
import com.fd.mod.itemdetail.ItemDetailResources
import com.fd.mod.share.ShareData
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.note.model.CollectionManageRequest
import com.brimeto.android.note.net.FollowNetApi
import com.brimeto.android.postnote.data.ShortCodeToLinkRequest
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.person.PersonApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ReceiveCouponSuccessData
import com.brimeto.android.model.WallItemInfo
import com.brimeto.android.note.model.CommentListData
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.InspiredDetailReleaseItems
import com.brimeto.android.note.model.InteractInfo
import com.brimeto.android.note.model.MediaImageItem
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.note.model.TranslateResp
import com.brimeto.android.note.model.Video
import com.brimeto.android.note.net.CollectionNetApi
import com.brimeto.android.note.net.NoteNetApi
import com.brimeto.android.postnote.data.ShortCodeToLinkResponse
import com.brimeto.android.postnote.net.NotePostApi
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.DownloadViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DataItem
import unnamed.DownloadViewModelProvider
import unnamed.LocalBroadcastHelper
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.request.RequestListener
import unnamed.Resource
import unnamed.SingleLiveEvent
import unnamed.fileNameFromUrl
import com.bumptech.glide.request.target.Target
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class NoteViewModel : ViewModelBase() {

    /**
     * Starts at -1 until setSelectedPosition runs; this class only stores it and hands it back.
     */
    @get:JvmName("selectedPositionValue")
    @set:JvmName("selectedPositionValue")
    var selectedPosition: Int = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun getSelectedPosition(): Int = selectedPosition

    @get:JvmName("currentUserIdValue")

    @set:JvmName("currentUserIdValue")

    var currentUserId: String? = null
    fun setCurrentUserId(userId: String?) {
        currentUserId = userId
    }

    fun getCurrentUserId(): String? = currentUserId

    private var isMuted: Boolean = false
    fun setMuted(value: Boolean) {
        isMuted = value
    }

    fun isMuted(): Boolean = isMuted

    /**
     * The default accessors would be isAutoPlay()/setAutoPlay(Boolean), which clash with the
     * functions below, hence both renames.
     */
    @get:JvmName("isAutoPlayValue") @set:JvmName("setAutoPlayValue")
    var isAutoPlay: Boolean = true
    fun setAutoPlay(value: Boolean) {
        isAutoPlay = value
    }

    fun isAutoPlay(): Boolean = isAutoPlay

    // 当前 Feed 的点赞状态（是否已点赞）
    private var isLiked: Boolean = false

    // 当前 Feed 的收藏状态（是否已收藏）
    private var isCollected: Boolean = false

    /**
     * A plain flag with no LiveData behind it, changed only through setSharing or the renamed
     * setter.
     */
    @get:JvmName("isSharingValue")

    @set:JvmName("isSharingValue")

    var isSharing: Boolean = false

    /**
     * Mirrors likedLiveData; setLiked writes both, so the flag changes at once while observers see
     * the posted value later.
     */
    fun isLiked(): Boolean = isLiked

    fun isCollected(): Boolean = isCollected

    fun isSharing(): Boolean = isSharing

    /**
     * Source of the query parameters read by parseQueryParams; when it is null, queryParams ends
     * up empty.
     */
    @get:JvmName("deepLinkUriValue")

    @set:JvmName("deepLinkUriValue")

    var deepLinkUri: Uri? = null
    /**
     * Read at call time by almost every request below. Collection calls convert it to a Long, and
     * any non-numeric value, including the empty default, becomes 0.
     */
    @get:JvmName("feedIdValue")
    @set:JvmName("feedIdValue")
    var feedId: String = ""
    @get:JvmName("shareDataValue")
    @set:JvmName("shareDataValue")
    var shareData: ShareData? = null
    @get:JvmName("wallItemInfoValue")
    @set:JvmName("wallItemInfoValue")
    var wallItemInfo: WallItemInfo? = null
    @get:JvmName("isLoadingMoreValue")
    @set:JvmName("isLoadingMoreValue")
    var isLoadingMore = false
    /**
     * Sent by fetchInspiredProducts, with null replaced by "".
     */
    @get:JvmName("sourceCodeValue")
    @set:JvmName("sourceCodeValue")
    var sourceCode: String? = null

    fun setSourceCode(code: String?) {
        sourceCode = code
    }

    fun getSourceCode(): String? = sourceCode

    /**
     * Sent by getFeedCommentList, with null replaced by "".
     */
    @get:JvmName("commentSourceIdValue")

    @set:JvmName("commentSourceIdValue")

    var commentSourceId: String? = null

    fun setCommentSourceId(sourceId: String?) {
        commentSourceId = sourceId
    }

    fun getCommentSourceId(): String? = commentSourceId

    fun setFeedId(id: String) {
        feedId = id
    }

    fun getFeedId(): String = feedId

    /**
     * The first element is the feed detail, the second the inspired products and the third the
     * comment list. Each parseQueryParams run posts a new Triple once all three requests finish.
     */
    @get:JvmName("feedDetailLiveDataValue")

    val feedDetailLiveData: MutableLiveData<Triple<Resource<FeedDetail>, Resource<InspiredDetailReleaseItems>, Resource<CommentListData>>> =
        MutableLiveData()

    /**
     * The same map object is returned by getQueryParams, so readers see it change when
     * parseQueryParams clears and refills it.
     */
    @get:JvmName("queryParamsValue")

    val queryParams: MutableMap<String, String> = mutableMapOf()

    @get:JvmName("likedLiveDataValue")

    val likedLiveData = MutableLiveData<Boolean>(false)

    @get:JvmName("collectedLiveDataValue")

    val collectedLiveData = MutableLiveData<Boolean>(false)

    /**
     * Index into the feed's mediaImageList, which downloadCurrentImage uses to pick the image to
     * save.
     */
    val mediaIndexLiveData = MutableLiveData<Int>().apply { value = 0 }

    /**
     * Initialised to 0 and not updated anywhere in this class.
     */
    val shareCountLiveData = MutableLiveData<Int>().apply { value = 0 }

    /**
     * Initialised to "" and not updated anywhere in this class.
     */
    val titleLiveData = MutableLiveData<String>().apply { value = "" }

    @get:JvmName("likeCountLiveDataValue")

    val likeCountLiveData = MutableLiveData<Int>().apply { value = 0 }

    @get:JvmName("collectCountLiveDataValue")

    val collectCountLiveData = MutableLiveData<Int>().apply { value = 0 }

    /**
     * Starts false; userFollow and userUnfollow do not write to it.
     */
    val followLiveData = MutableLiveData<Boolean>().apply { value = false }

    /** The formatted comment count of the note (the bottom bar's comment count). */
    val commentCountText = MutableLiveData<String>()

    // 置顶评论请求状态，请求中为 Status.LOADING
    @get:JvmName("pinnedStateLiveDataValue")
    @set:JvmName("pinnedStateLiveDataValue")
    var pinnedStateLiveData = MutableLiveData<Resource<Any>>()

    /**
     * Only written by triggerRefresh, and always with true.
     */
    val refreshEvent = SingleLiveEvent<Boolean>()

    /**
     * Replacing the instance through the setter does not move existing observers; they stay
     * attached to the old object.
     */
    private var inspiredProductsLiveData = MutableLiveData<Pair<Int, List<DataItem<*>>>>()

    fun getInspiredProductsLiveData(): MutableLiveData<Pair<Int, List<DataItem<*>>>> {
        return inspiredProductsLiveData
    }

    fun setInspiredProductsLiveData(liveData: MutableLiveData<Pair<Int, List<DataItem<*>>>>) {
        // Swaps the reference only, so anything already observing the old instance stops getting
        // updates made through this field.
        this.inspiredProductsLiveData = liveData
    }

    @get:JvmName("commentListLiveDataValue")

    @set:JvmName("commentListLiveDataValue")

    var commentListLiveData = MutableLiveData<List<NoteCommentItem>>()

    fun getCommentListLiveData(): MutableLiveData<List<NoteCommentItem>> {
        return commentListLiveData
    }

    fun setCommentListLiveData(liveData: MutableLiveData<List<NoteCommentItem>>) {
        // Swaps the reference only, so observers of the previous instance are not carried over.
        this.commentListLiveData = liveData
    }

    // 置顶评论 LiveData
    @get:JvmName("pinnedCommentLiveDataValue")
    @set:JvmName("pinnedCommentLiveDataValue")
    var pinnedCommentLiveData = MutableLiveData<NoteCommentItem?>()

    fun getPinnedCommentLiveData(): MutableLiveData<NoteCommentItem?> {
        return pinnedCommentLiveData
    }

    fun setPinnedCommentLiveData(liveData: MutableLiveData<NoteCommentItem?>) {
        this.pinnedCommentLiveData = liveData
    }

    /**
     * Resolved on first use, so screens that never download do no lookup.
     */
    private val downloadViewModelLazy: DownloadViewModel by lazy {
        DownloadViewModelProvider.getDownloadViewModel()
    }

    /**
     * The most recent video download, which downloadVideo checks so that only one runs at a time.
     */
    private var downloadJob: Job? = null

    /**
     * 将列表中的 [WallItemInfo] 转换为 [FeedDetail]，解析失败时返回 null
     */
    fun convertToFeedDetail(wallItemInfo: WallItemInfo): FeedDetail? {
        // Any exception while building the detail makes the method return null instead of
        // throwing.
        return runCatching {
            val id = wallItemInfo.id
            val title = wallItemInfo.title
            // Missing dimensions become 0f, so the FeedDetail always has numeric sizes.
            val width = wallItemInfo.imageWidth?.toFloat() ?: 0f
            val height = wallItemInfo.imageHeight?.toFloat() ?: 0f
            val userInfo = wallItemInfo.userInfo
            // A non-null videoInfo sets both image lists to null and builds a Video. Otherwise the
            // result is a single image whose URL is displayImage, or "" when that is missing.
            val imageList = if (wallItemInfo.videoInfo != null) {
                null
            } else {
                listOf(wallItemInfo.displayImage ?: "")
            }
            val mediaImageList = if (wallItemInfo.videoInfo != null) {
                null
            } else {
                listOf(MediaImageItem(0, wallItemInfo.displayImage ?: "", null))
            }
            val video = if (wallItemInfo.videoInfo != null) {
                val videoWidth = wallItemInfo.videoInfo?.materialWidth ?: 0
                val videoHeight = wallItemInfo.videoInfo?.materialHeight ?: 0
                val cover = wallItemInfo.displayImage
                val fullUrl = wallItemInfo.videoInfo?.fullUrl
                // Passed positionally as height, null, full URL, width, cover; sizes that are
                // missing become 0.
                Video(videoHeight, null, fullUrl, videoWidth, cover)
            } else {
                null
            }
            FeedDetail(
                title,
                id,
                imageList,
                video = video,
                imageWidth = width,
                imageHeight = height,
                userInfo = userInfo,
                mediaImageList = mediaImageList
            )
        }.getOrNull()
    }

    /**
     * Returns the server result as is and changes no local state.
     */
    suspend fun deleteNote(): Resource<Any?> = withContext(Dispatchers.IO) {
        ServiceProvider.get(NotePostApi::class.java).deleteNote(feedId)
    }

    /**
     * Sends the requests one after another and ignores their results; a null or empty list sends
     * nothing.
     */
    suspend fun removeFeedInCollections(collectionList: List<Long>?): Unit = withContext(Dispatchers.IO) {
        // One REMOVE_FROM_COLLECTION request per collection that holds the feed.
        collectionList?.forEach {
            ServiceProvider.get(CollectionNetApi::class.java).collectionManage(
                CollectionManageRequest(it, "REMOVE_FROM_COLLECTION", listOf(feedId.toLongOrNull() ?: 0L), 0L)
            )
        }
        // Needed because the null-safe forEach evaluates to Unit?, and the declared return type is
        // Unit.
        Unit
    }

    fun parseQueryParams() {
        // Cleared first so keys from an earlier URI do not linger.
        queryParams.clear()
        val uri = deepLinkUri
        if (uri != null && !uri.isOpaque) {
            uri.queryParameterNames?.toList()?.forEach { key ->
                queryParams[key] = uri.getQueryParameter(key) ?: ""
            }
        }
        // A copy, so later changes to queryParams cannot affect the requests launched below.
        val params = queryParams.toMap()
        viewModelScope.launch(Dispatchers.IO) {
            // All three requests start at once. They are awaited in order, so the post waits for
            // the slowest one, and an exception from any of them means nothing is posted.
            val feedDetailResource = async { requestFeedDetail(feedId, params) }
            val inspiredProductsResource = async { fetchInspiredProducts(params) }
            val commentResource = async { getFeedCommentList() }
            val feedDetailResult = feedDetailResource.await()
            val inspiredProductsResult = inspiredProductsResource.await()
            val commentResult = commentResource.await()
            feedDetailLiveData.postValue(Triple(feedDetailResult, inspiredProductsResult, commentResult))
        }
    }

    /**
     * If the previous job is still active, the user gets a toast and the call is ignored. A
     * finished or cancelled job is simply replaced.
     */
    fun downloadVideo(videoFullUrl: String) {
        downloadJob?.let {
            if (it.isActive) {
                Toaster.show(ItemDetailResources.string.note_video_processing)
                return
            }
        }

        downloadJob = downloadViewModelLazy.downloadVideo(videoFullUrl)
    }

    suspend fun requestFeedDetail(feedId: String, queryMap: Map<String, String>): Resource<FeedDetail> =
        withContext(Dispatchers.IO) {
            ServiceProvider.get(NoteNetApi::class.java).getFeedDetail(feedId, queryMap)
        }

    /**
     * On success, the count goes up by one (3 posts 4), the flag is set and a broadcast without
     * extras is sent. On failure, nothing local changes.
     */
    suspend fun feedCollect(): Resource<Any> = withContext(Dispatchers.IO) {
        val result = ServiceProvider.get(NoteNetApi::class.java).feedCollect(feedId)
        if (result.isSuccess()) {
            collectCountLiveData.postValue(collectCountLiveData.value?.let { it + 1 })
            setCollected(true)
            LocalBroadcastHelper.getInstance().sendBroadcast(Intent("collection_changed"))
        }
        result
    }

    /**
     * On success, the like count goes down by one and the liked flag is cleared; a failed result
     * leaves both as they were.
     */
    suspend fun feedDislike(): Resource<Any> = withContext(Dispatchers.IO) {
        val result = ServiceProvider.get(NoteNetApi::class.java).feedDislike(feedId)
        if (result.isSuccess()) {
            likeCountLiveData.postValue(likeCountLiveData.value?.let { it - 1 })
            setLiked(false)
        }
        result
    }

    /**
     * On success, the like count goes up by one and the liked flag is set, which posts true to
     * likedLiveData.
     */
    suspend fun feedLike(): Resource<Any> = withContext(Dispatchers.IO) {
        val result = ServiceProvider.get(NoteNetApi::class.java).feedLike(feedId)
        if (result.isSuccess()) {
            likeCountLiveData.postValue(likeCountLiveData.value?.let { it + 1 })
            setLiked(true)
        }
        result
    }

    /**
     * Same as feedCollect in reverse, except that this broadcast carries the feed id under
     * "FEED_ID".
     */
    suspend fun feedUncollect(): Resource<Any> = withContext(Dispatchers.IO) {
        val result = ServiceProvider.get(NoteNetApi::class.java).feedUncollect(feedId)
        if (result.isSuccess()) {
            collectCountLiveData.postValue(collectCountLiveData.value?.let { it - 1 })
            setCollected(false)
            val intent = Intent("collection_changed")
            intent.putExtra("FEED_ID", feedId)
            LocalBroadcastHelper.getInstance().sendBroadcast(intent)
        }
        result
    }

    suspend fun fetchInspiredProducts(queryMap: Map<String, String>): Resource<InspiredDetailReleaseItems> =
        withContext(Dispatchers.IO) {
            // Uses the feedId property, not a parameter, together with sourceCode.
            ServiceProvider.get(NoteNetApi::class.java).fetchInspiredProducts(feedId, sourceCode ?: "", queryMap)
        }

    /**
     * Suspends on activity.awaitLocation() before loading, and runs in viewModelScope, so clearing
     * the ViewModel cancels the wait.
     */
    fun fetchLocationAndRequest(activity: FordealBaseActivity) {
        viewModelScope.launch {
            activity.awaitLocation()
            parseQueryParams()
        }
    }

    suspend fun getFeedCommentList(): Resource<CommentListData> = withContext(Dispatchers.IO) {
        // Apart from feedId and commentSourceId, every argument is fixed here.
        ServiceProvider.get(NoteNetApi::class.java).getFeedCommentList(feedId, 20, null, "", commentSourceId ?: "")
    }

    /**
     * 下载当前显示的图片
     *
     * @param context Activity 或 Fragment 的 Context
     * @param onSaveSuccess 保存成功回调
     * @param onSaveFailed 保存失败回调
     */
    fun downloadCurrentImage(
        context: Context,
        onSaveSuccess: () -> Unit,
        onSaveFailed: () -> Unit
    ) {
        // getOrNull lets an out-of-range index or a feed with no mediaImageList end here quietly,
        // without calling either callback.
        val mediaUrl = getFeedDetail()?.mediaImageList?.getOrNull(mediaIndexLiveData.value ?: 0)?.imageUrl
        if (mediaUrl.isNullOrEmpty()) {
            return
        }

        // Glide fetches the image into a file, and preload() starts the request with no view
        // target. Returning false from the listener keeps Glide's normal handling.
        Glide.with(context)
            .asFile()
            .load(mediaUrl)
            .addListener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load calls neither onSaveSuccess nor onSaveFailed.
                    return false
                }

                override fun onResourceReady(
                    resource: File,
                    model: Any,
                    target: Target<File>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The save runs in viewModelScope, so the callbacks run on its main
                    // dispatcher. A non-null result from saveMedia counts as success, and the file
                    // is always saved as "image/jpeg".
                    viewModelScope.launch {
                        val saved = downloadViewModelLazy.saveMedia(resource, fileNameFromUrl(mediaUrl), "image/jpeg") != null
                        if (saved) {
                            onSaveSuccess.invoke()
                        } else {
                            onSaveFailed.invoke()
                        }
                    }
                    return false
                }
            })
            .preload()
    }

    /**
     * Examples: 0 gives ""; 42 with a max of 99 gives "42"; 150 with a max of 99 and "99+" gives
     * "99+"; over the max with a null string gives "".
     */
    fun formatCount(count: Int, maxDisplayCount: Int, maxDisplayStr: String?): String {
        if (count <= 0) {
            return ""
        }
        return if (count <= maxDisplayCount) {
            "$count"
        } else {
            maxDisplayStr ?: ""
        }
    }
    /**
     * "" when no deep link has been set.
     */
    @get:JvmName("deepLinkUriStringValue")


    val deepLinkUriString: String


        get() = getDeepLinkUriString()



    fun getDeepLinkUriString(): String {
        return deepLinkUri?.toString() ?: ""
    }

    fun getDeepLinkUri(): Uri? {
        return deepLinkUri
    }

    fun getQueryParams(): Map<String, String> {
        return queryParams
    }

    fun getFeedDetailLiveData(): MutableLiveData<Triple<Resource<FeedDetail>, Resource<InspiredDetailReleaseItems>, Resource<CommentListData>>> {
        return feedDetailLiveData
    }

    fun getLikedLiveData(): MutableLiveData<Boolean> {
        return likedLiveData
    }

    fun getCollectedLiveData(): MutableLiveData<Boolean> {
        return collectedLiveData
    }

    fun getLikeCountLiveData(): MutableLiveData<Int> {
        return likeCountLiveData
    }

    fun getCollectCountLiveData(): MutableLiveData<Int> {
        return collectCountLiveData
    }

    fun getPinnedStateLiveData(): MutableLiveData<Resource<Any>> {
        return pinnedStateLiveData
    }
    /**
     * Delegates to getFeedDetail, which is null until the first Triple is posted or when that
     * detail carries no data.
     */
    @get:JvmName("feedDetailValue")

    val feedDetail: FeedDetail?

        get() = getFeedDetail()


    fun getFeedDetail(): FeedDetail? {
        return feedDetailLiveData.value?.first?.data
    }
    @get:JvmName("interactInfoValue")

    val interactInfo: InteractInfo?

        get() = getInteractInfo()


    fun getInteractInfo(): InteractInfo? {
        return feedDetailLiveData.value?.first?.data?.interactInfo
    }

    fun isLoadingMore(): Boolean {
        return isLoadingMore
    }

    /**
     * False both before the detail loads and for image-only feeds.
     */
    fun hasVideo(): Boolean {
        return feedDetailLiveData.value?.first?.data?.video != null
    }

    /**
     * 判断当前 Feed 是否设置了 downgradeUserComment
     */
    fun isCommentDowngraded(): Boolean {
        // Comparing with true makes a missing detail or a null field count as not downgraded.
        return feedDetailLiveData.value?.first?.data?.downgradeUserComment == true
    }

    fun getFeedAuthorId(): String? {
        return getFeedDetail()?.userInfo?.userId
    }

    fun setWallItemInfo(wallItemInfo: WallItemInfo?) {
        this.wallItemInfo = wallItemInfo
    }

    fun setShareData(shareData: ShareData?) {
        this.shareData = shareData
    }

    fun setDeepLinkUri(uri: Uri?) {
        deepLinkUri = uri
    }

    fun setLoadingMore(loadingMore: Boolean) {
        this.isLoadingMore = loadingMore
    }

    /**
     * Uses postValue, so feedLike and feedDislike can call it from their IO threads.
     */
    fun setLiked(liked: Boolean) {
        isLiked = liked
        getLikedLiveData().postValue(liked)
    }

    fun setCollected(collected: Boolean) {
        this.isCollected = collected
        getCollectedLiveData().postValue(collected)
    }


    fun setSharing(sharing: Boolean) {
        this.isSharing = sharing
    }

    fun setPinnedStateLiveData(liveData: MutableLiveData<Resource<Any>>) {
        this.pinnedStateLiveData = liveData
    }

    fun getShareData(): ShareData? {
        return shareData
    }

    /**
     * The result is only returned; shareData is not updated from it.
     */
    suspend fun getFeedDetailShareInfo(): Resource<ShareData> = withContext(Dispatchers.IO) {
        ServiceProvider.get(NoteNetApi::class.java).getFeedShareInfo("feedDetail", feedId)
    }

    /** The trace id of the detail response and the feed id, which the note's click reports carry. */
    fun reportParams(): Pair<String?, String?> = traceIdFrom(feedDetailLiveData.value?.first) to feedId

    fun getWallItemInfo(): WallItemInfo? {
        return wallItemInfo
    }

    suspend fun shortCodeToLink(
        shortCode: String?,
        link: String?,
        ctm: String? = null
    ): Resource<ShortCodeToLinkResponse> = withContext(Dispatchers.IO) {
        // The request is turned into a JsonObject so that customer_trace can be added only when
        // ctm is non-empty.
        val body = GsonHolder.gson().toJsonTree(ShortCodeToLinkRequest(shortCode, link, feedId)).asJsonObject
        if (!ctm.isNullOrEmpty()) body.addProperty("customer_trace", ctm)
        ServiceProvider.get(NotePostApi::class.java).shortCodeToLink(body)
    }

    /**
     * currentLikedState picks the call: true unlikes and false likes. No LiveData is updated, and
     * the callbacks run on the main dispatcher with the failure message passed on.
     */
    fun toggleCommentLike(
        feedCommentId: String,
        currentLikedState: Boolean,
        onSuccessCallBack: () -> Unit,
        onFailedCallBack: (String?) -> Unit
    ) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                val api = ServiceProvider.get(NoteNetApi::class.java)
                if (currentLikedState) {
                    api.commentNotLike(feedId, feedCommentId)
                } else {
                    api.commentLike(feedId, feedCommentId)
                }
            }
            if (result.isSuccess()) {
                onSuccessCallBack()
            } else {
                onFailedCallBack(result.message)
            }
        }
    }

    fun togglePinned() {
        viewModelScope.launch {
            // 上一次置顶请求尚未结束时忽略
            if (pinnedStateLiveData.value?.status == Status.LOADING) {
                return@launch
            }
            withContext(Dispatchers.IO) {
                TogglePinnedSuspendLambda(this@NoteViewModel).invoke(this)
            }
        }
    }

    /**
     * Differs from translateDetailContent only in its first argument and in passing a comment id
     * instead of null.
     */
    fun translateComment(commentId: String): PromiseResult<TranslateResp> {
        return viewModelPromise {
            ServiceProvider.get(NoteNetApi::class.java).translateContent("2", feedId, commentId)
        }
    }

    suspend fun getFeedInCollections(): List<Long>? = withContext(Dispatchers.IO) {
        val api = ServiceProvider.get(CollectionNetApi::class.java)
        // Null when the response has no data; a non-numeric feedId is queried as 0.
        api.getFeedCollectionRelation(feedId.toLongOrNull() ?: 0L).data?.collectionIds
    }

    fun translateDetailContent(): PromiseResult<TranslateResp> {
        return viewModelPromise {
            ServiceProvider.get(NoteNetApi::class.java).translateContent("1", feedId, null)
        }
    }

    /**
     * Only the request; followLiveData is not touched, here or in userUnfollow.
     */
    suspend fun userFollow(userIdentityId: String): Resource<Any> = withContext(Dispatchers.IO) {
        ServiceProvider.get(FollowNetApi::class.java).userFollow(userIdentityId)
    }

    suspend fun userUnfollow(userIdentityId: String): Resource<Any> = withContext(Dispatchers.IO) {
        ServiceProvider.get(FollowNetApi::class.java).userUnfollow(userIdentityId)
    }

    fun triggerRefresh() {
        refreshEvent.value = true
    }

    /**
     * onResult runs before onComplete, on the main dispatcher and whatever the status. If the
     * request throws, neither one runs.
     */
    fun receivePromoCode(
        couponId: String,
        onResult: (Resource<ReceiveCouponSuccessData>) -> Unit,
        onComplete: () -> Unit = {},
    ) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                ServiceProvider.get(PersonApiService::class.java).receiveCoupon("promoCode", couponId)
            }
            onResult(response)
            onComplete()
        }
    }
}
