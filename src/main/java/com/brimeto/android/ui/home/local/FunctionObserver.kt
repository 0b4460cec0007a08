/*
 * Adapts a lambda into a ValueObserver: onChanged passes each value to it, and equality and
 * hashing follow the wrapped lambda.
 */
package com.brimeto.android.ui.home.local

import kotlin.jvm.internal.FunctionAdapter

import unnamed.ValueObserver

class FunctionObserver<T>(private val function: (T) -> Unit) : ValueObserver<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Any other FunctionAdapter observer that wraps the same lambda instance compares equal to
        // this one.
        return if (other is ValueObserver<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
