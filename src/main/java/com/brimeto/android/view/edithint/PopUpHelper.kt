/*
 * Suggests completions for an EditText in a ListPopupWindow anchored under it: each entry from
 * setOriginData is appended to the typed text, and choosing one replaces the field's content. A
 * TextWatcher kept in the EditText's tag drives it, showing or dismissing the popup and refilling
 * mList, which PopArrayAdapter reads directly. The watcher does nothing while mOriginList is
 * empty, so setOriginData must come before typing matters.
 */
package com.brimeto.android.view.edithint

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListPopupWindow
import com.blankj.utilcode.util.KeyboardUtils

class PopUpHelper(
    val context: Context,
    val editText: EditText,
    val onItemClick: (() -> Unit)? = null,
    val onFirstShow: (() -> Unit)? = null
) : AdapterView.OnItemClickListener {

    val mOriginList = mutableListOf<String>()
    val mList = mutableListOf<String>()
    var mPopupWindow: ListPopupWindow? = null
    var mAdapter: PopArrayAdapter? = null

    /**
     * Only show and dismiss change this flag.
     */
    var mShowing = false
    /**
     * Once true it stays true, so onFirstShow fires at most once per helper.
     */
    var mFirstShow = false

    init {
        // Detach a watcher left on this EditText by a previous helper
        val oldWatcher = editText.tag
        // Keeps one helper per EditText, so a keystroke never drives two popups.
        if (oldWatcher is MyTextWatcher) {
            oldWatcher.cleanUp()
            editText.removeTextChangedListener(oldWatcher)
        }
        // The adapter wraps mList itself, so refresh must change that list in place.
        mAdapter = PopArrayAdapter(context, mList)
        val watcher = MyTextWatcher()
        editText.addTextChangedListener(watcher)
        editText.tag = watcher
    }

    private fun createPopWindow() {
        val popupWindow = ListPopupWindow(context)
        popupWindow.setAdapter(mAdapter)
        // Overwritten below with the EditText's measured width, which is 0 if the field has not
        // been laid out yet.
        popupWindow.width = 0
        popupWindow.height = 500
        popupWindow.isModal = false
        popupWindow.anchorView = editText
        mPopupWindow = popupWindow
        mPopupWindow?.setOnItemClickListener(this)
        mPopupWindow?.width = editText.measuredWidth
        mPopupWindow?.isModal = false
    }

    private fun refresh(list: List<String>) {
        mList.clear()
        mList.addAll(list)
        mAdapter?.notifyDataSetChanged()
    }

    fun dismiss() {
        mShowing = false
        mPopupWindow?.dismiss()
    }

    /**
     * Replacing the text fires afterTextChanged while mShowing is still true, so the watcher only
     * refills the list; the dismiss after it closes the window.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        onItemClick?.invoke()
        val data = mList.getOrNull(position)
        if (data != null) {
            // An out-of-range position yields null and leaves the text unchanged.
            editText.editableText.replace(0, editText.text.length, data)
        }
        dismiss()
        KeyboardUtils.hideSoftInput(editText)
    }

    fun setOriginData(list: List<String>) {
        mOriginList.clear()
        mOriginList.addAll(list)
    }

    fun show() {
        mShowing = true
        // A new window is built on each show, so its width follows the EditText's current measured
        // width.
        createPopWindow()
        mPopupWindow?.show()
        if (!mFirstShow) {
            mFirstShow = true
            onFirstShow?.invoke()
        }
    }

    inner class MyTextWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            if (mOriginList.isNotEmpty()) {
                val text = s.toString()
                if (text.isEmpty()) {
                    dismiss()
                    return
                }
                // Showing only when not already shown keeps the window from being rebuilt on every
                // keystroke.
                if (text.isNotEmpty() && !mShowing) {
                    show()
                }
                if (text.contains("@")) {
                    val findText = text.substringBefore("@")
                    val current = mOriginList.map {
                        "$findText$it"
                    }
                    val filtered = current.filter {
                        it.startsWith(text)
                    }
                    // After this dismiss mShowing is false, so the next keystroke calls show
                    // again.
                    if (filtered.isEmpty()) {
                        dismiss()
                    }
                    refresh(filtered)
                } else {
                    val list = mOriginList.map {
                        "$text$it"
                    }
                    refresh(list)
                }
            }
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        /**
         * As an inner class, this closes the popup of the helper that created this watcher.
         */
        fun cleanUp() {
            dismiss()
        }
    }
}
