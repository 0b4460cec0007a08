package unnamed

import java.util.NoSuchElementException

/**
 * A sequence that supports a stateful iteration where each next value is calculated based on the previous value.
 */
internal class GeneratedSequence<T : Any>(
    private val initialValueProvider: () -> T?,
    private val nextValueProvider: (T) -> T?
) : Sequence<T> {

    /**
     * Each iterator starts from Initial, so every iteration calls initialValueProvider again.
     */
    override fun iterator(): Iterator<T> = GeneratedIterator()

    private inner class GeneratedIterator : Iterator<T> {
        private var state = State.Initial
        private var currentValue: T? = null

        override fun hasNext(): Boolean {
            // Values are computed lazily. Neither hasNext nor next calls a provider until the
            // previous value has been consumed.
            if (state.requiresStateUpdate) {
                updateState()
            }

            return state == State.Idle
        }

        override fun next(): T {
            if (state.requiresStateUpdate) {
                updateState()
            }

            // Complete has requiresStateUpdate false, so once a provider returns null, neither
            // provider is called again.
            if (state == State.Complete) {
                throw NoSuchElementException()
            }
            val result = currentValue!!
            state = State.RequiresStateUpdate

            return result
        }

        /**
         * Computes the next value and updates the state of this iterator:
         * - "idle" means there is a value to be retrieved.
         * - "complete" means there is no next value and it's a terminal state.
         */
        private fun updateState() {
            currentValue = if (state.isInitial) {
                val value = initialValueProvider()
                currentValue = value
                value
            } else {
                // Only reached after an Idle state, so currentValue holds the value last returned.
                nextValueProvider(currentValue!!)
            }
            state = if (currentValue == null) {
                State.Complete
            } else {
                State.Idle
            }
        }
    }
}

private enum class State(val requiresStateUpdate: Boolean) {
    Idle(false),
    Complete(false),
    RequiresStateUpdate(true),
    Initial(true)
}

private val State.isInitial get() = this == State.Initial
