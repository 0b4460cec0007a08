/*
 * A wrapper kept under Keep whose docs list is empty unless one is passed.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
data class BlackFridayData(val docs:List<Doc> = listOf())
