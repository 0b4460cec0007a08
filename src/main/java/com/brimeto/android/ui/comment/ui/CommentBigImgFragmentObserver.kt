/*
 * Adapts a lambda into a ValueObserver that passes each changed value straight to it.
 */
package com.brimeto.android.ui.comment.ui

import kotlin.jvm.internal.FunctionAdapter

import unnamed.ValueObserver

class CommentBigImgFragmentObserver(
    val function: (Any?) -> Unit,
) : ValueObserver<@JvmSuppressWildcards Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function


    override fun onChanged(value: Any?) = function(value)

    /**
     * Equality and hashing use only the wrapped function, so two wrappers around one lambda
     * compare equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other !is ValueObserver<*> || other !is FunctionAdapter) false
        else getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
