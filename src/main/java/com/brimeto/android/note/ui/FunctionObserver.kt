/*
 * Wraps a plain function as a lifecycle Observer and a ValueObserver, forwarding each value to it.
 */
package com.brimeto.android.note.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

/**
 * Adapts a function to [ValueObserver]; observers wrapping the same function are equal.
 */
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, ValueObserver<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Compares delegates with any Observer that is also a FunctionAdapter, not only other
     * FunctionObserver instances.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == other.functionDelegate
        else false

    /**
     * Hashes the delegate, matching equals.
     */
    override fun hashCode(): Int =
        functionDelegate.hashCode()
}
