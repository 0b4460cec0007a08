/*
 * Groups a list of items with a list of shops.
 */
package com.brimeto.android.model;

import java.util.ArrayList;

public class ItemListShopData {
    public ArrayList<ItemInfo> items;
    public ArrayList<ShopInfo> shops;

}
