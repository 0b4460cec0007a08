/*
 * Wraps a one-argument function as a ValueObserver and passes each onChanged value to it. Equality
 * and hash code follow the wrapped function, so two adapters around one function compare equal.
 */
package com.fd.mod.wallet.ui.wallet

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

class FunctionObserverAdapter(private val function: Function1<Any?, Unit>) :
    unnamed.ValueObserver<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Both interfaces are required, so getFunctionDelegate can be called on other after the
        // smart cast.
        return if (other !is ValueObserver<*> || other !is FunctionAdapter) {
            false
        } else getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
