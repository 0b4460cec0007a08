/*
 * Wraps a lambda as a ValueObserver that forwards each changed value to it; equality and hash code
 * come from the wrapped lambda, so two wrappers of one function compare equal.
 */
package com.fd.mod.address.zipcode

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

class ChangeObserver(private val function: (Any?) -> Unit) :
    ValueObserver<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return other is ValueObserver<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
