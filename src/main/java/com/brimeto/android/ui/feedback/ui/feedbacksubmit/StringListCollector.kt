/*
 * Gathers every emitted string into the list held by the shared reference, for reading after
 * collection.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class StringListCollector<T>(
    private val ref: Ref.ObjectRef<MutableList<String>>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        ref.element.add(value)
    }
}
