/*
 * Wraps a plain function as a ValueObserver that calls it on each change; two such wrappers are
 * equal when their wrapped functions are equal, and the hash comes from that function.
 */
package com.brimeto.android.ui.comment.ui

import kotlin.jvm.internal.FunctionAdapter

class ChangeListenerAdapter<T>(  private val function: (T) -> Unit  ) : unnamed.ValueObserver<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function.invoke(t)
    }
    override fun equals(other: Any?): Boolean {
        if (other is unnamed.ValueObserver<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode() = function.hashCode()
}
