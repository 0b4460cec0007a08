/*
 * Holds one new-follower entry, every field nullable except following, the only mutable field.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class NewFollower(
    val action: String?,
    val content: String?,
    val interactTime: String?,
    val userInfo: UserInfo?,
    var following: Boolean
): Parcelable {
}
