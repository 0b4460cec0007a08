/*
 * Supplies a chrome client whose onCreateWindow returns false, so popups and second windows that a
 * page opens are refused.
 */
package com.brimeto.android.note.ui

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * 阻止小游戏自动拉起 popup / 第二个 WebView。
 */
class NoPopupChromeClient : WebChromeClient() {
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean = false
}
