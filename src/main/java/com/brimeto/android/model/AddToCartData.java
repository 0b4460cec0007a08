/*
 * Groups the SKU id, the quantity as a string, a replacement-offer structure and size details for
 * one add-to-cart action.
 */
package com.brimeto.android.model;

import com.brimeto.android.ui.trade.model.ReplaceableInfo;

public class AddToCartData {
    public String             sku_id;   //加入购物车的sku_id
    public String             num;      //加入购物车的具体数量
    public ReplaceableInfo    replaceable;  //OOS可替代弹窗结构
    public ItemDetailSkuInfo itemDetailSkuInfo;    // 型号尺码信息
}
