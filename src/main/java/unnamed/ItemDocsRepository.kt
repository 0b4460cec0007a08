/*
 * Loads one feed page from AccountApiService and picks the call by type. Type 1 calls feedPostList
 * when isMe is set and userPostFeed otherwise; 2 calls userCollectedFeed; 3 calls userLikedFeed; 4
 * calls userRecentlyViewed. Some types adjust the returned data before it is handed back. The
 * TaskFileManager is only built when drafts need merging.
 */
package unnamed

import com.fd.mod.account.AccountApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.postnote.service.TaskFileManager

/**
 * 获取自己发布的第一页时，需要获取 PublishTask 并合入列表
 */
class ItemDocsRepository(
    val type: Int,
    val userIdentityId: String?,
    val isMe: Boolean = false
) : FeedPageLoader {
    
    override fun loadPage(page: Int, cparam: String?): Resource<ItemDocsData?> {
        // Any type other than 1 to 4 goes to IllegalArgs.throwIllegal().
        return when (type) {
            1 -> {
                if (isMe) {
                    val resource = ServiceProvider.getService(AccountApiService::class.java)
                        .feedPostList(userIdentityId, page, cparam)
                    // Only page 1 gets the local draft tasks merged in. Later pages are returned
                    // as the service gives them.
                    if (page == 1) {
                        attachPublishTasks(resource.data)
                    }
                    resource
                } else {
                    ServiceProvider.getService(AccountApiService::class.java)
                        .userPostFeed(userIdentityId = userIdentityId, page = page, cparam = cparam)
                }
            }
            2 -> {
                ServiceProvider.getService(AccountApiService::class.java)
                    .userCollectedFeed(userIdentityId, page, cparam)
            }
            3 -> {
                val resource = ServiceProvider.getService(AccountApiService::class.java)
                    .userLikedFeed(userIdentityId, page, cparam)
                // Liked pages turn on showCollectedBtn; when data is null there is nothing to
                // flag.
                resource.data?.showCollectedBtn = true
                resource
            }
            4 -> {
                val resource = ServiceProvider.getService(AccountApiService::class.java)
                    .userRecentlyViewed(userIdentityId, page, cparam)
                // remove title
                resource.data?.docs?.forEach {
                    // Recently viewed items get an empty title. Null data or null docs skips this
                    // step.
                    it.title = ""
                }
                resource
            }
            else -> {
                IllegalArgs.throwIllegal()
            }
        }
    }
    
    /**
     * Created on first use and reused afterwards; the default lazy mode synchronizes that first
     * creation.
     */
    private val taskFileManagerLazy = lazy(this::createTaskFileManager)
    
    fun getTaskFileManager(): TaskFileManager {
        return taskFileManagerLazy.value
    }
    
    fun attachPublishTasks(data: ItemDocsData?) {
        if (data != null) {
            data.docs?.let {
                val tasks = getTaskFileManager().loadDraftTasksSync()
                // upsertDraftsEntry works on docs itself and is handed the draft tasks, so any
                // change it makes shows in the page that is returned.
                PublishTaskMapper.upsertDraftsEntry(it as MutableList<ItemInfo>, tasks)
            }
        }
    }
    
    private fun createTaskFileManager(): TaskFileManager {
        return TaskFileManager(AppContext.getApplication())
    }
}
