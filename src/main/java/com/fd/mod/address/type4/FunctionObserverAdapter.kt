/*
 * Wraps a lambda as a ValueObserver that forwards each value to it; equality and hash follow the
 * wrapped function.
 */
package com.fd.mod.address.type4

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

internal class FunctionObserverAdapter(private val function: (t: Any?) -> Unit) : ValueObserver<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter with an equal delegate counts as equal.
        if (other is ValueObserver<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
