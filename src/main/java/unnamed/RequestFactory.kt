package unnamed

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.home.SaraHomeCategory
import com.brimeto.android.ui.home.HomeApi

/** The home's requests, as tasks that deliver to the screen that attaches to them. */
object RequestFactory {

    /** The zebra resource that lists the home's category tabs. */
    const val HOME_CATEGORY_PID = 124390

    /** The home's category tabs; a failed status or an empty list is delivered as an error. */
    fun homeCategoryTask(): LifecycleAwareTask<List<SaraHomeCategory>> = LifecycleAwareTask { task ->
        val res = ServiceProvider.createService(HomeApi::class.java).getSaraHomeCategoryList(HOME_CATEGORY_PID)
        val list = res.data?.list
        if (res.isStatusSuccess && !list.isNullOrEmpty()) task.postError(list) else task.postValue(res.code)
    }
}
