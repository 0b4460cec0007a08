package com.fd.mod.address.create

import com.alibaba.fastjson.TypeReference
import kotlin.jvm.internal.FunctionAdapter
import unnamed.FunctionBase
import unnamed.ValueObserver

class CreateAddressActivity {
    /**
     * Anonymous subclass so fastjson keeps the full ArrayList<String?> generic type at runtime.
     */
    class StringListTypeReference : TypeReference<ArrayList<String?>?>()

    // Wraps a function as an observer; equality follows the wrapped function
    class FunctionObserver<T>(
        private val function: Function1<@JvmSuppressWildcards T?, Unit?>
    ) :
        ValueObserver<T>, FunctionAdapter {
        override val functionDelegate: FunctionBase<*>
            get() = function

        override fun onChanged(t: T?) {
            function(t)
        }

        /**
         * Any observer that is also a FunctionAdapter with the same function counts as equal, so a
         * second wrapper can remove the first.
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
    }
}
