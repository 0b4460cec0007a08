/*
 * Adds each emitted string to the list held by the shared ref, so callers read the collected
 * values once collection ends.
 */
package com.brimeto.android.ui.comment.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

private class StringListCollector(
    // list to save each uploaded url
    val ref: Ref.ObjectRef<MutableList<String>>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        ref.element.add(value)
    }
}
