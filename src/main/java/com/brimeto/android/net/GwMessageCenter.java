package com.brimeto.android.net;

import unnamed.Resource;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@Metadata(
        bv = {1, 0, 3},
        d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\bf\u0018\0 \u00062\u00020\u0001:\u0001\u0006J\u0018\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u0004H'\u00a8\u0006\u0007",
        d2 = {"Lcom/brimeto/android/net/GwMessageCenter;", "", "regPushId", "Lcom/drabebex/android/base/netclient/repository/Resource;", "", "tid", "Companion", "module_main_googleplayRelease"},
        k = 1,
        mv = {1, 1, 13}
)
public interface GwMessageCenter {

    @NotNull String path = "dwp.messageCenter";

    @NotNull String version = "1";

    final class Constants {

        @NotNull public static final String path = "dwp.messageCenter";

        @NotNull public static final String version = "1";
        final static Constants instance = new Constants();

        private Constants() {}
    }

    Constants companion = Constants.instance;

    @NotNull
    @POST("gw/dwp.messageCenter.pushesUpdate/1")
    @FormUrlEncoded
    Resource<String> regPushId(@Field("tid") @NotNull String tid);
}
