package com.brimeto.android.ui.me

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brimeto.android.R
import com.brimeto.lib.view.EmptyView
import unnamed.setTextWeight

// The empty state's text and action button styled as the Me tabs' empty pages ask (layout_empty's
// tv_empty and tv_action); the waiting state is the visible iv_waiting.

fun EmptyView.isLoading(): Boolean =
    isShow && findViewById<ImageView>(R.id.iv_waiting)?.visibility == View.VISIBLE

private val EmptyView.emptyText: TextView get() = findViewById(R.id.tv_empty)!!

private val EmptyView.actionButton: TextView get() = findViewById(R.id.tv_action)!!

fun EmptyView.setEmptyTextSize(sizeSp: Float) {
    emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
}

fun EmptyView.setEmptyTextPadding(start: Int, top: Int, end: Int, bottom: Int) {
    emptyText.setPaddingRelative(start, top, end, bottom)
}

/** The label of the action button; in the empty state the button shows once it has one. */
fun EmptyView.setButtonText(text: String?) {
    actionButton.text = text
    if (isShow && findViewById<View>(R.id.cl_empty)?.visibility == View.VISIBLE) {
        actionButton.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

fun EmptyView.setButtonStyle(textColor: Int, backgroundRes: Int) {
    actionButton.setTextColor(textColor)
    actionButton.setBackgroundResource(backgroundRes)
}

fun EmptyView.setButtonTextSize(sizeSp: Float) {
    actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
}

fun EmptyView.setButtonMinWidth(minWidthPx: Int) {
    actionButton.minWidth = minWidthPx
}

fun EmptyView.setButtonTopMargin(marginPx: Int) {
    (actionButton.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = marginPx
        actionButton.layoutParams = it
    }
}

fun EmptyView.setButtonFontWeight(weight: Int, fixThaiFont: Boolean) {
    actionButton.setTextWeight(weight, fixThaiFont)
}

fun EmptyView.setOnButtonClickListener(listener: (View) -> Unit) {
    actionButton.setOnClickListener(listener)
}
