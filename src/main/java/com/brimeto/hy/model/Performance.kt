/*
 * Holds an optional Timing value; since it may be null, callers must check it before use.
 */
package com.brimeto.hy.model

import androidx.annotation.Keep

@Keep
data class Performance(val timing: Timing?)
