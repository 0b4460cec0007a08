/*
 * Serializable holder pairing an image URL or local file path with a message and item data.
 */
package com.fd.mod.search.ui

import com.brimeto.android.model.ItemDocsData
import java.io.Serializable

data class ImgSearchData(
    var imgUrl: String? = null,
    var filePath: String? = null,
    var message: String? = null,
    var data: ItemDocsData? = null,
) : Serializable
