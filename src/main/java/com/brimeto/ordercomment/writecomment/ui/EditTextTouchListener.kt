/*
 * Turns focus and the cursor back on for an EditText after touch events reach it, then asks the
 * fragment to bind its keyboard listener.
 */
package com.brimeto.ordercomment.writecomment.ui

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

class EditTextTouchListener(val text: EditText, val fragment: WriteOrderCommentFragment) : View.OnTouchListener {

    var tapCount = 0

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Counts every MotionEvent, not every tap, so a DOWN followed by an UP already reaches 2.
        // Returning false lets the EditText still handle each event.
        tapCount++
        if (tapCount == 2) { // 第二次触摸事件触发时
            tapCount = 0 // 重置点击次数
            text.isFocusable = true
            text.isFocusableInTouchMode = true
            text.isCursorVisible = true
            text.requestFocus()
            fragment.bindKeyboardListener(text)
        }
        return false
    }
}
