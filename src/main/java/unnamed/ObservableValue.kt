package unnamed

import androidx.lifecycle.MutableLiveData

/** A value that observers follow: androidx's MutableLiveData. */
typealias ObservableValue<T> = MutableLiveData<T>
