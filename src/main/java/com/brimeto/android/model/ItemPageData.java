/*
 * Paging state for an item list: page number from 1, loaded ids and entries, whether more exist,
 * and a cparam string.
 */
package com.brimeto.android.model;

import java.util.ArrayList;

public class ItemPageData {
    public int page = 1;
    public int lastResPosition;
    public ArrayList<String> idList = new ArrayList<>();
    public ArrayList<CommonItem> list = new ArrayList<>();
    public ItemInfo oneMore;
    public boolean hasMore;
    public String displayStyle;
    public String cparam = "";
}
