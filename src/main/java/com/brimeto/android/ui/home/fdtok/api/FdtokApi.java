/*
 * Declares a Retrofit interface with three GET endpoints, for tab configuration, a page of video
 * items, and a like toggle; each method returns a Call that does nothing until the caller executes
 * or enqueues it.
 */
package com.brimeto.android.ui.home.fdtok.api;

import com.brimeto.android.di.service.client.api.ApiResponse;
import com.brimeto.android.model.BaseItemDocsData;
import com.brimeto.android.model.CommonDataResult;
import com.brimeto.android.ui.home.fdtok.FdtokVideoItem;
import com.brimeto.android.ui.home.fdtok.ItemFdtokTabConfig;
import com.brimeto.android.ui.home.fdtok.FdtokLikeResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public interface FdtokApi {

    @GET("gw/dwp.cheetah.get/1?pid=118564")
    @NotNull
    Call<ApiResponse<CommonDataResult<Object, ItemFdtokTabConfig>>> fdtokTabConfig();

    /**
     * Retrofit appends fcid, page and cparam after the fixed code parameter already in the path.
     */
    @GET("gw/dwp.pandora.search/1?code=video_channel")
    @NotNull
    Call<ApiResponse<BaseItemDocsData<FdtokVideoItem>>> fdtokList(@Query(value = "fcid") @NotNull String str, @Query(value = "page") int i, @Query(value = "cparam") @NotNull String str2);

    /**
     * Both arguments go out as query parameters on a GET request, not as a body.
     */
    @GET("gw/dwp.item_api.videoClickLike/1")
    @NotNull
    Call<ApiResponse<FdtokLikeResult>> toggleFdtokLike(@Query(value = "type") @NotNull String str, @Query(value = "materialId") @NotNull String str2);
}
