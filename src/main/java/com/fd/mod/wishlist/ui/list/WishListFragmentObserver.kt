/*
 * Wraps a Kotlin function as a ValueObserver and passes each onChanged value to it. Equality and
 * hash code follow the wrapped function, so two wrappers of the same function compare equal.
 */
package com.fd.mod.wishlist.ui.list

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

class WishListFragmentObserver<T>(private val function: kotlin.jvm.functions.Function1<T, kotlin.Unit>) : ValueObserver<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is ValueObserver<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
