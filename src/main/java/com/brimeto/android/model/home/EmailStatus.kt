/*
 * Mutable email result whose status starts as Failed until a caller changes it.
 */
package com.brimeto.android.model.home

import androidx.annotation.Keep

@Keep
data class EmailStatus(var tips: String? = null, var result: Boolean? = null, var status: BindStatus = BindStatus.Failed)
