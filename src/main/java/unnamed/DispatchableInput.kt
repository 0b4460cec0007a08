package unnamed

/**
 * Tracks, for each direction separately, whether a start has been dispatched. Every start, send,
 * finish and cancel call needs the dispatcher set, otherwise error() throws IllegalStateException.
 */
abstract class DispatchableInput {

    /**
     * Must be non-null before any start, send, finish or cancel call.
     */
    var dispatcher: Dispatcher? = null

    // Direction passed to the dispatcher: -1 for backward, 1 for forward.
    private var backwardDispatched = false

    /**
     * Finishes backward processing.
     *
     * If the backward event has not been dispatched as started yet, its start is dispatched first.
     */
    @MainThreadOnly
    fun finishBackward() {
        dispatcher?.run {
            if (!backwardDispatched) {
                /**
                 * The backward event finishes without having been dispatched, so its start is
                 * dispatched first.
                 */
                dispatchOnStarted(this@DispatchableInput, -1, null)
            }
            dispatchOnCompleted(this@DispatchableInput, -1)
            // Resetting the flag lets the next gesture dispatch a fresh start.
            backwardDispatched = false
        } ?: error("This input is not added to any dispatcher.")
    }

    /**
     * Cancels backward processing.
     *
     * If the backward event has not been dispatched as started yet, its start is dispatched first.
     */
    @MainThreadOnly
    fun cancelBackward() {
        dispatcher?.run {
            if (!backwardDispatched) {
                /**
                 * The backward event is cancelled without having been dispatched, so its start is
                 * dispatched first.
                 */
                dispatchOnStarted(this@DispatchableInput, -1, null)
            }
            dispatchOnCancelled(this@DispatchableInput, -1)
            backwardDispatched = false
        } ?: error("This input is not added to any dispatcher.")
    }

    /**
     * Updates progress for an ongoing backward event. Does nothing unless the backward event
     * has been started.
     *
     * @param event the latest back event.
     */
    @MainThreadOnly
    fun sendBackward(event: NavigationEvent2) {
        dispatcher?.run {
            // Progress that arrives before a start is dropped silently, not queued.
            if (backwardDispatched) {
                dispatchOnProgressed(
                    this@DispatchableInput,
                    -1,
                    event
                )
            }
        } ?: error("This input is not added to any dispatcher.")
    }

    /**
     * Start backward input processing. Does nothing if it has already been started.
     *
     * @param event the first back event
     */
    @MainThreadOnly
    fun startBackward(event: NavigationEvent2) {
        dispatcher?.run {
            // A repeated start is ignored, so the first event stays the one the dispatcher saw.
            if (!backwardDispatched) {
                dispatchOnStarted(this@DispatchableInput, -1, event)
                backwardDispatched = true
            }
        } ?: error("This input is not added to any dispatcher.")
    }

    /**
     * Independent of the backward flag, so a backward and a forward event can both be active at
     * once.
     */
    private var forwardDispatched = false
    /**
     * Finishes forward processing.
     *
     * If the forward event has not been dispatched as started yet, its start is dispatched first.
     */
    @MainThreadOnly
    fun finishForward() {
        dispatcher?.run {
            if (!forwardDispatched) {
                /**
                 * The forward event finishes without having been dispatched, so its start is
                 * dispatched first.
                 */
                dispatchOnStarted(this@DispatchableInput, 1, null)
            }
            // Completion always follows a start for the same direction, even when startForward was
            // never called.
            dispatchOnCompleted(this@DispatchableInput, 1)
            forwardDispatched = false
        } ?: error("This input is not added to any dispatcher.")
    }

    /**
     * Cancels forward processing.
     *
     * If the forward event has not been dispatched as started yet, its start is dispatched first.
     */
    @MainThreadOnly
    fun cancelForward() {
        dispatcher?.run {
            if (!forwardDispatched) {
                /**
                 * The forward event is cancelled without having been dispatched, so its start is
                 * dispatched first.
                 */
                dispatchOnStarted(this@DispatchableInput, 1, null)
            }
            dispatchOnCancelled(this@DispatchableInput, 1)
            forwardDispatched = false
        } ?: error("This input is not added to any dispatcher.")
    }

    /**
     * Updates progress for an ongoing forward event. Does nothing unless the forward event
     * has been started.
     *
     * @param event the latest forward event.
     */
    @MainThreadOnly
    fun sendForward(event: NavigationEvent2) {
        dispatcher?.run {
            if (forwardDispatched) {
                dispatchOnProgressed(
                    this@DispatchableInput,
                    1,
                    event
                )
            }
        } ?: error("This input is not added to any dispatcher.")
    }

    /**
     * Start forward input processing. Does nothing if it has already been started.
     *
     * @param event the first forward event
     */
    @MainThreadOnly
    fun startForward(event: NavigationEvent2) {
        dispatcher?.run {
            if (!forwardDispatched) {
                dispatchOnStarted(this@DispatchableInput, 1, event)
                forwardDispatched = true
            }
        } ?: error("This input is not added to any dispatcher.")
    }

    @MainThreadOnly
    fun attachDispatcher(dispatcher: Dispatcher) {
        // Only forwards to the overridable hook and does not assign the dispatcher property.
        onAttached(dispatcher)
    }

    @MainThreadOnly
    fun dispatchEnabledChanged(hasEnabledHandlers: Boolean) {
        onEnabledChanged(hasEnabledHandlers)
    }

    @MainThreadOnly
    fun dispatchHistory(history: NavigationEventHistory) {
        onHistory(history)
    }

    @MainThreadOnly
    fun dispatchCleared() {
        onCleared()
    }

    /**
     * The hooks default to no-ops, so a subclass overrides only the notifications it needs.
     */
    @Routable
    @MainThreadOnly
    open fun onAttached(dispatcher: Dispatcher) {}
    @Routable
    @MainThreadOnly
    open fun onEnabledChanged(hasEnabledHandlers: Boolean) {}
    @Routable
    @MainThreadOnly
    open fun onHistory(history: NavigationEventHistory) {}
    @Routable
    @MainThreadOnly
    open fun onCleared() {}
}
