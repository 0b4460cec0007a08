/*
 * Declares the remote token refresh call, whose optional UUID body defaults to null and whose
 * response wraps a TokenEntity.
 */
package com.brimeto.uuid.repository

import com.brimeto.uuid.module.TokenEntity
import com.google.gson.JsonObject
import unnamed.ApiResponse
import unnamed.ParameterAnnotation
import unnamed.Summary

interface UuidApi {

    @Summary("gw/dwp.customerCenter.tokenGenerator/1")
    fun refreshToken(
            @ParameterAnnotation
            uuid: JsonObject? = null
    ): ApiResponse<TokenEntity>
}
