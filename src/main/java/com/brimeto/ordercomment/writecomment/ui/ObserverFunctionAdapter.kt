/*
 * Wraps a Kotlin function as a ValueObserver and forwards each onChanged value to it.
 */
package com.brimeto.ordercomment.writecomment.ui

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

class ObserverFunctionAdapter(val function: (Any?) -> Unit) : ValueObserver<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two observers are equal when both wrap the same function object, and hashCode matches that
     * rule. Separately created wrappers around one lambda therefore compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ValueObserver<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(dataModel: Any?) {
        function.invoke(dataModel)
    }
}
