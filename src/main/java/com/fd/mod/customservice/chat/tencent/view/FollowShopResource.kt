/*
 * Asks the shop API service to follow the shop with the given id, turning any thrown error into a
 * null result.
 */
package com.fd.mod.customservice.chat.tencent.view

import com.fd.mod.customservice.chat.tencent.network.ChatSettingShopApi
import com.brimeto.android.di.service.client.ServiceProvider
import unnamed.Resource

internal suspend fun followShopResource(sid: String): Resource<Int>? {
  return try {
    val api = ServiceProvider.getService(ChatSettingShopApi::class.java)
    api.followShop(sid)
  } catch (t: Throwable) {
    null
  }
}
