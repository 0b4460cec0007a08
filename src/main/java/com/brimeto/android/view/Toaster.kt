package com.brimeto.android.view

import android.widget.Toast
import unnamed.AppContext
import com.google.firebase.annotations.PublicApi
import unnamed.errorMessage

object Toaster {

    /**
     * Turns an ErrMsg into display text through errorMessage. A null ErrMsg goes through the same
     * call.
     */
    private val translator = object : ToasterTranslator {
        override fun translateToStr(msg: ErrMsg?): String? {
            return msg.errorMessage()
        }
    }

    /**
     * 将错误码转为文本
     * @return 提示文本
     */
    @PublicApi
    @JvmStatic
    fun asString(msg: ErrMsg?): String? {
        return translator.translateToStr(msg)
    }

    /**
     * 显示气泡
     * @param resId 消息资源 id
     */
    @PublicApi
    @JvmStatic
    fun show(resId: Int, xOffset: Int, yOffset: Int) {
        // Looks up the string from the application context, so no activity is needed.
        SafeToaster.show(AppContext.application.getString(resId), xOffset, yOffset)
    }

    /**
     * 显示错误气泡
     * @param errCode 错误码或者错误消息
     */
    @PublicApi
    @JvmStatic
    fun showError(errCode: Any?): Toast? {
        // Any value is wrapped in ErrMsg first. No toast is shown for a null or empty result, and
        // null is returned.
        val msg = translator.translateToStr(ErrMsg(errCode))
        if (msg.isNullOrEmpty()) {
            return null
        }
        return SafeToaster.showGet(msg)
    }

    /**
     * 显示气泡
     * @param text 消息
     */
    @PublicApi
    @JvmStatic
    fun show(text: CharSequence?, xOffset: Int, yOffset: Int) {
        SafeToaster.show(text, xOffset, yOffset)
    }

    /**
     * 显示气泡
     * @param resId 消息资源 id
     */
    @PublicApi
    @JvmStatic
    fun show(resId: Int) {
        SafeToaster.show(resId)
    }

    /**
     * 显示气泡
     * @param text 消息
     */
    @PublicApi
    @JvmStatic
    fun show(text: CharSequence?) {
        SafeToaster.show(text)
    }

    /**
     * 显示气泡
     *
     * @param text 消息
     */
    @PublicApi
    @JvmStatic
    fun show(text: CharSequence?, time: Int) {
        // Shown with zero offsets, so the toast sits at its default position.
        SafeToaster.show(text, time, 0, 0)
    }

    /**
     * 显示错误气泡
     * @param errCode 错误码
     */
    @PublicApi
    @JvmStatic
    fun show(errCode: ErrMsg?) {
        // Unlike showError, a null or empty translation is passed on to show as it is.
        val msg = translator.translateToStr(errCode)
        show(msg)
    }

}
