/*
 * Parcelable data for one camera, where cameraId and lensFacing may be null and the other fields
 * default to false or zero.
 */
package com.fd.mod.refund.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RefundCameraDeviceItem(
    val cameraId: String? = null,
    val lensFacing: String? = null,
    val hasFlash: Boolean = false,
    val sensorWidth: Int = 0,
    val sensorHeight: Int = 0
) : Parcelable
