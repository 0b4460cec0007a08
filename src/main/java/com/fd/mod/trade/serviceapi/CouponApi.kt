/*
 * Declares one form-encoded call to the dwp.carnival receiveCoupon path, which sends a coupon's
 * resource type and id as form fields.
 */
package com.fd.mod.trade.serviceapi

import unnamed.FormEncoded
import unnamed.FormField
import unnamed.Resource
import unnamed.Summary

interface CouponApi {

    /**
     * This companion holds only the name and version, with no getApi factory like the other APIs
     * have.
     */
    companion object CouponApiProvider {
        const val serviceName = "dwp.carnival"
        const val version = "1"
    }

    /**
     * @param [resourceType] 券的resource_type
     * resources ->
     * @param [resourceId] 券的resource_id
     * resource_info ->
     * @return [ReceiveCouponInfo]
     */
    @Summary("gw/dwp.carnival.receiveCoupon/1")
    @FormEncoded
    fun receiveCoupon(
        @FormField("resourceType")
        resourceType: String,
        @FormField("resourceId")
        resourceId: String
    ): Resource<ReceiveCouponInfo>
}
