package com.brimeto.android.ui.category

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

// Wraps a function as an observer; two wrappers are equal when they wrap equal functions.
class FunctionObserverAdapter(val block: (Any?) -> Unit) : ValueObserver<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = block

    override fun onChanged(o: Any?) {
        block.invoke(o)
    }

    /**
     * Equal to any wrapper of an equal function, so a fresh wrapper matches one registered
     * earlier.
     */
    override fun equals(other: Any?): Boolean =
        other is ValueObserver<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashed by the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
