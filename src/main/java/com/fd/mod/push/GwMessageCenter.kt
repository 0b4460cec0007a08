/*
 * Declares a gateway push-registration request whose path is built from the companion constants.
 */
package com.fd.mod.push

import unnamed.Post
import retrofit2.http.Query
import unnamed.Resource
import unnamed.Summary

interface GwMessageCenter {


    companion object {
        const val apiService = "dwp.messageCenter"
        const val apiMethod = "pushesUpdate"
        const val apiVersion = "1"
    }

    /**
     * With these constants the path reads gw/dwp.messageCenter.pushesUpdate/1. They must stay
     * const because annotation arguments need compile-time values.
     */
    @Summary("gw/$apiService.$apiMethod/$apiVersion")
    @Post
    fun regPushId(
        @Query("tid") tid: String,
        @Query("token_platform") token_platform: Int,
        @Query("push_status") push_status: Int,
    ): Resource<String>


}
