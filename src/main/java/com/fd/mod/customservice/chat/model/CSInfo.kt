/*
 * Parcelable holder that carries one optional userName, which defaults to null.
 */
package com.fd.mod.customservice.chat.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CSInfo(
        val userName: String? = null
) : Parcelable
