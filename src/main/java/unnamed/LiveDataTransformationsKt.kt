/*
 * Provides distinctUntilChanged, map and switchMap for LiveData, each built by adding the source
 * to a MediatorLiveData that republishes derived values. The lambda versions seed the result with
 * the source's current value when the source is initialized, so observers get a value at once. The
 * hidden overloads taking arch Function start empty. Sources are only followed while the mediator
 * itself is observed.
 */
package unnamed


import androidx.arch.core.util.Function
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import kotlin.DeprecationLevel

@Suggest
@DeprecatedAnnotation2
@JvmName("distinctUntilChanged")
fun <X> LiveData<X>.distinctUntilChanged(): LiveData<X>{
    // If the source already holds a value, the output is seeded with it and firstTime is cleared,
    // so a later equal value is dropped. If not, the first emission always passes, even null.
    var firstTime = true
    val outputLiveData = if (isInitialized) {
        firstTime = false
        MediatorLiveData<X>(value as X)
    } else MediatorLiveData<X>()

    val observer: (X) -> Unit = onChanged@{ newValue ->
        val previousValue = outputLiveData.value
        // Passes null to non-null and any value not equal to the previous one, including non-null
        // to null. Only repeats are dropped. Source values 1, 1, 2 give the output 1, 2.
        if (firstTime || (previousValue == null && newValue != null) ||
            (previousValue != null && newValue != previousValue)) {
            firstTime = false
            outputLiveData.value = newValue
        }
    }
    outputLiveData.addSource(this, observer)
    return outputLiveData
}

@Suggest
@DeprecatedAnnotation2
@Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Use kotlin functions, instead of outdated arch core Functions"
)
@JvmName("map")
fun <X, Y> LiveData<X>.map(mapFunction: Function<X, Y>): LiveData<Y> {
    val outLiveData = MediatorLiveData<Y>()
    val observer: (X) -> Unit = onChanged@{
        val out = mapFunction.apply(it)
        outLiveData.value = out
    }
    outLiveData.addSource(this, observer)
    return outLiveData
}

@Suggest
@DeprecatedAnnotation2
@JvmName("map")
fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> {
    // transform runs here at call time. The source's current value is delivered again once the
    // result becomes active, so transform can run on it a second time.
    val initialData = if (isInitialized) {
        MediatorLiveData(transform(value as X))
    } else MediatorLiveData()

    val observer: (X) -> Unit = { newValue ->
        initialData.value = transform(newValue)
    }
    initialData.addSource(this, observer)

    return initialData
}

@Suggest
@DeprecatedAnnotation2
@Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Use kotlin functions, instead of outdated arch core Functions"
)
@JvmName("switchMap")
fun <X, Y> LiveData<X>.switchMap(
    switchMapFunction: Function<X, LiveData<Y>>
): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    result.addSource(this, object : ValueObserver<X> {
        // Kept on the observer object so that each change can detach the previously followed
        // LiveData.
        var mSource: LiveData<Y>? = null

        override fun onChanged(newValue: X) {
            val newLiveData: LiveData<Y> = switchMapFunction.apply(newValue)
            // The same instance is kept subscribed rather than removed and added again.
            if (mSource === newLiveData) {
                return
            }
            if (mSource != null) {
                result.removeSource(mSource!!)
            }
            mSource = newLiveData
            if (mSource != null) {
                result.addSource(mSource!!) { y -> result.value = y }
            }
        }
    })
    return result
}


@Suggest
@DeprecatedAnnotation2
@JvmName("switchMap")
fun <X, Y> LiveData<X>.switchMap(transform: (X) -> LiveData<Y>?): LiveData<Y> {
    // The seed only copies the initial source's value. The subscription is made on the first
    // delivery, which calls transform again.
    var currentSwitchSource: LiveData<Y>? = null
    val initialSource = if (isInitialized) transform(value as X) else null
    val result = if (initialSource != null && initialSource.isInitialized) {
        MediatorLiveData<Y>(initialSource.value as Y)
    } else MediatorLiveData<Y>()

    var observer: (X) -> Unit = { newValue ->
        val liveData: LiveData<Y>? = transform(newValue)

        if (currentSwitchSource !== liveData) {

            if (currentSwitchSource != null) {
                result.removeSource(currentSwitchSource!!)
            }

            currentSwitchSource = liveData

            // When transform returns null, the old source is detached and the result keeps its
            // last value.
            if (liveData != null) {
                result.addSource(liveData) { y -> result.value = y }
            }
        }
    }

    result.addSource(this, observer)
    return result
}
