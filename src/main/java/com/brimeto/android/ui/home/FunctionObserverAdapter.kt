/*
 * Wraps a one-argument function as a ValueObserver that passes each changed value to it. Equality
 * and hash go by the wrapped function, so two adapters around one function compare equal.
 */
package com.brimeto.android.ui.home

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

class FunctionObserverAdapter(private val function: Function1<Any?, Unit>) : ValueObserver<Any?>, FunctionAdapter {
    override fun getFunctionDelegate() = function
    override fun equals(other: Any?) =
         (other is ValueObserver<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate)

    override fun hashCode() = functionDelegate.hashCode()
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
