/*
 * Looks up the district for a latitude and longitude through the remote service and publishes the
 * outcome as an AddressTaskResult. start maps the response to Success together with the caller's
 * action, to Idle when the returned region differs from the selected one, to Dismissed when no
 * usable region comes back, or to Error. observe routes each outcome through handleResult to one
 * callback, with Idle going to onCrossBorder and Dismissed to onQueryFailed, then calls onFinished
 * and sets the result to Cancelled, which acts as the resting value.
 */
package com.fd.mod.address.task

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fd.lib.task.SimpleTask
import com.fd.mod.address.AddressApiService
import com.fd.mod.address.model.LocationDistrictQueryParam
import com.brimeto.android.di.service.client.ServiceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationDistrictQueryTask(scope: CoroutineScope) : SimpleTask<AddressTaskResult>(scope) {

    companion object {
        /**
         * Exposes the task's observable result holder so code outside the class can read or
         * observe it directly.
         */
        fun stateOf(
            task: LocationDistrictQueryTask
        ) =
            task.mutableResult

        /**
         * Publishes an exception as an Error outcome; start's error handler sends failures from
         * the query here.
         */
        fun reportError(task: LocationDistrictQueryTask, e: Exception) {
            task.mutableResult.value = AddressTaskResult.Error(e)
        }

        @JvmStatic
        fun handleResult(
            onSuccess: (AddressTaskResult.Success) -> Unit,
            onQueryFailed: () -> Unit,
            onCrossBorder: () -> Unit,
            onError: (Any?) -> Unit,
            onFinished: () -> Unit,
            task: LocationDistrictQueryTask,
            it: AddressTaskResult
        ) {
            // Cancelled is the resting value and fires nothing, while Idle in this task signals a
            // region mismatch.
            when (it) {
                AddressTaskResult.Cancelled -> {
                }

                is AddressTaskResult.Success -> {
                    onSuccess(it)
                }

                AddressTaskResult.Dismissed -> {
                    onQueryFailed()
                }

                AddressTaskResult.Idle -> {
                    onCrossBorder()
                }

                is AddressTaskResult.Error -> {
                    onError.invoke(it.e)
                }
            }
            // The identity check skips the reset for Cancelled only; any other outcome is finished
            // and replaced by Cancelled so it is not replayed to the observer.
            if (it !== AddressTaskResult.Cancelled) {
                onFinished()
                task.mutableResult.setValue(AddressTaskResult.Cancelled)
            }
        }
    }

    /**
     * Each call adds another observer around a new lambda, so calling it twice runs every callback
     * twice per outcome.
     */
    fun observe(
        owner: LifecycleOwner,
        onSuccess: (AddressTaskResult.Success) -> Unit,
        onQueryFailed: () -> Unit,
        onCrossBorder: () -> Unit,
        onError: (Any?) -> Unit,
        onFinished: () -> Unit,
    ) {
        mutableResult.observe(owner, ObserverAdapter {
            handleResult(
                onSuccess, onQueryFailed, onCrossBorder, onError, onFinished, this@LocationDistrictQueryTask,
                it
            )
        })
    }

    /**
     * @param action 随成功结果一并返回的动作标识
     */
    fun start(lat: Double, lng: Double, fromCheckout: Boolean, selectedRegion: String?,action:String) {
        // The first block runs the query, and eFun turns an exception it throws into an Error
        // outcome.
        launch(
            {
                // The request is built from start's arguments, and only this call runs on the IO
                // dispatcher.
                val response = withContext(Dispatchers.IO) {
                    ServiceProvider.createService(AddressApiService::class.java)
                        .locationDistrictQuery(
                            LocationDistrictQueryParam(lat, lng, fromCheckout, selectedRegion)
                        )
                }
                // A non-success status yields Error holding the server message rather than an
                // exception.
                if (!response.isStatusSuccess) {
                    mutableResult.value = AddressTaskResult.Error(response.message)
                    return@launch
                }

                val result = response.data

                // With region "US", selectedRegion "us" gives Success, while null or "CA" gives
                // Idle; a missing body or an empty region gives Dismissed.
                if (result != null && !result.region.isNullOrEmpty()) {
                    if (result.region.equals(selectedRegion, ignoreCase = true)) {
                        // The stored coordinates are the query inputs, so lat 1.5 is written as
                        // "1.5".
                        result.latitude = lat.toString()
                        result.longitude = lng.toString()
                        mutableResult.value = AddressTaskResult.Success(result,action)
                        return@launch
                    }
                    mutableResult.value = AddressTaskResult.Idle
                    return@launch
                }
                mutableResult.value = AddressTaskResult.Dismissed
            },
            eFun = {
                reportError(this, it)
            }
        )
    }

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same function
     * instance compare equal.
     */
    class ObserverAdapter(private val function: (AddressTaskResult) -> Unit) :
        Observer<AddressTaskResult> {
        override fun onChanged(t: AddressTaskResult) {
            this.function(t)
        }

        override fun equals(other: Any?): Boolean {
            return if (other is ObserverAdapter) {
                function == other.function
            } else false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

    }
}
