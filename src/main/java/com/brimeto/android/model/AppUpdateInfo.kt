/*
 * Carries update-prompt text and flags through Parcelable.
 */
package com.brimeto.android.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppUpdateInfo (
    val title      :String?,
    val subtitle   :String?,
    var isCancelable     :Int    = 1,
    val updateMsg  :String?,
    val showRedDot :Int? =1
) : Parcelable{
    /**
     * Because it is declared in the body, Parcelize skips it, so a restored copy starts false.
     */
    var consumption : Boolean = false
}
