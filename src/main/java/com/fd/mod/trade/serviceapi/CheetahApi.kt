/*
 * Declares a client interface for GET calls to the dwp.cheetah gateway service, each returning a
 * Resource of the parsed reply. Callers get an implementation from getApi, which passes the
 * interface class to ServiceProvider.createService and returns the result.
 */
package com.fd.mod.trade.serviceapi

import com.fd.mod.trade.model.cart.PriceData
import com.fd.mod.trade.model.pay.WhatsappEntryDTO
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.CommonDataResult
import unnamed.GetRequest
import unnamed.QueryName
import unnamed.Resource

interface CheetahApi {
  companion object CheetahApiProvider {
    const val serviceName: String = "dwp.cheetah"
    const val version: String = "1"
    const val getPricePath: String = "gw/dwp.cheetah.get/1"
    const val makeupPath: String = "gw/dwp.cheetah.makeup/1"
    const val mgetService: String = "dwp.cheetah.mget"
    const val getService: String = "dwp.cheetah.get"
    const val mgetPath: String = "gw/dwp.cheetah.mget/1"

    fun getApi(): CheetahApi {
      return ServiceProvider.createService(CheetahApi::class.java)
    }
  }

  /**
   * 查询多规格价格 cparam 不需要
   * pid 商品id
   * @return PriceData
   */
  @GetRequest(CheetahApi.getPricePath)
  fun getPriceTags(
    @QueryName("pid")
    pid: Int
  ): Resource<PriceData>

  /**
   * Unlike getPriceTags, the pid query value is fixed inside the path string, so this call takes
   * no arguments and always sends the same one.
   */
  @GetRequest("gw/dwp.cheetah.get/1?pid=116671")
  fun getWhatsappEntry(
  ): Resource<CommonDataResult<Any?, WhatsappEntryDTO>>
}
