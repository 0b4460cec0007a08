package unnamed

class SingletonAccessor {
    fun getInstance(): EventBus {
        // Check and assignment share one lock, so concurrent callers on the same accessor get one
        // instance.
        return synchronized(this) {
            EventBus.instance ?: EventBus(MutableStateFlow2()).also { EventBus.instance = it }
        }
    }
}
