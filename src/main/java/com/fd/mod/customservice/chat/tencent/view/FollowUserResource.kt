/*
 * Follows or unfollows a user through the follow service, depending on the flag; any exception,
 * even while obtaining the service, yields null.
 */
package com.fd.mod.customservice.chat.tencent.view

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.note.net.FollowNetApi
import unnamed.Resource

private suspend fun followUserResource(toFollow: Boolean, uid: String): Resource<Any>? {
  return try {
    val api = ServiceProvider.getService(FollowNetApi::class.java)
    if (toFollow) {
      api.userFollow(uid)
    } else {
      api.userUnfollow(uid)
    }
  } catch (t: Throwable) {
    null
  }
}
