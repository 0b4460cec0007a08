/*
 * Carries five optional strings, all null by default, that can be passed as a Parcelable.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Keep
@Parcelize
data class CreatePostKit(val icon: String? = null,
                         val link: String? = null,
                         val tip: String? = null,
                         val id: String? = null,
                         val content: String? = null) : Parcelable
