/*
 * Converts an optional ErrMsg into display text, which may be null.
 */
package com.brimeto.android.view

interface ToasterTranslator {
    fun translateToStr(msg:ErrMsg?): String?
}
