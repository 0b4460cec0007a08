/*
 * Gson-mapped holder for a comment count and its list of tags.
 */
package com.fd.models.coment

import com.google.gson.annotations.SerializedName

class ProductCommentInfo {

    @SerializedName("count")
    var count = 0

    @SerializedName("tags")
    var tags: List<Tag>? = ArrayList()
}
