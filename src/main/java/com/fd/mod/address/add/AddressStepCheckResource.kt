/*
 * Builds the request body for an address step check from an Address and sends it, returning the
 * service's Resource<Address>. Fields are copied into a map and serialized by Gson into a
 * JsonObject. The caller's stepReturnErrors array is then attached before the call is made.
 */
package com.fd.mod.address.add

import com.fd.mod.address.AddressApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.trade.model.address.Address
import com.google.gson.Gson
import com.google.gson.JsonArray
import unnamed.Resource

suspend fun addressStepCheckResource(
    isEdit: Boolean, addressId: Long,
    params: Address?,
    checkoutAddressError: String?,
    cartIds: ArrayList<String>?,
    stepReturnErrors: JsonArray
): Resource<Address> {
    val jsonMap: MutableMap<String, Any?> = HashMap()
    // The id is sent only when editing, so a new address goes without one.
    if (isEdit) {
        jsonMap["id"] = addressId.toString()
    }
    jsonMap["firstname"] = params?.firstname
    jsonMap["lastname"] = params?.lastname
    jsonMap["country"] = params?.country
    jsonMap["countryId"] = params?.countryId
    jsonMap["state"] = params?.state
    jsonMap["stateId"] = params?.stateId
    jsonMap["city"] = params?.city
    jsonMap["cityId"] = params?.cityId
    jsonMap["district"] = params?.district
    jsonMap["districtId"] = params?.districtId
    jsonMap["address1"] = params?.address1
    jsonMap["address2"] = params?.address2
    jsonMap["zipcode"] = params?.zipcode
    jsonMap["lat"] = params?.latitude
    jsonMap["lng"] = params?.longitude
    jsonMap["phone"] = params?.phone
    jsonMap["alternatePhone"] = params?.alternatePhone
    jsonMap["email"] = params?.email
    jsonMap["landmark"] = params?.landmark
    // addressType falls back to an empty string and currentDefault to false when absent, while the
    // other fields pass through as they are.
    jsonMap["addressType"] = params?.addressType ?: ""
    jsonMap["identify"] = params?.identify
    jsonMap["callingCode"] = params?.callingCode
    jsonMap["checkoutAddressError"] = checkoutAddressError
    jsonMap["taxNumber"] = params?.taxNumber
    jsonMap["currentDefault"] = params?.currentDefault ?: false
    // Cart ids are joined with underscores, e.g. ["a","b","c"] becomes "a_b_c"; a null or empty
    // list leaves userCartId out.
    if (cartIds?.isNotEmpty() == true) {
        val stringBuilder = StringBuilder()
        for (i in cartIds.indices) {
            if (i == 0) {
                stringBuilder.append(cartIds[i])
            } else {
                stringBuilder.append("_" + cartIds[i])
            }
        }
        jsonMap["userCartId"] = stringBuilder.toString()
    }

    val objParams = Gson().toJsonTree(jsonMap).asJsonObject
    // Added after serialization so the array goes in as existing JSON rather than through the map.
    objParams.add("stepReturnErrors", stepReturnErrors)

    return ServiceProvider.createService(AddressApiService::class.java).addressStepCheck(objParams)
}
