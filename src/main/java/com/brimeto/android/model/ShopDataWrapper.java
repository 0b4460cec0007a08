package com.brimeto.android.model;

import java.util.List;

/** One page of shop rows (header, items, footer per shop) and whether it was the last page. */
public class ShopDataWrapper {
    public final List<CommonItem> mData;
    public final boolean isEnd;

    public ShopDataWrapper(List<CommonItem> mData, boolean isEnd) {
        this.mData = mData;
        this.isEnd = isEnd;
    }
}
