/*
 * Exception that carries an integer code with its message; @Keep keeps it through code shrinking.
 */
package com.brimeto.android.postnote.service

import androidx.annotation.Keep

@Keep
class FeedPublishException(
    val code: Int,
    message: String
) : Exception(message)
