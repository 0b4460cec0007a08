/*
 * Wraps a one-argument function as a ValueObserver, and ties equality and hashing to that
 * function, not to the wrapper.
 */
package com.brimeto.android.ui.common

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

class FunctionObserver(private val function: Function1<Any?, Unit>) : ValueObserver<Any?>,
    FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate() = function

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter can match, as long as its delegate equals
        // this one's.
        if (other is ValueObserver<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * This matches equals, so equal wrappers hash alike.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
