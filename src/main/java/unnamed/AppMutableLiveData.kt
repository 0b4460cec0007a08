package unnamed

import androidx.lifecycle.MutableLiveData

/** MutableLiveData under the name the view models and bindings use. */
open class AppMutableLiveData<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)
}
