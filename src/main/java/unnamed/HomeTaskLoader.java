/*
 * Loads coupon end times and shop listings off the calling thread. loadCouponEndTime submits its
 * work to the shared TaskExecutor at once and reports through a TaskCallback. The three shop
 * loaders only build a HandlerTask, whose doInBackground the caller must start, and report through
 * that task's post methods. Each shop loader flattens the returned shops into one list of
 * CommonItem rows: a header row, one row per item, then a footer row, keeping only shops with at
 * least six items.
 */
package unnamed;

import com.brimeto.android.model.CommonDataResult;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.CouponEndTime;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.ShopDataWrapper;
import com.brimeto.android.model.ShopInfo;
import com.brimeto.android.viewmodel.TaskCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeTaskLoader {
    public static void loadCouponEndTime(String id, final TaskCallback<CouponEndTime> callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Resource<CouponEndTime> endRes;
                boolean success;
                // A failed fetch is only logged before the method returns, so in that case the
                // callback gets neither success nor error.
                try {
                    endRes = ServiceLocator.getCarnivalApi().couponEndTime(
                            id, "couponWithActivated");
                    success = endRes.isSuccess();
                } catch (Exception e) {
                    Logger4.e("homeTask", "getHomePopInfo", e);
                    return;
                }
                // Callback exceptions are caught separately, so a failure inside success or error
                // is logged rather than thrown out of the executor task.
                try {
                    if (success) {
                        callback.success(endRes.data);
                    } else {
                        callback.error("");
                    }
                } catch (Exception e) {
                    Logger4.e("homeTask", "getHomePopInfo", e);
                }
            }
        });
    }

    public static HandlerTask<List<CommonItem>> getFollowShopItems(final int page) {
        return new HandlerTask<List<CommonItem>>() {
            @Override
            public void doInBackground() {
                try {
                    Resource<CommonDataResult<Object, ShopInfo>> followRes = ServiceLocator.getCheetahApi().getFollowShop(page);
                    // A non-success status posts the server result code and message, and stops
                    // before the payload is read.
                    if (!followRes.isStatusSuccess()) {
                        postError(followRes.getResultCode(), followRes.getMessageOrEmpty());
                        return;
                    }
                    CommonDataResult<Object, ShopInfo> data = followRes.getPayload();
                    // A null payload or list posts empty, while an empty list still reaches
                    // postSuccess with no rows.
                    if (data != null && data.list != null) {
                        List<CommonItem> dataList = new ArrayList<>();
                        for (ShopInfo eachShop : data.list) {
                            // Shops with null items or fewer than six items are dropped. Example:
                            // a shop with six items yields eight rows: a type 3 header, six type 4
                            // items and a type 1 footer.
                            if (eachShop.items != null && eachShop.items.size() >= 6) {
                                dataList.add(new CommonItem(3, eachShop));
                                if (eachShop.items != null) {
                                    for (ItemInfo itemInfo : eachShop.items) {
                                        dataList.add(new CommonItem(4, itemInfo));
                                    }
                                }
                                dataList.add(new CommonItem(1, eachShop));
                            }
                        }
                        postSuccess(dataList);
                        return;
                    }
                    postEmpty();
                } catch (Exception e) {
                    e.printStackTrace();
                    postData(e);
                }
            }
        };
    }

    public static HandlerTask<ShopDataWrapper> getShopByCategory(final int page, final String category) {
        return new HandlerTask<ShopDataWrapper>() {
            @Override
            public void doInBackground() {
                try {
                    Resource<CommonDataResult<Object, ShopInfo>> followRes = ServiceLocator.getCheetahApi().fetchShopByCategory(category, page);
                    // Unlike the other two shop loaders, this one reads the payload before the
                    // status check, and a null payload or list posts an error rather than empty.
                    CommonDataResult<Object, ShopInfo> data = followRes.getPayload();
                    if (followRes.isStatusSuccess() && data != null && data.list != null) {
                        List<CommonItem> dataList = new ArrayList<>();
                        // The wrapper is built before the loop fills dataList. Its flag tells
                        // whether the server list was empty, not whether any shop passed the
                        // six-item filter, so a page of small shops gives no rows with the flag
                        // false.
                        ShopDataWrapper shopDataWrapper = new ShopDataWrapper(dataList, data.list.isEmpty());
                        for (ShopInfo shop : data.list) {
                            if (shop.items != null && shop.items.size() >= 6) {
                                // Rows follow the same layout as the follow feed, except that the
                                // header row is type 2.
                                dataList.add(new CommonItem(2, shop));
                                for (ItemInfo itemInfo : shop.items) {
                                    dataList.add(new CommonItem(4, itemInfo));
                                }
                                dataList.add(new CommonItem(1, shop));
                            }
                        }

                        postSuccess(shopDataWrapper);
                    } else {
                        postError(followRes.getResultCode(), followRes.getMessageOrEmpty());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    postData(e);
                }
            }
        };
    }

    public static HandlerTask<ShopDataWrapper> getShopRecommend3(final int page) {
        return new HandlerTask<ShopDataWrapper>() {
            @Override
            public void doInBackground() {
                try {
                    Resource<CommonDataResult<Object, ShopInfo>> followRes = ServiceLocator.getCheetahApi().getShopRecommend(page);
                    // Control flow matches getFollowShopItems, but headers are type 2 and the
                    // result is wrapped in a ShopDataWrapper as in getShopByCategory.
                    if (!followRes.isStatusSuccess()) {
                        postError(followRes.getResultCode(), followRes.getMessageOrEmpty());
                        return;
                    }
                    CommonDataResult<Object, ShopInfo> data = followRes.getPayload();
                    if (data != null && data.list != null) {
                        List<CommonItem> dataList = new ArrayList<>();
                        ShopDataWrapper shopDataWrapper = new ShopDataWrapper(dataList, data.list.isEmpty());
                        for (ShopInfo eachShop : data.list) {
                            if (eachShop.items != null && eachShop.items.size() >= 6) {
                                dataList.add(new CommonItem(2, eachShop));
                                for (ItemInfo itemInfo : eachShop.items) {
                                    dataList.add(new CommonItem(4, itemInfo));
                                }
                                dataList.add(new CommonItem(1, eachShop));
                            }
                        }

                        postSuccess(shopDataWrapper);
                        return;
                    }
                    postEmpty();
                } catch (Exception e) {
                    e.printStackTrace();
                    postData(e);
                }
            }
        };
    }
}
