/*
 * Gson-mapped result of an image upload, giving the stored file's URLs, name, pixel size and
 * region.
 */
package com.brimeto.android.di.service.client.api

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and fields absent from the
 * JSON keep those defaults.
 */
data class ImgUploadResult(
    @SerializedName("absoluteUrl")
    val absoluteUrl: String = "",
    @SerializedName("encryptUrl")
    val encryptUrl: Any? = Any(),
    @SerializedName("fileName")
    val fileName: String = "",
    @SerializedName("imgHeight")
    val imgHeight: Int = 0,
    @SerializedName("imgWidth")
    val imgWidth: Int = 0,
    @SerializedName("oldUrl")
    val oldUrl: Any? = Any(),
    @SerializedName("region")
    val region: String = "",
    @SerializedName("relativeUrl")
    val relativeUrl: String = ""
)
