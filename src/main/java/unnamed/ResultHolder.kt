/*
 * LiveData whose values are SingleEvent wrappers around results of type T.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class ResultHolder<T> : MutableLiveData<SingleEvent<T>>()
