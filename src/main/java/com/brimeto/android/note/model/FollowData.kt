/*
 * Pairs a user's info with follow interaction info; either may be null.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep

@Keep
data class FollowData (
    val userInfo: UserInfo?,
    val interactInfo: FollowInteractInfo?
)
