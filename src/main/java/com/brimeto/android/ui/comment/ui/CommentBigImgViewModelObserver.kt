package com.brimeto.android.ui.comment.ui

import kotlin.jvm.internal.FunctionAdapter

import unnamed.ValueObserver

class CommentBigImgViewModelObserver(
    val function: (Int?) -> Unit,
) : ValueObserver<@JvmSuppressWildcards Int?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function


    override fun onChanged(param: Int?) = function(param)

    /**
     * Two observers are equal when they wrap an equal function, so adding the same lambda twice is
     * seen as a duplicate, and hashCode agrees.
     */
    override fun equals(other: Any?): Boolean =
        if (other !is ValueObserver<*> || other !is FunctionAdapter) false
        else getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
