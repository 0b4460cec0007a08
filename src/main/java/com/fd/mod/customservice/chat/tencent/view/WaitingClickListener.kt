/*
 * On click, shows the waiting view and starts chat setup through the view model. It passes the
 * activity's application, the login extra and the suspend function given to this listener.
 */
package com.fd.mod.customservice.chat.tencent.view

import android.view.View

internal class WaitingClickListener(
    private val fragment: TxChatFragment,
    private val function: suspend () -> Unit,
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        fragment.chatView?.showWaitingView()
        fragment.viewModel.initChat(
            fragment.requireActivity().application,
            fragment.loginExtra,
            function,
        )
    }
}
