/*
 * Adapts a one-argument function into a ValueObserver: onChanged hands each value to the function,
 * and that function is also the delegate that equality and hashing use.
 */
package com.brimeto.android.viewmodel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

class FunctionObserver constructor(function1: Function1<Any?,Unit?>) : ValueObserver<Any?>,FunctionAdapter {

    val function1: Function1<Any?, Unit?> = function1

    override fun getFunctionDelegate(): Function<*> {
        return function1
    }

    override fun equals(`object`: Any?): Boolean {
        // Two wrappers are equal when their delegates are equal, consistent with hashCode below.
        if (`object` is ValueObserver<*> && `object` is FunctionAdapter) {
            return this.functionDelegate == (`object` as FunctionAdapter).functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function1.invoke(t);
    }
}
