/*
 * Declares the follow endpoints: paged lists of a user's followers and followed users, following
 * or unfollowing one user, and the list of new followers. The two user lists page with cparam and
 * default to 30 per page, while the new-follower list pages with cursor and defaults to 20.
 */
package com.brimeto.android.note.net

import com.brimeto.android.note.model.FollowDataRes
import com.brimeto.android.note.model.NewFollowerData

import unnamed.FormField
import unnamed.Summary
import unnamed.FormEncoded
import unnamed.Resource
import unnamed.QueryName
import unnamed.GetRequest

interface FollowNetApi {
    /**
     * userName and userIdentityId are nullable but have no defaults, so every caller must pass
     * both, even when one is null.
     */
    @GetRequest("gw/dwp.feed-center.userFollowerList/1")
    fun userFollowerList(
        @QueryName("username") userName: String?,
        @QueryName("userIdentityId") userIdentityId: String?,
        @QueryName("pageSize") pageSize: Int = 30,
        @QueryName("cparam") cParam: String? = null
    ): Resource<FollowDataRes>

    @GetRequest("gw/dwp.feed-center.userFollowingUserList/1")
    fun userFollowingUserList(
        @QueryName("username") userName: String?,
        @QueryName("userIdentityId") userIdentityId: String?,
        @QueryName("pageSize") pageSize: Int = 30,
        @QueryName("cparam") cParam: String? = null
    ): Resource<FollowDataRes>

    @FormEncoded
    @Summary("gw/dwp.feed-center.userFollow/1")
    fun userFollow(
        @FormField("userIdentityId") userIdentityId: String
    ): Resource<Any>

    @FormEncoded
    @Summary("gw/dwp.feed-center.userUnfollow/1")
    fun userUnfollow(
        @FormField("userIdentityId") userIdentityId: String
    ): Resource<Any>

    @GetRequest("gw/dwp.feed-center.listInteractionNewFollower/1")
    fun listInteractionNewFollower(
        @QueryName("pageSize") pageSize: Int = 20,
        @QueryName("cursor") cursor: String? = null
    ): Resource<NewFollowerData>
}
