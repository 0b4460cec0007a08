package unnamed

import androidx.lifecycle.MutableLiveData

/** A MutableLiveData for a piece of view state, empty or with a first value. */
open class StateLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)
}
