/*
 * Holds one entry of NewLikesAndSavesData.docs: an action and its text and time, plus user, feed
 * and comment details.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class NewLikeAndSave(
    val action: String?,
    val content: String?,
    val interactTime: String?,
    val userInfo: UserInfo?,
    val feedInfo: FeedInfo?,
    val commentInfo: CommentInfo?
): Parcelable {

}
