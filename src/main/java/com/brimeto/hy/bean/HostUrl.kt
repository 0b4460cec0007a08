/*
 * Pairs a host with a Long endTime that default to empty and zero; the class is Serializable.
 */
package com.brimeto.hy.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HostUrl(var host: String = "", var endTime: Long = 0L) : Serializable
