/*
 * Results the interest-saving task posts; Completed marks an already-delivered result.
 */
package com.brimeto.android.ui.interested

sealed class ChooseState {

    object Conflict : ChooseState()

    /**
     * 未知错误或者接口调用失败
     */
    class Failed(val error: Throwable? = null) : ChooseState()

    object Completed : ChooseState()
}
