/*
 * Carries a user's profile data, mostly nullable with defaults, though followerCount and level
 * have none and must always be passed. It is Serializable, and followed, collected and
 * followerCount are var, so they can change after the object is built.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep
import com.fd.models.customer.DisplaySwitch
import com.fd.models.customer.Links
import com.brimeto.android.model.CtmItem
import java.io.Serializable

@Keep
data class UserInfo(
    val userId: String? = null,
    val avatar: String? = null,
    val nickname: String? = null,
    val username: String? = null,
    val userIdentityId: String? = null,
    val homepageUrl: String? = null,
    val gender: Int? = null,
    val bio: String? = null,
    val age: Int? = null,
    val chatLink: String? = null,
    val showAtUser: Boolean? = false,
    val feedPost: String? = null,
    val ctm: String? = null,

    var followed: Boolean = false,

    var collected: Boolean = false,


    var followerCount: String?,
    val displaySwitch: DisplaySwitch? = null,
    val links: List<Links>? = null,
    val level: Int,
    val levelIcon: String? = null

) : Serializable, CtmItem {

    /**
     * Satisfies CtmItem by returning the ctm field as it is, so this is null whenever ctm is.
     */
    override val itemCtm: String?
        get() {
            return ctm
        }
}
