package com.brimeto.android.note.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.note.model.CommentListData
import com.brimeto.android.note.model.MediaComment
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.note.model.NoteCommentRequest
import com.brimeto.android.note.net.NoteNetApi
import com.brimeto.android.postnote.service.MediaUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.LiveValue
import unnamed.Resource

/**
 * The comments of one note: the loaded main comments and their paging, the comment being replied
 * to, an image waiting to go with the next comment, and sending, replying and deleting.
 */
class NoteCommentViewModel : ViewModel() {

    @get:JvmName("feedIdValue")
    @set:JvmName("feedIdValue")
    var feedId: String = ""

    /** The note id under the name the parent view model sets it by. */
    var userId: String
        get() = feedId
        set(value) {
            feedId = value
        }

    @get:JvmName("commentsValue")
    val comments: MutableList<NoteCommentItem> = mutableListOf()

    @get:JvmName("commentListValue")
    val commentList: MutableList<NoteCommentItem>
        get() = comments

    @get:JvmName("cursorValue")
    @set:JvmName("cursorValue")
    var cursor: String? = null

    @get:JvmName("commentCursorValue")
    @set:JvmName("commentCursorValue")
    var commentCursor: String?
        get() = cursor
        set(value) {
            cursor = value
        }

    @get:JvmName("hasMoreValue")
    @set:JvmName("hasMoreValue")
    var hasMore: Boolean = false

    /** The latest page; null while the first page loads. */
    val commentListLiveData = LiveValue<Resource<CommentListData>?>()

    val commentListResult: MutableLiveData<Resource<CommentListData>?>
        get() = commentListLiveData

    private var selectedComment: NoteCommentItem? = null
    private var selectedIndex = -1
    private var replyPosition = -1
    private var pendingImagePath: String? = null
    private var loading = false

    private val api: NoteNetApi
        get() = ServiceProvider.get(NoteNetApi::class.java)

    fun setFeedId(feedId: String) {
        this.feedId = feedId
    }

    fun getComments(): MutableList<NoteCommentItem> = comments

    fun getCommentList(): MutableList<NoteCommentItem> = comments

    fun getCommentCursor(): String? = cursor

    fun setCommentCursor(cursor: String?) {
        this.cursor = cursor
    }

    fun isHasMore(): Boolean = hasMore

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun isLoading(): Boolean = loading

    fun getSelectedComment(): NoteCommentItem? = selectedComment

    fun setSelectedComment(comment: NoteCommentItem?) {
        selectedComment = comment
    }

    fun getSelectedIndex(): Int = selectedIndex

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun getReplyPosition(): Int = replyPosition

    fun setReplyPosition(position: Int) {
        replyPosition = position
    }

    fun getPendingImagePath(): String? = pendingImagePath

    fun setPendingImagePath(path: String?) {
        pendingImagePath = path
    }

    /** Loads the page after the cursor (the first page without one) into commentListLiveData. */
    fun loadMore() {
        if (loading) return
        loading = true
        viewModelScope.launch {
            val isFirstPage = cursor == null
            val result = withContext(Dispatchers.IO) {
                api.getFeedCommentList(feedId, PAGE_SIZE, cursor, null, null)
            }
            if (result.isStatusSuccess) {
                if (isFirstPage) comments.clear()
                result.data?.docs?.let { comments.addAll(it) }
            }
            commentListLiveData.value = result
            loading = false
        }
    }

    suspend fun sendComment(content: String): Resource<NoteCommentItem> = postComment(content, "")

    suspend fun replyComment(content: String, parentCommentId: String): Resource<NoteCommentItem> =
        postComment(content, parentCommentId)

    /** The waiting image, if any, is uploaded first and goes with the comment. */
    private suspend fun postComment(content: String, parentCommentId: String): Resource<NoteCommentItem> =
        withContext(Dispatchers.IO) {
            val mediaComment = pendingImagePath?.takeIf { it.isNotEmpty() }?.let { path ->
                val image = MediaUploader(AppContext.getContext()).uploadImage(path)
                MediaComment("image", image.absoluteUrl, image.imgWidth, image.imgHeight)
            }
            api.feedComment(NoteCommentRequest(feedId, parentCommentId, content, mediaComment))
        }

    suspend fun deleteComment(commentItem: NoteCommentItem): Resource<Any> = withContext(Dispatchers.IO) {
        api.feedCommentDelete(feedId, commentItem.commentId ?: "")
    }

    /** A new main comment goes first; a reply joins its main comment. Returns the main comment's index. */
    fun insertComment(comment: NoteCommentItem?): Int {
        comment ?: return -1
        val rootId = comment.rootCommentId
        if (rootId.isNullOrEmpty()) {
            comments.add(0, comment)
            return 0
        }
        val index = comments.indexOfFirst { it.commentId == rootId }
        if (index >= 0) {
            val root = comments[index]
            root.subComment = listOf(comment) + (root.subComment ?: emptyList())
            root.subCommentCount += 1
        }
        return index
    }

    /** The index of the main comment that is or holds this comment, -1 if none. */
    fun findCommentIndex(commentItem: NoteCommentItem): Int {
        val rootId = commentItem.rootCommentId?.takeIf { it.isNotEmpty() } ?: commentItem.commentId
        return comments.indexOfFirst { it.commentId == rootId }
    }

    /** Removes a main comment, or a reply from its main comment. */
    fun removeComment(commentItem: NoteCommentItem) {
        if (comments.remove(commentItem)) return
        val index = findCommentIndex(commentItem)
        if (index >= 0) {
            val root = comments[index]
            root.subComment = root.subComment?.filter { it.commentId != commentItem.commentId }
            root.subCommentCount = (root.subCommentCount - 1).coerceAtLeast(0)
        }
    }

    suspend fun getFeedSubCommentList(commentId: String, cursor: String?): Resource<CommentListData> =
        withContext(Dispatchers.IO) {
            api.getFeedCommentList(feedId, PAGE_SIZE, cursor, commentId, null)
        }

    /** Adds a page of replies to their main comment; returns that comment's index. */
    fun appendSubComments(commentId: String?, data: CommentListData): Int {
        val index = comments.indexOfFirst { it.commentId == commentId }
        if (index >= 0) {
            val root = comments[index]
            root.subComment = (root.subComment ?: emptyList()) + (data.docs ?: emptyList())
            root.hasMore = data.hasMore
            root.cursor = data.cursor
        }
        return index
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
