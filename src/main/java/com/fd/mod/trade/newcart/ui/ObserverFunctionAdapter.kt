/*
 * Wraps a one-argument function as a ValueObserver whose identity is the function itself.
 */
package com.fd.mod.trade.newcart.ui

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

/** Adapts a function to a [ValueObserver].  */
internal class ObserverFunctionAdapter(private val function: Function1<kotlin.Any?, Unit>) :
    ValueObserver<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two adapters around the same function are equal, so an observer built again from that
     * function matches the one registered earlier; hashCode follows the same function.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        if (other is ValueObserver<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    public override fun onChanged(o: kotlin.Any?) {
        function.invoke(o)
    }
}
