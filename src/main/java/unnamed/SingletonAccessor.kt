package unnamed

class SingletonAccessor {
    fun getInstance(): EventBus {
        // Check and assignment share one class-wide lock, so concurrent callers on any accessor get one
        // instance.
        return synchronized(EventBus::class.java) {
            EventBus.instance ?: EventBus(MutableStateFlow2()).also { EventBus.instance = it }
        }
    }
}
