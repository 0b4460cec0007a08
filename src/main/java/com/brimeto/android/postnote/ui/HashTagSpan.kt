/*
 * Colors a hashtag in note text and provides a label that repeats the tag as both shown text and
 * topic value.
 */
package com.brimeto.android.postnote.ui

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import unnamed.Labeled

class HashTagSpan(private val hashTag: String) : ForegroundColorSpan(Color.parseColor("#FF033B71")),
    Labeled {

    override val label: String get() {
        return ("#["
                + hashTag + "][{\"type\": \"topic\", \"value\": \""
                + hashTag + "\"}]#")
    }
}
