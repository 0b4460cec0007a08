/*
 * Base view model whose launch helper starts a coroutine in the view model's scope. It first calls
 * the optional callback's onStart, then runs the block on the IO dispatcher, logging any Exception
 * and reporting it through onError.
 */
package com.brimeto.android.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Logger4
import unnamed.ViewModelScopeUtils

open class SimpleViewModel : ViewModel() {

    /** The view model's own scope (lifecycle's viewModelScope), which the subclasses launch in. */
    val viewModelScope: CoroutineScope
        get() = ViewModelScopeUtils.getViewModelScope(this)

    fun <T> launch(callback: SimpleCallback<T>?, block: suspend CoroutineScope.() -> Unit) {
        ViewModelScopeUtils.getViewModelScope(this).launch {
            callback?.onStart()
            // onStart runs before this switch, so only the block and its error handling run on IO.
            withContext(Dispatchers.IO) {
                try {
                    block.invoke(this)
                } catch (e: Exception) {
                    Logger4.e("baseViewModel", "catch", e)
                    callback?.onError("Error");
                }
            }
        }
    }
}
