/*
 * Fetches a user's profile through the given account service, catching every throwable so a
 * failure comes back as null.
 */
package com.fd.mod.customservice.chat.tencent.view

import com.fd.mod.account.AccountApiService
import com.brimeto.android.note.model.UserInfo
import unnamed.Resource

private suspend fun resolveUserResource(
  api: AccountApiService,
  userKey: String,
  userId: String
): Resource<UserInfo>? {
  return try {
    api.customerUserInfo(userKey, userId)
  } catch (t: Throwable) {
    null
  }
}
