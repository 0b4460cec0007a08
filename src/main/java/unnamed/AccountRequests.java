/*
 * Builds the requests behind the personal center screen. Each callback factory returns an
 * ApiCallback whose execute() calls a service through ServiceLocator, ServiceProvider,
 * BridgeRegistry, RemoteConfig or a region lookup, then reports through onSuccess or onFailure.
 * Nothing runs until the caller invokes execute(). requestCouponCount is different: it starts work
 * at once on TaskExecutor and posts its result into a LiveValue. zebraMakeupCallback fetches
 * several resource blocks in one call and decodes each through fromJsonObject, which turns a Gson
 * error into null. WallRecommendAdapter feeds the recommendation wall, and openBusinessSite opens
 * a fixed web page.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fd.lib.wall.model.WallParam;
import com.fd.mod.account.AccountApiService;
import com.fd.mod.account.model.AccountDialogVipInfo;
import com.fd.mod.account.model.AccountFaqItemDTO;
import com.fd.mod.account.model.AccountFaqVideoDTO;
import com.fd.mod.account.model.AccountNewUserGiftDTO;
import com.fd.mod.account.model.AccountWholesaleDTO;
import com.fd.mod.account.model.OrderLogisticsInfo;
import com.fd.rmconfig.RemoteConfig;
import com.brimeto.android.R;
import com.brimeto.android.di.service.client.ServiceProvider;
import com.brimeto.android.model.CommonDataResult;
import com.brimeto.android.model.ItemDocsData;
import com.brimeto.android.model.OrderCountResp;
import com.brimeto.android.model.RegionInfo;
import com.brimeto.android.model.ResourceBannerInfo;
import com.brimeto.android.model.account.AccountBalanceData;
import com.brimeto.android.model.account.AccountZebraMakeup;
import com.brimeto.android.net.GwApi;
import com.brimeto.android.net.GwDisney;
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo;
import com.brimeto.android.ui.trade.model.CouponStat;
import com.brimeto.uuid.module.TokenEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 个人中心 网络请求处理器
 */
public class AccountRequests {

    /**
     * 获取订单物流提示
     *
     * @return ApiCallback
     */
    public static ApiCallback<List<OrderLogisticsInfo>> orderLogisticTipsCallback() {
        return new ApiCallback<List<OrderLogisticsInfo>>() {
            @Override
            public void execute() throws Exception {
                Resource<List<OrderLogisticsInfo>> response = ServiceLocator.getTradeCenterApi().getOrderLogisticTips();
                // A failed response passes its message to onFailure and returns, so onSuccess runs
                // only on success. The data is not null-checked here, unlike
                // orderTypeCountCallback below.
                if (!response.isSuccess()) {
                    onFailure(response.message);
                    return;
                }
                onSuccess(response.data);
            }
        };
    }

    /**
     * 获取不同状态下的订单数据
     *
     * @return ApiCallback
     */
    public static ApiCallback<OrderCountResp> orderTypeCountCallback() {
        return new ApiCallback<OrderCountResp>() {
            @Override
            public void execute() throws Exception {
                Resource<OrderCountResp> response = ServiceLocator.getTradeCenterApi().fetchOrderTypeCount();
                OrderCountResp data = response.data;
                // Both a successful status and a non-null body are required. Either failure goes
                // to onFailure with getMessageOrEmpty(), so the message passed is never null.
                if (response.isStatusSuccess() && data != null) {
                    onSuccess(data);
                } else {
                    onFailure(response.getMessageOrEmpty());
                }
            }
        };
    }

    /**
     * 获取当前账户余额
     *
     * @return ApiCallback
     */
    public static ApiCallback<AccountBalanceData> currentAccountBalanceCallback() {
        return new ApiCallback<AccountBalanceData>() {
            @Override
            public void execute() throws Exception {
                Resource<AccountBalanceData> resource = ServiceLocator.getService(GwApi.TradeCenterApi.class).currentAccount();
                if (!resource.isStatusSuccess()) {
                    onFailure(resource.message);
                    return;
                }
                // resource.data is passed on without a null check, so a successful status with no
                // body reaches onSuccess as null.
                onSuccess(resource.data);
            }
        };
    }

    /**
     * 检查是否显示售后板块
     *
     * @return ApiCallback
     */
    public static ApiCallback<Boolean> getAfterSaleShowCallback() {
        return new ApiCallback<Boolean>() {
            @Override
            public void execute() throws Exception {
                Resource<Boolean> resource = ServiceLocator.getTradeCenterApi().checkCanReverse();
                if (!resource.isStatusSuccess()) {
                    onFailure(resource.message);
                    return;
                }
                Boolean canReverse = resource.data;
                // A successful status without a value is reported as a failure with a null
                // message, so the stored preference is never overwritten with null.
                if (canReverse == null) {
                    onFailure(null);
                    return;
                }
                // The flag is cached under IS_SHOW_AFTER_SALE before listeners are notified, so
                // the preference already holds the latest server value when onSuccess runs.
                PreferenceStore.putValue("IS_SHOW_AFTER_SALE", resource.data);
                onSuccess(resource.data);
            }
        };
    }

    /**
     * 获取单列信息
     *
     * @return ApiCallback
     */
    public static ApiCallback<ItemCommonSingleColumnInfo> singleColumnFirstCallback() {
        return new ApiCallback<ItemCommonSingleColumnInfo>() {
            @Override
            public void execute() throws Exception {
                // Makes no network call. It hands on the last viewed item from the
                // TraceListProvider registered in BridgeRegistry. singleColumnSecondCallback
                // delivers the same item.
                onSuccess(BridgeRegistry.getInstance(TraceListProvider.class).getLastViewedItem());
            }
        };
    }

    /**
     * 获取单列信息
     *
     * @return ApiCallback
     */
    public static ApiCallback<ItemCommonSingleColumnInfo> singleColumnSecondCallback() {
        return new ApiCallback<ItemCommonSingleColumnInfo>() {
            @Override
            public void execute() throws Exception {
                onSuccess(BridgeRegistry.getInstance(TraceListProvider.class).getLastViewedItem());
            }
        };
    }

    /**
     * 获取zebra数据
     *
     * @return ApiCallback
     */
    public static ApiCallback<AccountZebraMakeup> zebraMakeupCallback() {
        return new ApiCallback<AccountZebraMakeup>() {
            @Override
            public void execute() throws Exception {
                // These are the five resource ids requested together. Each one is also the string
                // key used below to pick its block out of the response map.
                List<Integer> zebraids = new ArrayList<>();
                zebraids.add(115162);
                zebraids.add(115161);
                zebraids.add(115837);
                zebraids.add(115838);
                zebraids.add(116519);
                //转化组合id
                StringBuilder idBuilder = new StringBuilder();
                // Joins the ids with commas, adding a separator only before every id after the
                // first, which gives "115162,115161,115837,115838,116519".
                for (int i = 0; i < zebraids.size(); i++) {
                    if (i > 0) {
                        idBuilder.append(",");
                    }
                    idBuilder.append(zebraids.get(i));
                }
                // A single request fetches every block, and the result map is keyed by each id as
                // a string.
                Resource<Map<String, JsonObject>> resource = ServiceProvider.getService(AccountApiService.class).getZebraResource(idBuilder.toString());
                if (!resource.isStatusSuccess()) {
                    onFailure(resource.message);
                    return;
                }
                Map<String, JsonObject> map = resource.data;
                // A null map fails the whole call with a null message. Otherwise each block is
                // decoded on its own: a missing key gives Gson a null element, and bad JSON is
                // caught in fromJsonSafely, so either case leaves only that field null.
                if (map != null) {
                    AccountZebraMakeup response = new AccountZebraMakeup();
                    // One Gson instance is reused for every decode. Each anonymous TypeToken
                    // subclass keeps the full generic type, so list elements are built as the
                    // named DTO classes.
                    Gson gson = new Gson();
                    // 免费礼品
                    response.freeGift = (CommonDataResult) fromJsonObject(gson, map.get(String.valueOf(115162)), new TypeToken<CommonDataResult<Object, ResourceBannerInfo>>() {
                    }.getType());
                    // 中部大banner
                    response.middleBanner = (CommonDataResult) fromJsonObject(gson, map.get(String.valueOf(115161)), new TypeToken<CommonDataResult<Object, ResourceBannerInfo>>() {
                    }.getType());
                    // FAQ 视频
                    response.faqVideo = (CommonDataResult) fromJsonObject(gson, map.get(String.valueOf(115837)), new TypeToken<CommonDataResult<Object, AccountFaqVideoDTO>>() {
                    }.getType());
                    // Decodes the block stored under 115838 into a result whose items are
                    // AccountFaqItemDTO.
                    response.faq = (CommonDataResult) fromJsonObject(gson, map.get(String.valueOf(115838)), new TypeToken<CommonDataResult<Object, AccountFaqItemDTO>>() {
                    }.getType());
                    // 用户新手礼
                    response.newUserGift = (CommonDataResult) fromJsonObject(gson, map.get(String.valueOf(116519)), new TypeToken<CommonDataResult<Object, AccountNewUserGiftDTO>>() {
                    }.getType());
                    response.wholesale = (CommonDataResult) fromJsonObject(gson, map.get(String.valueOf(-1)), new TypeToken<CommonDataResult<Object, AccountWholesaleDTO>>() {
                    }.getType());
                    onSuccess(response);
                    return;
                }
                onFailure(null);
            }
        };
    }

    /**
     * 获取当前地区信息
     *
     * @return ApiCallback
     */
    public static ApiCallback<RegionInfo> regionCallback() {
        return new ApiCallback<RegionInfo>() {
            @Override
            public void execute() throws Exception {
                // 获取当前地区
                RegionInfo regionInfo = RegionUtils.findRegion(AppTrackingUtils.getRegion());
                if (regionInfo != null) {
                    onSuccess(regionInfo);
                }
            }
        };
    }

    // 异步获取优惠券数量
    public static void requestCouponCount(final LiveValue<CouponCountResult> liveData) {
        // Unlike the factories, this starts work immediately on TaskExecutor. The result reaches
        // the caller only through liveData.postValue. An unsuccessful response, or any exception,
        // posts nothing, so observers keep their previous value.
        TaskExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Resource<CouponStat> resource = ServiceLocator.getService(GwDisney.class).couponCount();
                    if (!resource.isSuccess()) {
                        return;
                    }
                    CouponCountResult response = new CouponCountResult();
                    response.couponStat = resource.data;
                    liveData.postValue(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 注销账户检查
     *
     * @return ApiCallback
     */
    public static ApiCallback<Boolean> deleteAccountSwitchCallback() {
        return new ApiCallback<Boolean>() {
            @Override
            public void execute() throws Exception {
                // Deletion is enabled only when the remote value is exactly "1". A null or any
                // other string yields false, and Objects.equals accepts null without throwing.
                String config = RemoteConfig.getConfigValue("android.delaccount.switch");
                onSuccess(Objects.equals(config, "1"));
            }
        };
    }

    /**
     * 解绑账户
     *
     * @param confirmUnbind 为 false 时延时后返回网络错误
     * @return ApiCallback
     */
    public static ApiCallback<TokenEntity> unbindAccountCallback(final boolean confirmUnbind) {
        return new ApiCallback<TokenEntity>() {
            @Override
            public void execute() throws Exception {
                if (!confirmUnbind) {
                    // The sleep blocks whichever thread calls execute() for three seconds before
                    // the failure is reported.
                    Thread.sleep(3000);
                    onFailure(ColorResolver.getString(R.string.network_error_tip));
                    return;
                }
                Resource<TokenEntity> response = ServiceLocator.getService(GwApi.Customer.class).unbindAccount();
                if (!response.isStatusSuccess()) {
                    onFailure(response.message);
                    return;
                }
                TokenEntity dto = response.data;
                // A success with no token, or with a null or empty uuid, counts as a failure with
                // a null message.
                if (dto == null || TextUtils.isEmpty(dto.getUuid())) {
                    onFailure(null);
                    return;
                }
                onSuccess(dto);
            }
        };
    }

    /**
     * 会员信息
     *
     * @return ApiCallback
     */
    public static ApiCallback<AccountDialogVipInfo> accountVipInfoCallback() {
        return new ApiCallback<AccountDialogVipInfo>() {
            @Override
            public void execute() throws Exception {
                Resource<CommonDataResult<Object, AccountDialogVipInfo>> response = ServiceLocator.getCheetahApi().getAccountVipInfo();
                CommonDataResult<Object, AccountDialogVipInfo> result = response.data;
                if (!response.isStatusSuccess() || result == null) {
                    onFailure(response.message);
                    return;
                }
                // Only the first entry of list is delivered. A null or empty list fails with the
                // response message, even though the status was successful.
                if (result.list != null && !result.list.isEmpty()) {
                    AccountDialogVipInfo dto = result.list.get(0);
                    onSuccess(dto);
                } else {
                    onFailure(response.message);
                }
            }
        };
    }

    /**
     * 个人中心推荐流数据源
     */
    public static class WallRecommendAdapter implements WallDataSource {

        /**
         * Parameters and results are not used here; only requestItems does any work.
         */
        @Override
        public void onRequestStart(@NonNull WallParam wallParam, @Nullable Map<String, ?> extra) {

        }

        @NonNull
        @Override
        public Resource<ItemDocsData> requestItems(@NonNull WallParam wallParam) {
            // Each page request passes the wall's page number and cparam straight to the
            // account-center recommend call, and returns its Resource unchanged.
            return ServiceLocator.getPandora().accountCenterRecommend(wallParam.getPage(), wallParam.getCparam());
        }

        @Override
        public void onDataLoaded(@NonNull ItemDocsData data) {

        }
    }

    /**
     * Generic decode that catches any exception, prints the trace and returns null, so callers
     * must expect null for malformed input. T is inferred at the call site and is not checked
     * against type.
     */
    public static <T> T fromJsonSafely(Gson gson, JsonObject jsonObject, Type type) {
        try {
            T result = gson.fromJson(jsonObject, type);
            return result;
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    /**
     * Returns Object, so zebraMakeupCallback can cast each result to the raw CommonDataResult
     * without relying on generic inference.
     */
    public static Object fromJsonObject(Gson gson, JsonObject jsonObject, Type type) {
        return fromJsonSafely(gson, jsonObject, type);
    }

    /**
     * Opens a fixed web address in whichever app handles ACTION_VIEW. If no app can handle it,
     * startActivity throws ActivityNotFoundException, which the catch only logs.
     */
    public static void openBusinessSite(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri businessUrl = Uri.parse("https://business.example");
            intent.setData(businessUrl);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
