/*
 * Helpers that tune an ApiCallLiveData receiver and return it unchanged, plus switch-style sources
 * that follow whichever inner LiveData the latest trigger value selects.
 */
package unnamed


import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData

/**
 * Sets retryEnabled on an ApiCallLiveData receiver to autoCancel; any other LiveData is returned
 * untouched.
 */
fun <T> LiveData<T>.setAutoCancel(autoCancel: Boolean = true): LiveData<T> {
    (this as? ApiCallLiveData<*, *>)?.retryEnabled = autoCancel
    return this
}

fun <T> LiveData<T>.cancelOnSignal(cancelSignal: TaggedLiveData): LiveData<T> {
    (this as? ApiCallLiveData<*, *>)?.cancelOnSignal(cancelSignal)
    return this
}

/**
 * 根据 transform 产生的 inner live data 会被加入 MediatorLiveData 中
 * 每次 transform 的返回与上次不同时，则会移除上次的 source（如果上次是 ApiCallLiveData，则会取消请求），然后添加本次的
 * 当外部 source 变化时，只有返回的 inner live data 也变化时，才会取消上次请求
 */
fun <T, Y> LiveData<T>.switchMap(transform: Function1<T, LiveData<Y>>): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    result.addSource(this, object : ValueObserver<T> {
        var source: LiveData<Y>? = null
        override fun onChanged(x: T) {
            val newLiveData: LiveData<Y> = transform(x)
            // Compared by identity: if transform returns the same LiveData for a new trigger
            // value, the attached source stays and its request keeps running.
            if (source !== newLiveData) {
                source?.let {
                    result.removeSource(it)
                    // The old source is detached before cancelling, so a value it emits while
                    // being cancelled no longer reaches result.
                    if (it is ApiCallLiveData<*, *>) {
                        it.cancelRequest()
                    }
                }
                source = newLiveData
                // Each value from the inner source is copied into result.
                source?.let { result.addSource(it, CallbackObserverDelegate { result.value = it }) }
            }
        }
    })
    return result
}

/**
 * 与 switchMap 同理，但结果并入已有的 MediatorLiveData：trigger 每次变化时由 transform 产生新的 source，
 * 与上次不同时移除上次的 source（若是 ApiCallLiveData 则取消请求），再加入本次的
 */
fun <T, Y> MediatorLiveData<Y>.addSwitchSource(trigger: LiveData<T>, transform: (T?) -> LiveData<Y>?) {
    var source: LiveData<Y>? = null
    // Unlike switchMap, transform may return null, which detaches and cancels the old source and
    // leaves none attached.
    addSource(trigger) { x ->
        val newLiveData = transform(x)
        if (source !== newLiveData) {
            source?.let {
                removeSource(it)
                if (it is ApiCallLiveData<*, *>) {
                    it.cancelRequest()
                }
            }
            source = newLiveData
            newLiveData?.let { addSource(it) { value = it } }
        }
    }
}

/**
 * Stores tag on an ApiCallLiveData receiver; other LiveData is returned unchanged.
 */
fun <T> LiveData<Resource<T>>.setTag(tag: String): LiveData<Resource<T>> {
    (this as? ApiCallLiveData<*, *>)?.tag = tag
    return this
}
