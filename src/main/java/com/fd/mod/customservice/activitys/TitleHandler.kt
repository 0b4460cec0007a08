/*
 * A message whose what equals the activity's viewTypeRight resets tvTitle to titleName;
 * StatusReceiver schedules it after typing notices, and null or other messages are ignored.
 */
package com.fd.mod.customservice.activitys

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * 延时恢复标题
 */
class TitleHandler(private val activity: IMChatActivity, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message?) {
        if (msg?.what == activity.viewTypeRight) {
            activity.mBinding.tvTitle.text = activity.titleName
        }
    }
}
