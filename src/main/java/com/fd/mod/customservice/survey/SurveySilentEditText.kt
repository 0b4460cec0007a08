/*
 * A mention edit text with a silent mode in which input method edits are swallowed. When silent,
 * onCreateInputConnection wraps the real connection so text, composing, delete, key and
 * editor-action calls report success but change nothing. It also asks the keyboard to drop
 * suggestions and learning. silentMode is read only when a connection is created, so changing it
 * takes effect on the next connection, for example after restartInput.
 */
package com.fd.mod.customservice.survey

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.TIMMentionEditText

class SurveySilentEditText : TIMMentionEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Volatile so a write from another thread is seen when the connection is built.
     */
    @Volatile
    var silentMode: Boolean = false

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // A null parent connection is passed through unwrapped, and silent mode is then not
        // applied.
        val parent = super.onCreateInputConnection(outAttrs) ?: return null
        if (!silentMode) return parent

        // TYPE_TEXT_FLAG_NO_SUGGESTIONS：声明不需要候选词栏；Android O 起同时关闭输入法的个性化学习。
        outAttrs.inputType = outAttrs.inputType or 0x00080000
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            outAttrs.imeOptions = outAttrs.imeOptions or EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING
        }

        // 以 parent 返回的真实 InputConnection 为底座，读取类回调照常转发，
        // 写入文本、按键和编辑器动作等回调则直接拦截并返回 true。
        return SilentInputConnection(parent)
    }

    /**
     * Passing true makes the wrapper mutable, so setTarget can swap the underlying connection.
     */
    private class SilentInputConnection(target: InputConnection) : InputConnectionWrapper(target, true) {
        override fun setComposingText(text: CharSequence?, newCursorPosition: Int): Boolean = true
        override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean = true
        override fun setComposingRegion(start: Int, end: Int): Boolean = true
        override fun finishComposingText(): Boolean = true
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean = true
        override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean = true
        /**
         * Key events sent by the IME, such as delete or enter, are consumed as well.
         */
        override fun sendKeyEvent(event: KeyEvent?): Boolean = true
        override fun performEditorAction(editorAction: Int): Boolean = true
    }
}
