/*
 * Loads draft tasks from local files on the IO dispatcher, keeps them in tasks, and publishes them
 * to items as ItemInfo rows sorted newest first. onPublished and onSaved patch both lists without
 * a full reload and leave a one-shot DraftAction that takePendingEvent hands out once. selectedIds
 * tracks selection by id; deleteDrafts removes the files, prunes the selection, then reloads.
 */
package com.brimeto.android.postnote.draft

import android.app.Application
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.postnote.service.PublishTask
import com.brimeto.android.postnote.service.TaskFileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApplicationViewModel
import androidx.lifecycle.MutableLiveData
import unnamed.PublishTaskMapper
import unnamed.ViewModelScopeUtils
import kotlin.jvm.Volatile

/**
 * 草稿箱的数据层：将本地草稿任务转换为 [ItemInfo] 列表供列表展示。
 * 事件（已发布/已保存）暂存后通过 [takePendingEvent] 取出。
 */
class DraftsViewModel(application: Application) : ApplicationViewModel(application) {

    val items = MutableLiveData<List<ItemInfo>>()

    private val fileManager = TaskFileManager(application)

    /**
     * Holds only the latest event, so a second event before takePendingEvent overwrites the first.
     */
    private var pendingEvent: DraftAction? = null

    var pending: Boolean = false

    val selectedIds: MutableSet<String> = mutableSetOf()

    @Volatile
    private var tasks: List<PublishTask> = emptyList()

    /**
     * Returns the event and clears it, so a second call returns null until the next publish or
     * save.
     */
    fun takePendingEvent(): DraftAction? {
        val event = pendingEvent
        pendingEvent = null
        return event
    }

    fun deleteDrafts(ids: Collection<String>) {
        ViewModelScopeUtils.viewModelScope(this).launch {
            // Copying into a set drops duplicate ids.
            val targetIds = ids.toSet()
            withContext(Dispatchers.IO) {
                fileManager.deleteDrafts(targetIds)
            }
            selectedIds.removeAll(targetIds)
            loadDrafts()
        }
    }

    fun findTask(id: String): PublishTask? {
        return tasks.firstOrNull { it.id == id }
    }

    fun loadDrafts() {
        ViewModelScopeUtils.viewModelScope(this).launch {
            val converts = withContext(Dispatchers.IO) {
                val list = fileManager.loadDraftTasksSync()
                // Stored in file order; only the mapped list below is sorted.
                tasks = list
                list.sortedWith(UpdatedAtComparator())
                    .map { PublishTaskMapper.toItemInfo(it, getApplication()) }
            }
            items.value = converts
        }
    }

    fun onPublished(id: String) {
        ViewModelScopeUtils.viewModelScope(this).launch {
            // Memory only: no file is touched and nothing is reloaded.
            tasks = tasks.filterNot { it.id == id }
            selectedIds.remove(id)
            pendingEvent = DraftAction.DraftRemoved(id)
            items.value = (items.value.orEmpty()).filterNot { it.id == id }
        }
    }

    fun onSaved(id: String) {
        ViewModelScopeUtils.viewModelScope(this).launch {
            val saved = withContext(Dispatchers.IO) {
                fileManager.loadDraftTasksSync().firstOrNull { it.id == id }
            }
            // If the draft is no longer on disk, a full reload runs instead and no event is
            // recorded.
            if (saved == null) {
                loadDrafts()
                return@launch
            }
            tasks = (tasks.filterNot { it.id == id } + saved).sortedWith(UpdatedAtComparator())
            val updated = PublishTaskMapper.toItemInfo(saved, getApplication())
            // Existing rows keyed by id, so only the saved row is rebuilt.
            val map = (items.value.orEmpty()).associateBy { it.id }.toMutableMap()
            map[id] = updated
            pendingEvent = DraftAction.DraftUpdated(id)
            // Rows follow tasks' order, dropping tasks with no row: tasks B(300), A(100) give rows
            // B, A.
            items.value = tasks.mapNotNull { draft -> map[draft.id] }
        }
    }

    fun getSelectedTasks(): List<PublishTask> {
        val map = tasks.associateBy { it.id }
        // Follows selectedIds order and skips ids with no loaded task.
        return selectedIds.mapNotNull { map[it] }
    }

}
