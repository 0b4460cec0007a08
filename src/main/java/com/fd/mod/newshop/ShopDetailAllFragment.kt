package com.fd.mod.newshop

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.delay

class ShopDetailAllFragment {
    private suspend fun wallDelayFirst() {
        // If the calling scope is cancelled during this wait, the scroll never runs.
        delay(100L)
        scrollToTopOf(true)
    }

    private suspend fun wallDelaySecond() {
        delay(100L)
        scrollToTopOf(true)
    }

    class ShopDetailAllFragmentChangeObserver(private val function: (t: Any?) -> Unit) : Observer<Any?>,
        FunctionAdapter {
        override fun onChanged(t: Any?) {
            function(t)
        }

        @Suppress("EqualsOrHashCode")
        override fun equals(other: Any?): Boolean {
            // Equality follows the wrapped function, so a new wrapper around the same function
            // matches one already registered.
            return if (other is Observer<*> && other is FunctionAdapter) {
                functionDelegate == other.getFunctionDelegate()
            } else {
                false
            }
        }

        override fun getFunctionDelegate(): Function<*> = function
        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }
    }



    class ViewModelStoreProducer(private val fragment: Fragment) :
        () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            // Uses the activity's store, so the view model is shared with the activity and its
            // other fragments. Throws if the fragment is not attached.
            return fragment.requireActivity().viewModelStore
        }

    }

    class ViewModelExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Caller-supplied extras win. With no producer, the activity's defaults are used.
            return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        }

    }

    class ViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }

    }
}
