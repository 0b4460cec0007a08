/*
 * Holds an answer message with a mutable status and unfold flag.
 */
package com.brimeto.android.ui.customservice.model

data class FaqAnswerInfo(val msg: String, var status: Int = 0, var unfold: Boolean = false)
