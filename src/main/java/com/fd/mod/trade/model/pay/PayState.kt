/*
 * Parcelable payment states, each holding an integer code from 1 to 4.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class PayState(val value: Int) : Parcelable {
    STATE_PROCESSING(1),
    STATE_PENDING(2),
    STATE_SUCCESS(3),
    STATE_FAILED(4),

    /**
     * Integer.MIN_VALUE keeps this code apart from the positive codes 1 to 4.
     */
    STATE_CONVERT_ERROR(Integer.MIN_VALUE)
}
