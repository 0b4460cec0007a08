/*
 * Holds the message, button texts and visibility, cancel behaviour, width fraction and per-button
 * dismiss flags for a common alert dialog, as a Serializable value that can be placed in a Bundle.
 */
package com.brimeto.android.dialog

import java.io.Serializable

data class CommonAlertDialogParams(
    val msg: String? = null,
    val leftBtnText: String? = null,
    val rightBtnText: String? = null,
    val hideLeftBtn: Boolean = false,
    val hideRightBtn: Boolean = false,
    val cancelable: Boolean = true,
    val canceledOnTouchOutside: Boolean = true,
    val widthPercent: Float = 0.755f,

    val dismissOnClickLeftBtn: Boolean = true,
    val dismissOnClickRightBtn: Boolean = true,
) : Serializable
