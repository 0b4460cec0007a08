/*
 * MediatorLiveData that follows whichever inner LiveData a mapping function last returned for a
 * trigger source, and forwards the inner values as its own. switchSourceWith registers the
 * trigger. Each trigger value goes through SwitchObserver, which detaches the previous inner
 * source, optionally cancels its request, and attaches the new one.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * 替换源LiveData专用, addSource and removeSource
 */
class SwitchMediator<T> : MediatorLiveData<T>() {

    var currentSource: LiveData<T>? = null

    fun <X> switchSource(source: LiveData<X>, switchMapFunction: (X) -> LiveData<T>) {
        switchSourceWith(source, switchMapFunction, true)
    }

    fun <X> switchSourceWith(
        source: LiveData<X>,
        switchMapFunction: (X) -> LiveData<T>,
        cancelPrevious: Boolean = true,
    ) {
        // Removing first lets the same trigger be registered again with a new mapper;
        // MediatorLiveData.addSource throws if the source is already added with a different
        // observer.
        removeSource(source)
        addSource(source, SwitchObserver<X, T>(switchMapFunction, this, cancelPrevious))

    }

    class SwitchObserver<X, T>(
        private val mapper: (X) -> LiveData<T>?,
        private val mediator: SwitchMediator<T>,
        private val cancelPrevious: Boolean,
    ) : Observer<X> {
        override fun onChanged(x: X) {

            var newLiveData: LiveData<T>? = mapper(x)
            // The same instance returned again keeps the existing subscription untouched.
            if (mediator.currentSource == newLiveData) {
                //一样的话不用处理
                return
            }

            if (mediator.currentSource != null) {
                mediator.removeSource(mediator.currentSource!!)
                if (cancelPrevious) {
                    // Only an ApiCallLiveData can be cancelled; other sources are just removed.
                    if (mediator.currentSource is ApiCallLiveData<*, *>) {
                        (mediator.currentSource as ApiCallLiveData<*, *>).cancelRequest()
                    }
                }
            }

            // A null mapping result leaves no inner source, so the mediator keeps its last value.
            mediator.currentSource = newLiveData

            if (mediator.currentSource != null) {
                mediator.addSource(mediator.currentSource!!) { value -> mediator.value = value }
            }
        }
    }

}
