package com.brimeto.android.net;

import unnamed.Resource;
import com.brimeto.android.ui.trade.model.ItemExDetail;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

import retrofit2.http.GET;
import retrofit2.http.Query;

@Metadata(
        bv = {1, 0, 3},
        d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\bf\u0018\0 \u00072\u00020\u0001:\u0001\u0007J\u0018\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u0006H'\u00a8\u0006\b",
        d2 = {"Lcom/brimeto/android/net/GwItemDetailAggregate;", "", "exDetail", "Lcom/drabebex/android/base/netclient/repository/Resource;", "Lcom/brimeto/android/ui/trade/model/ItemExDetail;", "shopId", "", "Companion", "module_main_googleplayRelease"},
        k = 1,
        mv = {1, 1, 13}
)
public interface GwItemDetailAggregate {

    @NotNull String path = "gw/dwp.itemDetailAggregate";

    @NotNull String version = "1";

    final class Constants {

        @NotNull public static final String path = "gw/dwp.itemDetailAggregate";

        @NotNull public static final String version = "1";
        final static Constants instance = new Constants();

        private Constants() {}
    }

    Constants companion = Constants.instance;

    @NotNull
    @GET("gw/dwp.itemDetailAggregate.getShopDetail/1")
    Resource<ItemExDetail> exDetail(@Query("itemId") @NotNull String shopId);
}
