/*
 * Wraps a Kotlin function as a ValueObserver, passing each changed value straight to it.
 */
package com.brimeto.android.note.ui

import unnamed.ValueObserver

internal class ObserverFunctionAdapter(val function: (Any?) -> Unit) : ValueObserver<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value);
    }

}
