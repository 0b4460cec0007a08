/*
 * Declares gateway endpoints of the feed-center service for location data: popular cities for a
 * region, address lookup from coordinates, text search, address recognition and a toast flag. Each
 * call returns its payload inside a Resource wrapper.
 */
package com.fd.mod.location

import com.brimeto.android.model.InternalAddress
import com.brimeto.android.postnote.data.LocationAddress
import unnamed.FormField
import unnamed.FormRequest
import unnamed.GetRequest
import unnamed.Json
import unnamed.ParameterAnnotation
import unnamed.PostApi
import unnamed.QueryName
import unnamed.Resource
import unnamed.RetrofitService

@RetrofitService(key = "GW_SERVICE")
interface LocationApiService {

    @GetRequest("gw/dwp.feed-center.getPopularCities/1")
    fun getPopularCities(@QueryName("selectedRegion") selectedRegion: String?): Resource<List<InternalAddress>>


    /**
     * Coordinates travel as strings, with longitude first in parameter order.
     */
    @GetRequest("gw/dwp.feed-center.getAddressDetailFromLocation/1")
    fun getAddressDetailFromLocation(@QueryName("longitude") longitude: String, @QueryName("latitude") latitude: String): Resource<LocationAddress>

    @Json
    @PostApi("gw/dwp.feed-center.textSearchAddress/1")
    @FormRequest
    fun textSearchAddress(@FormField("searchText") searchText: String?):Resource<List<LocationAddress>>

    /**
     * Sends the LocationAddress as request parameters and gets back an InternalAddress.
     */
    @PostApi("gw/dwp.feed-center.recognizedAddress/1")
    fun recognizedAddress(@ParameterAnnotation address: LocationAddress):Resource<InternalAddress>

    @GetRequest("gw/dwp.feed-center.getForcePositionToast/1")
    fun getForcePositionToast(): Resource<Boolean>
}
