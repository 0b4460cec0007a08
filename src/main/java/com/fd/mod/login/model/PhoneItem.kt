/*
 * Carries one phone entry with its target identifiers and URL as a Parcelable; all four fields are
 * required and non-null.
 */
package com.fd.mod.login.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PhoneItem(val phone: String,
                    val targetUuid: String,
                    val targetPhone: String,
                    val signInTypeUrl: String
                   ): Parcelable
