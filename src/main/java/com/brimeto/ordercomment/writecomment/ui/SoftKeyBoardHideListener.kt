/*
 * When the soft keyboard hides, clears the focusable and cursor flags on the EditText, undoing
 * what EditTextTouchListener turns on. Showing the keyboard changes nothing.
 */
package com.brimeto.ordercomment.writecomment.ui

import android.widget.EditText
import com.brimeto.android.view.SoftKeyBoardListener

class SoftKeyBoardHideListener(val text: EditText) : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    override fun keyBoardShow(height: Int) {

    }

    override fun keyBoardHide(height: Int) {
        text.isFocusable = false
        text.isFocusableInTouchMode = false
        text.isCursorVisible = false
    }
}
