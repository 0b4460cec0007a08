/*
 * Wraps a single non-null reverseNo string; ApplyParams has a field of the same name.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class ApplyRes(val reverseNo:String)
