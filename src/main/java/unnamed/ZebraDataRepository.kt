/*
 * Builds a task that requests data for ZEBRA_ID from HomeApi; with a successful status and
 * non-null data, the data goes to task.postError, while a failed status or null data leads to
 * task.postValue.
 */
package unnamed

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.home.YepHomeData
import com.brimeto.android.ui.home.HomeApi

object ZebraDataRepository {
    const val ZEBRA_ID = 124392
    fun zebraFlow(): LifecycleAwareTask<YepHomeData> {
        return LifecycleAwareTask { task ->
            val homeApi = ServiceProvider.createService(HomeApi::class.java)
            homeApi.getYepZebraData(ZEBRA_ID).let {
                if (!it.isStatusSuccess) return@let null
                val data = it.data as YepHomeData? ?: return@let null
                task.postError(data)
            } ?: task.postValue()
        }
    }

}
