package com.brimeto.android.ui.comment.ui

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ResultMarker
import unnamed.ValueObserver

class ChangeListenerAdapter(private val function: Function1<Any?, Unit>) : ValueObserver, FunctionAdapter {
    override fun getFunctionDelegate(): ResultMarker<*> {
        return function
    }

    /**
     * Two adapters are equal when they wrap the same function, so a second wrapper around one
     * function counts as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ValueObserver && other is FunctionAdapter) {
            functionDelegate == (other as FunctionAdapter).functionDelegate
        } else false
    }

    /**
     * Kept consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
