package com.brimeto.ordercomment.commentsuccess.ui

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

// Observer that forwards each value to the wrapped function; equal to any adapter wrapping the same function.
class ReviewSuccessObserver(private val function: (String?) -> Unit) : ValueObserver<String?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Both interfaces are required, so a plain ValueObserver never equals this one.
        return if (other is ValueObserver<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the function, matching equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: String?) {
        function.invoke(value)
    }
}
