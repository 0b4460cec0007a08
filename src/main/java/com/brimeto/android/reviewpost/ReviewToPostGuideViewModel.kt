/*
 * Keeps the state of a screen that turns buyer reviews into posts. It holds the review rows loaded
 * from ReviewToPostRepository, the ids the user has selected, and draft tasks cached by id.
 * initItems fills the rows and the selection. refreshItemFromDraft rebuilds one row from its saved
 * draft. postSelectedNow reads the drafts on the IO dispatcher and passes the selected ones to
 * PublishService.
 */
package com.brimeto.android.reviewpost

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.brimeto.android.postnote.service.MediaType
import com.brimeto.android.postnote.service.PublishService
import com.brimeto.android.postnote.service.PublishTask
import com.brimeto.android.postnote.service.TaskFileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApplicationViewModel
import androidx.lifecycle.MutableLiveData
import unnamed.PublishTaskMapper

class ReviewToPostGuideViewModel(application: Application) : ApplicationViewModel(application) {

    private val taskFileManager = TaskFileManager(application)

    val reviewPosts = mutableListOf<BuyerReviewPost>()
    /**
     * Insertion order is kept, so selected ids stay in the order they were added.
     */
    val selectedIds = LinkedHashSet<String>()
    val postingState = MutableLiveData(false)

    /** key = BuyerReviewPost.id（草稿任务 id） */
    val publishTasks = mutableMapOf<String, PublishTask?>()

    suspend fun initItems() {
        val items = ReviewToPostRepository.awaitItems()
        // An empty result returns early, so the previous rows and selection stay as they were.
        if (items.isEmpty()) return
        reviewPosts.clear()
        reviewPosts.addAll(items)
        val ids = items.map { it.id }.filter { it.isNotEmpty() }.toSet()
        // The selection keeps only ids that are still present; if none remain, every non-empty id
        // is selected. For example, an old selection {a, x} with new ids {a, b} becomes {a}, while
        // an old selection {x} becomes {a, b}.
        selectedIds.retainAll(ids)
        if (selectedIds.isEmpty()) selectedIds.addAll(ids)
    }

    fun postSelectedNow(onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            postingState.value = true
            // Copied so that toggles made during the IO load do not change the filter.
            val selected = selectedIds.toSet()
            val tasksToPublish = withContext(Dispatchers.IO) {
                taskFileManager.loadDraftTasksSync().filter { it.id in selected }
            }
            // With no matching drafts, the posting state is reset and false is reported.
            if (tasksToPublish.isEmpty()) {
                postingState.value = false
                onResult(false)
                return@launch
            }
            PublishService.getInstance(getApplication()).publishDraftTasks(tasksToPublish)
            onResult(true)
        }
    }

    /**
     * 从草稿库刷新单行展示用字段，同步更新 [reviewPosts] 单项。
     */
    suspend fun refreshItemFromDraft(id: String): Boolean {
        val task = withContext(Dispatchers.IO) {
            taskFileManager.loadDraftTasksSync().find { it.id == id }
        } ?: return false

        // The task is cached even when no row has this id.
        publishTasks[id] = task
        val idx = reviewPosts.indexOfFirst { it.id == id }
        if (idx < 0) return false
        val old = reviewPosts[idx]
        val mapped = PublishTaskMapper.toItemInfo(task, getApplication())
        // Each image uses its uploaded URL, then its compressed path, then its original path.
        // Blank results are dropped, and if none remain the old images are kept.
        val newImages = task.mediaItems
            .filter { it.type == MediaType.IMAGE }
            .map { it.uploadedUrl?.takeIf { u -> u.isNotEmpty() } ?: it.compressedPath?.takeIf { p -> p.isNotEmpty() } ?: it.originalPath }
            .filter { it.isNotEmpty() }
            .ifEmpty { old.imageList }
        reviewPosts[idx] = old.copy(
            title = mapped.title,
            description = task.content,
            imageList = newImages,
            image_width = mapped.image_width.toIntOrNull() ?: old.image_width,
            image_height = mapped.image_height.toIntOrNull() ?: old.image_height
        )
        return true
    }

    fun removeItem(id: String) {
        // Rows can match by sourceCommentId, but the selection and the task cache are keyed only
        // by the id itself.
        reviewPosts.removeAll { matchesPostId(id, it) }
        selectedIds.remove(id)
        publishTasks.remove(id)
    }

    fun toggleSelection(id: String) {
        if (selectedIds.contains(id)) {
            selectedIds.remove(id)
        } else {
            selectedIds.add(id)
        }
    }

    override fun onCleared() {
        ReviewToPostRepository.clear()
        super.onCleared()
    }

    companion object {
        private fun matchesPostId(id: String, post: BuyerReviewPost): Boolean =
            post.id == id || post.sourceCommentId.toString() == id
    }
}
