package unnamed

import androidx.lifecycle.LiveData
import io.objectbox.query.Query
import io.objectbox.reactive.DataSubscription

/** The results of an ObjectBox query, posted again each time the box changes while observed. */
class QueryLiveData<T>(private val query: Query<T>) : LiveData<List<T>>() {
    private var subscription: DataSubscription? = null

    override fun onActive() {
        if (subscription == null) {
            subscription = query.subscribe().observer { postValue(it) }
        }
    }

    override fun onInactive() {
        if (!hasObservers()) {
            subscription?.cancel()
            subscription = null
        }
    }
}
