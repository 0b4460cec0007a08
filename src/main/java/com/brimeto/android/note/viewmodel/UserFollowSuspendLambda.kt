/*
 * Suspending function object that asks FollowNetApi to follow the user identified by
 * userIdentityId and returns the resulting Resource to the caller; the scope argument is unused.
 */
package com.brimeto.android.note.viewmodel

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.note.net.FollowNetApi
import kotlinx.coroutines.CoroutineScope
import unnamed.Resource

/**
 * 关注指定用户的挂起函数
 */
internal class UserFollowSuspendLambda(
    private val userIdentityId: String
) : suspend (CoroutineScope) -> Resource<out Any> {

    override suspend fun invoke(scope: CoroutineScope): Resource<out Any> {
        // createService is called again on every invoke.
        val response = ServiceProvider.createService(FollowNetApi::class.java)
            .userFollow(userIdentityId)
        return response
    }
}
