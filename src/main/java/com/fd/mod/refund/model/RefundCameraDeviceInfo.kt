/*
 * Parcelable summary of the device's cameras whose fields default to false, zero or empty;
 * cameraCount is stored, not computed from cameras.
 */
package com.fd.mod.refund.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RefundCameraDeviceInfo(
    val hasBackCamera: Boolean = false,
    val hasFlashUnit: Boolean = false,
    val torchUsed: Boolean = false,
    val cameraCount: Int = 0,
    val cameras: List<RefundCameraDeviceItem> = emptyList()
) : Parcelable
