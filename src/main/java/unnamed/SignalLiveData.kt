package unnamed

import androidx.lifecycle.MutableLiveData

/** A LiveData that carries no value: trigger() tells its observers (e.g. MediatorLiveData sources) to rebuild. */
class SignalLiveData : MutableLiveData<Unit>() {
    fun trigger() {
        value = Unit
    }
}
