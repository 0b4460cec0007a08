/*
 * Wraps a lambda as a ValueObserver and forwards each change to it. Equality and hash follow the
 * wrapped function, so two wrappers of the same function instance are equal.
 */
package com.fd.mod.address.v3

import kotlin.jvm.internal.FunctionAdapter

import unnamed.ValueObserver

class FunctionObserver(private val function: (Any?)->Unit) : ValueObserver<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        // Any other observer that is also a FunctionAdapter is compared by its delegate as well.
        if (other is ValueObserver<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
