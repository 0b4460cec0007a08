package com.brimeto.ordercomment

import kotlin.jvm.internal.FunctionAdapter

import unnamed.ValueObserver

/**
 * Observer that forwards each value to the wrapped function; equality and hash follow that function.
 */
public class FunctionObserver(val function: (Any?) -> Any?) : ValueObserver<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Another instance is equal only if it is both an observer and a function adapter wrapping
        // an equal function; hashCode agrees.
        return if (other is ValueObserver<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
