/*
 * Fetches two resource blocks in one batched request and publishes each one, parsed into its own
 * type, through a separate LiveData, then records when the load finished. refresh and
 * getZebraResource start the same work, and each call cancels the previous job so only the newest
 * load can post results. The network call runs on Dispatchers.IO, Gson parsing runs on
 * Dispatchers.Default, and lastUpdateTime is written only after both data values have been posted.
 */
package com.brimeto.android.ui.home

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.wall.FlexIndexCateSonCate
import com.brimeto.android.model.wall.FlexIndexResourceGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.ViewModelScopeUtils

class ExpressViewModel : ViewModel() {
    private var job: Job? = null
    val lastUpdateTime = MutableLiveData<Long>(null)
    val cateSonCateData = MutableLiveData<ZebraData<Any, FlexIndexCateSonCate>>(null)
    val resourceGroupData = MutableLiveData<ZebraData<Any, FlexIndexResourceGroup>>(null)

    fun refresh() {
        getZebraResource()
    }

    fun getZebraResource() {
        // Cancelling first stops an older, slower response from overwriting data from a newer
        // request.
        job?.cancel()
        job = ViewModelScopeUtils.getViewModelScope(this).launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    // Both keys go in one comma-separated pids value, such as "124410,124411", and
                    // the response map is keyed by the same strings.
                    ServiceProvider.createService(HomeApi::class.java).getZebraResource(
                        pids = listOf(
                            CATE_SON_CATE_KEY,
                            RESOURCE_GROUP_KEY
                        ).joinToString(",")
                    )
                }
                // On a failed status nothing is posted and lastUpdateTime keeps its old value.
                if (!res.isStatusSuccess) return@launch
                withContext(Dispatchers.Default) {
                    val gson = Gson()
                    // postValue is used because this block runs off the main thread, and a missing
                    // key posts null, which clears that LiveData.
                    cateSonCateData.postValue(res.data?.get(CATE_SON_CATE_KEY)?.run {
                        gson.fromJson(
                            this,
                            object :
                                TypeToken<ZebraData<Any, FlexIndexCateSonCate>>() {}.type
                        )
                    })
                    resourceGroupData.postValue(res.data?.get(RESOURCE_GROUP_KEY)?.run {
                        gson.fromJson(
                            this,
                            object :
                                TypeToken<ZebraData<Any, FlexIndexResourceGroup>>() {}.type
                        )
                    })
                }
                delay(30)
                lastUpdateTime.value = System.currentTimeMillis()
            } catch (e: CancellationException) {
                // cancellation is silently ignored
            } catch (e: Exception) {
                // Network and parse errors are only logged, and a value posted before the failure
                // keeps its new contents.
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Each key is used both as a requested pid and as the lookup key into the response map.
         */
        private const val CATE_SON_CATE_KEY = "124410"
        private const val RESOURCE_GROUP_KEY = "124411"
    }
}
