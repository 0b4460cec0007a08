/*
 * Base view model whose ChatSdk comes from a factory method that each subclass supplies. The
 * constructor's context is captured only so that this factory can use it later.
 */
package com.fd.mod.customservice.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.fd.mod.customservice.chat.ChatSdk
import com.fd.mod.customservice.chat.model.ChatMessage

abstract class BaseChatVM<T : ChatSdk<ChatMessage>>(context: Context) : ViewModel() {

    /**
     * Lazy, so createChatSdk runs on first access and not during base construction, while subclass
     * fields are still uninitialized.
     */
    protected val chatSdk by lazy {
        createChatSdk(context)
    }

    /**
     * 创建ChatSdk
     */
    protected abstract fun createChatSdk(context: Context): T
}
