/*
 * Sends a SWITCH_LANG local broadcast and then reloads the LangSwitcher bridge, both on the main
 * thread after a 100 ms delay.
 */
package com.brimeto.android.util

import android.content.Intent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BridgeRegistry
import unnamed.LangSwitcher
import unnamed.LocalBroadcaster
import com.google.firebase.annotations.PublicApi

object LangUtils {

    @PublicApi
    @JvmStatic
    fun notifyLangChange() {
        // Each call builds its own MainScope, so repeated calls schedule separate broadcasts and
        // reloads.
        val scope = MainScope()
        scope.launch {
            //延迟 100 ms 后再发送切换语言通知
            delay(100)
            val intent = Intent("SWITCH_LANG")
            LocalBroadcaster.getInstance()
                .send(intent)

            //通知 LangSwitcher 重新加载
            val dataline =
                BridgeRegistry.getInstance(LangSwitcher::class.java)
            dataline.reload()
        }
    }

}
