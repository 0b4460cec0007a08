package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A value that screens send to whoever observes it, from any thread; an observer consumes a value
 * by setting it back to null.
 */
class ValueChannel<T> : MutableLiveData<T?>() {
    fun send(value: T) = postValue(value)

    fun dispatch(value: T) = postValue(value)

    fun report(value: T) = postValue(value)
}
