package unnamed

import androidx.lifecycle.MediatorLiveData

/** MediatorLiveData under the name the view models and bindings use. */
open class AppMediatorLiveData<T> : MediatorLiveData<T>()
