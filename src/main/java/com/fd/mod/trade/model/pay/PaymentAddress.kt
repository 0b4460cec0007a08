/*
 * Carries optional payment contact details as a Parcelable; every field is nullable and defaults
 * to null.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable write and read code from the constructor properties.
 */
@Parcelize
data class PaymentAddress(val callingCode:String? = null,
                          val email:String? = null,
                          val firstname:String?= null,
                          val lastname:String?= null,
                          val phone:String?= null,
                          val region:String?= null):Parcelable
