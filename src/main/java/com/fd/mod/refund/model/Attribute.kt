/*
 * Non-null key/value string pair, kept by @Keep under code shrinking.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class Attribute(val key:String, val value:String)
