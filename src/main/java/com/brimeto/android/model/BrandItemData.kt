/*
 * Holds one brand entry: a required id plus nullable image, titles and link.
 */
package com.brimeto.android.model

data class BrandItemData(
    val id: String,
    val img: String?,
    val title: String?,
    val subTitle: String?,
    val client_url: String?
) : BaseDceInfo()
