/*
 * Holds a tip's numeric id and its optional detail text.
 */
package com.brimeto.android.ui.customservice.model

data class TipInfo(val id: Long,
                   val detail: String?)
