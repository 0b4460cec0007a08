/*
 * Loads a shop's details by id through the shop service; a null return means the lookup or the
 * request threw, so callers must handle it.
 */
package com.fd.mod.customservice.chat.tencent.view

import com.fd.mod.customservice.chat.tencent.network.ChatSettingShopApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ShopInfo
import unnamed.Resource
import unnamed.SingleData

internal suspend fun resolveShopResource(shopId: String): Resource<SingleData<ShopInfo>>? {
  return try {
    val api = ServiceProvider.getService(ChatSettingShopApi::class.java)
    api.shopDetail(shopId)
  } catch (t: Throwable) {
    null
  }
}
