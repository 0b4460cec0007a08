/*
 * Lets a plain Kotlin lambda act as a ValueObserver, and onChanged forwards each value to the
 * lambda.
 */
package com.brimeto.android.ui.addon

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

// Wraps a Kotlin function as a ValueObserver; equality follows the wrapped function.
class FunctionObserverAdapter(val function: (Any?) -> Unit): ValueObserver<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Matches any ValueObserver that is also a FunctionAdapter with an equal delegate, not
        // just this class.
        if (other is ValueObserver<*> && other is FunctionAdapter) {
            return this.functionDelegate == other.functionDelegate
        }
        return false;
    }

    override fun hashCode(): Int {
        // Hashes the delegate so that hashCode agrees with equals.
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
