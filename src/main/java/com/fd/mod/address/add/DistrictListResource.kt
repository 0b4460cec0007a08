/*
 * Loads the child districts of one parent id from AddressApiService, grouped into DistrictGroup
 * entries.
 */
package com.fd.mod.address.add

import com.fd.mod.address.AddressApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.trade.model.address.DistrictGroup
import unnamed.Resource

suspend fun districtListResource(id: String?): Resource<List<DistrictGroup>> {
    return ServiceProvider.createService(AddressApiService::class.java)
        .fetchChildrenDistrict(id, "")
}
