package com.brimeto.ordercomment.writecomment.model

/**
 * A photo picked for a review: its local file, and the url it got once uploaded. State moves from
 * WAITING to SUCCESS (url set) or FAIL.
 */
data class UploadPhotoItem(
    val localPath: String,
    var url: String = "",
    var state: State = State.WAITING
) {
    enum class State { WAITING, SUCCESS, FAIL }
}
