/*
 * Runs a remote address match off the main thread and publishes the outcome as an
 * AddressQueryResult on the task's observable result. start sends the query and turns the response
 * into Success, CrossBorder, NotFound or Error, depending on the response status and on how the
 * returned region compares with the selected one. observe wraps the caller's callbacks so that
 * handleResult routes each outcome to one of them, then calls onFinished and puts the result back
 * to Idle so it is not delivered again.
 */
package com.fd.mod.address.task

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fd.lib.task.SimpleTask
import com.fd.mod.address.AddressApiService
import com.fd.mod.address.model.GoogleAddressMatchParam
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.trade.model.address.Address
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoogleAddressMatchTask(scope: CoroutineScope) : SimpleTask<AddressQueryResult>(scope) {

    companion object {
        /**
         * Exposes the task's observable result holder so code outside the class can read or
         * observe it directly.
         */
        fun stateOf(
            task: GoogleAddressMatchTask
        ) =
            task.mutableResult

        /**
         * Publishes an exception as an Error outcome; start's error handler sends failures from
         * the query here.
         */
        fun reportError(task: GoogleAddressMatchTask, e: Exception) {
            task.mutableResult.value = AddressQueryResult.Error(e)
        }

        @JvmStatic
        fun handleResult(
            onSuccess: (Address) -> Unit,
            onQueryFailed: () -> Unit,
            onCrossBorder: () -> Unit,
            onError: (Any?) -> Unit,
            onFinished: () -> Unit,
            task: GoogleAddressMatchTask,
            it: AddressQueryResult
        ) {
            // Idle fires no callback, so the reset written below is not handled as an outcome.
            when (it) {
                AddressQueryResult.Idle -> {
                }

                is AddressQueryResult.Success -> {
                    onSuccess(it.address)
                }

                AddressQueryResult.NotFound -> {
                    onQueryFailed()
                }

                AddressQueryResult.CrossBorder -> {
                    onCrossBorder()
                }

                is AddressQueryResult.Error -> {
                    onError.invoke(it.e)
                }

            }
            // Resetting to Idle after a real outcome keeps a handled result from being replayed,
            // for example when the lifecycle owner becomes active again; the Idle value this sets
            // reaches the observer too and stops at this check.
            if (it != AddressQueryResult.Idle) {
                onFinished()
                task.mutableResult.setValue(AddressQueryResult.Idle)
            }
        }
    }

    /**
     * Each call adds another observer around a new lambda, so calling it twice runs every callback
     * twice per outcome.
     */
    fun observe(
        owner: LifecycleOwner,
        onSuccess: (Address) -> Unit,
        onQueryFailed: () -> Unit,
        onCrossBorder: () -> Unit,
        onError: (Any?) -> Unit,
        onFinished: () -> Unit,
    ) {
        mutableResult.observe(owner, ObserverAdapter {
            handleResult(
                onSuccess, onQueryFailed, onCrossBorder, onError, onFinished,
                this@GoogleAddressMatchTask,
                it
            )
        })
    }

    /**
     * @param latLng 已知经纬度（非必传）
     */
    fun start(
        param: GoogleAddressMatchParam,
        latLng: LatLng?,
        selectedRegion: String?,
    ) {
        // The first block runs the query, and eFun turns an exception it throws into an Error
        // outcome.
        launch(
            {
                // Only the service call runs on the IO dispatcher; the branches after it resume in
                // the scope's own context.
                val response = withContext(Dispatchers.IO) {
                    ServiceProvider.createService(AddressApiService::class.java)
                        .googleAddressMatch(param)
                }
                // A non-success status yields Error holding the server message rather than an
                // exception.
                if (!response.isStatusSuccess) {
                    mutableResult.value = AddressQueryResult.Error(response.message)
                    return@launch
                }

                val result = response.data

                // A missing body or an empty region counts as no match. With region "US",
                // selectedRegion "us" gives Success, while selectedRegion null or "CA" gives
                // CrossBorder.
                if (result != null && !result.region.isNullOrEmpty()) {
                    if (result.region.equals(selectedRegion, ignoreCase = true)) {
                        // Coordinates come from latLng, not from the response; when latLng is null
                        // both are written as "0.0".
                        result.latitude = (latLng?.latitude ?: 0.0).toString()
                        result.longitude = (latLng?.longitude ?: 0.0).toString()
                        mutableResult.value = AddressQueryResult.Success(result)
                        return@launch
                    }
                    mutableResult.value = AddressQueryResult.CrossBorder
                    return@launch
                }
                mutableResult.value = AddressQueryResult.NotFound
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
    class ObserverAdapter(private val function: (AddressQueryResult) -> Unit) :
        Observer<AddressQueryResult> {
        override fun onChanged(t: AddressQueryResult) {
            this.function(t)
        }

        override fun equals(other: Any?): Boolean {
            return if (other is GoogleAddressMatchTask.ObserverAdapter) {
                function == other.function
            } else false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

    }
}
