/*
 * Adapts a function taking Any? into a LiveData Observer that forwards each changed value.
 */
package com.fd.mod.trade

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (t: Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
