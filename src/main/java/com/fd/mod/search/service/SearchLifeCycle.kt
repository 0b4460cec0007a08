/*
 * An app lifecycle module. init registers the search services with BridgeRegistry, and onCreate
 * installs an activity callback that keeps a shared list of live activities. Each new activity is
 * appended. If that leaves more than four NewItemListActivity or more than three SearchActivity
 * instances, the oldest of that type is finished. Destroyed activities are removed, so the list
 * holds live activities in creation order, and snapshotActivities returns a copy.
 */
package com.fd.mod.search.service

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.brimeto.android.ui.category.NewItemListActivity
import com.brimeto.android.ui.category.SearchActivity
import unnamed.AppLifecycleModule
import unnamed.BridgeRegistry

class SearchLifeCycle: AppLifecycleModule {

    companion object {
        /**
         * Shared by every tracker instance and filled in creation order; lifecycle callbacks run
         * on the main thread, and readers elsewhere get a copy.
         */
        private val activities: MutableList<Activity> = mutableListOf()

        fun snapshotActivities(): List<Activity> = activities.toList()
    }
    private class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)

            // 检查 NewItemListActivity 是否超过 4 个，如果是则关闭最早的
            val newItemCount = activities.count { it is NewItemListActivity }
            // E.g. creating a fifth NewItemListActivity makes the count 5, so the first one in the
            // list, the oldest still alive, is finished; it stays listed until its
            // onActivityDestroyed.
            if (newItemCount > 4) {
                val firstNewItem = activities.firstOrNull { it is NewItemListActivity }
                if (firstNewItem != null) {
                    firstNewItem.finish()
                }
            }
            val searchCount = activities.count { it is SearchActivity }
            // SearchActivity is capped at three the same way: a fourth finishes the oldest.
            if (searchCount > 3) {
                val firstSearch = activities.firstOrNull { it is SearchActivity }
                if (firstSearch != null) {
                    firstSearch.finish()
                }
            }
        }


        override fun onActivityDestroyed(activity: Activity) {
            // Entries leave only on destroy, so a finishing activity still counts toward the caps
            // until it is destroyed.
            activities.remove(activity)
        }

        // 以下方法不需要处理，空实现即可
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
    override fun attachBaseContext(base: Context) {

    }

    override fun onAppCreated(application: Application) {

    }

    override fun onCreate(application: Application) {
        // The tracker is only installed here, so activities created before this call never enter
        // the list.
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    override fun init() {
        // Makes both search service classes available through BridgeRegistry.
        BridgeRegistry.register(SearchApiService::class.java)
        BridgeRegistry.register(SearchPageServiceImpl::class.java)

    }
}
