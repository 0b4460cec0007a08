/*
 * Wraps a lambda as a ValueObserver whose equality and hash follow the wrapped function, so two
 * adapters around one lambda count as the same observer.
 */
package com.fd.mod.trade

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

class ObserverAdapter<T>(private val function: (T) -> Unit) : ValueObserver<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    // 按包装的函数判断相等
    override fun equals(other: Any?): Boolean {
        if (other is ValueObserver<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
