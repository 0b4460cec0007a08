/*
 * Fetches feed summary statistics for an identity through the given account service, returning
 * null whenever the call throws.
 */
package com.fd.mod.customservice.chat.tencent.view

import com.fd.mod.account.AccountApiService
import com.brimeto.android.model.UserFeedSummaryStatistic
import unnamed.Resource

private suspend fun resolveUserStatisticResource(
  api: AccountApiService,
  identityId: String
): Resource<UserFeedSummaryStatistic>? {
  return try {
    api.getUserFeedSummaryStatistic(identityId)
  } catch (t: Throwable) {
    null
  }
}
