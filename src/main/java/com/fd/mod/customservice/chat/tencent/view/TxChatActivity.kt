package com.fd.mod.customservice.chat.tencent.view

import android.content.Intent
import android.os.Bundle
import com.fd.mod.customservice.R
import com.fd.mod.customservice.config.CustomerConfig
import com.brimeto.android.FordealBaseActivity
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import unnamed.AppProvider
import unnamed.ChatQuitDialogFragment

/**
 * The Tencent IM chat page (routes customservice/txchat and customservice/chat). It hands its
 * extras and the route's query to TxChatFragment; a chatId given with them becomes the fragment's
 * chatInfo, so a known conversation opens without asking the chat server for one. Leaving it asks first
 * when the quit confirmation is switched on (CustomerConfig's slot 123819).
 */
class TxChatActivity : FordealBaseActivity() {

    override fun getPageName(): String = "txchat"

    override fun getPageStaticUrl(): String = AppProvider.environment.getScheme() + "://customservice/txchat/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chat_activity)
        if (savedInstanceState == null) {
            showChat()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        showChat()
    }

    override fun onBackPressed() {
        val config = CustomerConfig.quitConfirmConfig
        if (!CustomerConfig.isQuitConfirmEnabled || config == null) {
            super.onBackPressed()
            return
        }
        // one confirmation at a time
        if (supportFragmentManager.findFragmentByTag(QUIT_TAG) != null) return
        ChatQuitDialogFragment().apply {
            title = config.quit_comfirm_text
            // the confirm button leaves the chat, the cancel button stays
            content = config.positive_btn_text
            confirmText = config.negative_btn_text
            onConfirm = { finish() }
        }.show(supportFragmentManager, QUIT_TAG)
    }

    private fun showChat() {
        val arguments = intent.extras ?: Bundle()
        intentData?.queryParameterNames?.forEach { arguments.putString(it, intentData?.getQueryParameter(it)) }
        val chatId = arguments.get("chatId")?.toString()
        if (!chatId.isNullOrEmpty() && arguments.getSerializable("chatInfo") == null) {
            val chatType = arguments.get("chatType")?.toString()?.toIntOrNull() ?: ChatInfo.TYPE_C2C
            val chatInfo = if (chatType == ChatInfo.TYPE_GROUP) GroupInfo() else ChatInfo()
            chatInfo.id = chatId
            chatInfo.type = chatType
            chatInfo.chatName = arguments.get("chatName")?.toString()
            arguments.putSerializable("chatInfo", chatInfo)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.empty_view, TxChatFragment().apply { this.arguments = arguments })
            .commit()
    }

    companion object {
        private const val QUIT_TAG = "ChatQuitDialogFragment"
    }
}
