/*
 * Reports a missing media file as an IllegalArgumentException; @Keep keeps it through shrinking.
 */
package com.brimeto.android.postnote.service

import androidx.annotation.Keep

@Keep
class MediaFileNotFoundException(message: String) : IllegalArgumentException(message)
