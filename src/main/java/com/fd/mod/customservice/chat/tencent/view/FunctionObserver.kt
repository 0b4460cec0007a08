/*
 * Wraps a one-argument function as a ValueObserver that passes each changed value straight to that
 * function. It also exposes the function as its delegate, so equality and hashing depend only on
 * which function is wrapped.
 */
package com.fd.mod.customservice.chat.tencent.view

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

class FunctionObserver(private val function: Function1<Any?, Unit>) : ValueObserver<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two observers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        // An observer that is not also a FunctionAdapter never counts as equal, whatever it does.
        if (other is ValueObserver<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
