/*
 * Base broadcast receiver for IM messages; its onMessage ignores the message and context and only
 * sends a bare msgreceiver intent through LocalBroadcaster.
 */
package com.fd.mod.customservice.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.LocalBroadcaster

//im消息的广播接口
abstract class AbsReceiver<Message> : BroadcastReceiver(), MessageCallback<Message?> {

    override fun onMessage(msg: Message?, context: Context) {

        LocalBroadcaster.getInstance().sendBroadcast(Intent("com.brimeto.android.action.msgreceiver"))
    }

}
