package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * A state value (over kotlinx MutableStateFlow) that callers read and set, watch as a Flow, and
 * whose listeners get each value set.
 */
class MutableStateFlow2<T>(initial: T) : StateHolder3<T> {
    private val flow = MutableStateFlow(initial)
    private val listeners = CopyOnWriteArrayList<DataConsumer<T>>()

    override var value: T
        get() = flow.value
        set(value) {
            flow.value = value
            listeners.forEach { it.accept(value) }
        }

    /** Runs block now if the state is blockValue, else once it becomes blockValue. */
    override fun runWithValue(blockValue: T, block: () -> Any?) {
        if (value == blockValue) {
            block()
            return
        }
        addListener(object : DataConsumer<T> {
            override fun accept(value: T) {
                if (value == blockValue) {
                    removeListener(this)
                    block()
                }
            }
        })
    }

    /** As runWithValue, waiting in scope. */
    override fun runInScope(scope: CoroutineScope, blockValue: T, block: () -> Any?) {
        scope.launch {
            flow.first { it == blockValue }
            block()
        }
    }

    override fun addListener(listener: DataConsumer<T>) {
        listeners.add(listener)
    }

    override fun removeListener(listener: DataConsumer<T>) {
        listeners.remove(listener)
    }

    fun removeObserver(listener: DataConsumer<T>) = removeListener(listener)

    override fun release() {
        listeners.clear()
    }

    override fun asFlow(): Flow<T> = flow
}
