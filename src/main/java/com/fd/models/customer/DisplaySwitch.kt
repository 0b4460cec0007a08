/*
 * Wraps one boolean, age, which is false by default.
 */
package com.fd.models.customer

import androidx.annotation.Keep

@Keep
data class DisplaySwitch(val age: Boolean = false)
