/*
 * Re-publishes a call's Resource LiveData through a MediatorLiveData. Each value is stamped with
 * the tag and set on the main-thread executor. The source is followed only until a value arrives
 * whose status is not LOADING, and values equal to the current one are skipped. The init block
 * runs after result is initialized, so observeSource can use it.
 */
package unnamed

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.drabebex.android.base.netclient.repository.Status

class NetworkResultLiveData<ResultType> @MainThread constructor(
    val appExecutors: TaskExecutors,
    val callLiveData: LiveData<Resource<ResultType>>,
    val tag: String = "internal_not_set"
) {
    private val result = MediatorLiveData<Resource<ResultType>>()

    fun asLiveData(): LiveData<Resource<ResultType>> = result

    @MainThread
    private fun setNewValue(newValue: Resource<ResultType>?) {
        // Compares with equals, so repeated equal values do not notify observers again.
        if (result.value != newValue) result.setValue(newValue)
    }

    // Follows the call until it leaves LOADING, then publishes each value tagged on the main thread
    private fun observeSource() {
        result.addSource(callLiveData) {
            newValue ->
                if (newValue?.status != Status.LOADING) {
                    // A null value also detaches, because its status reads as null, which is not
                    // LOADING.
                    result.removeSource(callLiveData)
                }
                appExecutors.mainThread.execute {
                    if (newValue != null) {
                        newValue.tag = tag
                        setNewValue(newValue)
                    } else {
                        setNewValue(newValue)
                    }
                }
        }
    }

    fun cancelSource() {
        // Has an effect only when the call is an ApiCallLiveData. Other LiveData are left running.
        if (callLiveData is ApiCallLiveData<*, *>) {
            callLiveData.cancelRequest()
        }
    }

    init {
        try {
            if (callLiveData is ApiCallLiveData<*, *>) {
                // The tag is copied to the call before observing starts.
                callLiveData.tag = tag
            }
            observeSource()
        } catch (e: Exception) {
            Log.e("Network", "NetworkException", e)
        }
    }

    companion object {

        @JvmStatic
        fun <ResultType> wrap(callLiveData: LiveData<Resource<ResultType>>): LiveData<Resource<ResultType>> {
            // Uses the default tag.
            return NetworkResultLiveData(TaskExecutors(), callLiveData).asLiveData()
        }

        @JvmStatic
        fun <ResultType> wrapWithTag(
            callLiveData: LiveData<Resource<ResultType>>,
            tag: String = "internal_not_set"
        ): LiveData<Resource<ResultType>> {
            return NetworkResultLiveData(TaskExecutors(), callLiveData, tag).asLiveData()
        }
    }
}
