package com.brimeto.android.note.ui

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

/**
 * Adapts a function to [ValueObserver]; observers wrapping the same function are equal.
 */
class FunctionObserver(private val function: (data: Any?) -> Unit): ValueObserver<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(data: Any?) {
        function.invoke(data)
    }

    /**
     * Matches any FunctionAdapter observer that wraps the same function, so a fresh wrapper can
     * remove an earlier one.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ValueObserver<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    /**
     * Hashes the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
