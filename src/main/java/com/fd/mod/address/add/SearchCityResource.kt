/*
 * Searches the cities of a region by keyword, one page at a time, through AddressApiService.
 */
package com.fd.mod.address.add

import com.fd.mod.address.AddressApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.trade.model.address.District
import unnamed.Resource

/**
 * regionId and keyword may be null, and page and pageSize are passed on without any range checks.
 */
suspend fun searchCityResource(
    regionId: String?,
    keyword: String?,
    page: Int,
    pageSize: Int
): Resource<List<District>> {
    return ServiceProvider.createService(AddressApiService::class.java)
        .cityFromCountry(regionId, keyword, page, pageSize)
}
