/*
 * One page of user search results; its defaults turn missing keys into an empty list, false, zero
 * or an empty string.
 */
package com.brimeto.android.model

import androidx.annotation.Keep
import com.brimeto.android.note.model.UserInfo

@Keep
data class SearchUserResultRes(
        val docs : MutableList<UserInfo> = mutableListOf(),
        val isEnd : Boolean = false,
        val found : Boolean = false,
        val total : Int = 0,
        val cparam : String = "",
        val page : Int = 0
)
