package com.brimeto.android.net;

import unnamed.Resource;
import com.brimeto.android.netclient.stat.LocalReportCache;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.Metadata;

import retrofit2.http.Headers;
import retrofit2.http.POST;

@Metadata(
        bv = {1, 0, 3},
        d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J \u0010\u0002\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00010\u00032\u000e\b\u0001\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005H'\u00a8\u0006\u0007",
        d2 = {"Lcom/brimeto/android/net/ReportApi;", "", "reportError", "Lcom/drabebex/android/base/netclient/repository/Resource;", "param", "", "Lcom/brimeto/android/netclient/stat/LocalReportCache;", "module_main_googleplayRelease"},
        k = 1,
        mv = {1, 1, 13}
)
public interface ReportApi {
    @NotNull
    @Headers({"Content-Encoding:deflate"})
    @POST("api/dotMets")
    Resource<Object> reportError(@com.drabebex.android.base.netclient.util.annotation.BodyKey(key = "data")
                                 @retrofit2.http.Body
                                 @NotNull
                                 List<LocalReportCache> reports);
}
