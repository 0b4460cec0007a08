/*
 * Declares the gateway call that returns the user's address list; callers get an implementation
 * from createApi, which ServiceProvider builds from this interface.
 */
package com.fd.mod.trade.serviceapi

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.trade.model.address.Address
import unnamed.Resource
import unnamed.Summary

interface AddressApi {

    companion object {
        fun createApi(): AddressApi {
            return ServiceProvider.createService(AddressApi::class.java)
        }
    }

    /**
     * 地址列表
     */
    @Summary("gw/dwp.trade-center-api.addressList/1")
    fun addressList(): Resource<List<Address>>
}
