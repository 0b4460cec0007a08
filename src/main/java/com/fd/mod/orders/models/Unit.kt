/*
 * Parcelable holder of a nullable unit label and its plural form.
 */
package com.fd.mod.orders.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Unit(
        val plural: String?, // 复数
        val unit: String?   // 单位
) : Parcelable
