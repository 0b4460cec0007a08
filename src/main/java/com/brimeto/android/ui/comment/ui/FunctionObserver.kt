package com.brimeto.android.ui.comment.ui

import kotlin.jvm.internal.FunctionAdapter
import unnamed.y9d

class FunctionObserver<T>(private val function: Function1<T, Unit>): y9d<T>, FunctionAdapter {
    override val functionDelegate get() = function

    /**
     * Equality and the hash follow only the wrapped function, so two wrappers of one function
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is y9d<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
    override fun onChanged(t: T) { function(t) }
}
