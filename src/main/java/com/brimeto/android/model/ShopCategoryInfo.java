package com.brimeto.android.model;

/** A shop category row: its icon and name, its ids (cate_id, pid) and its tracking context (ctm). */
public class ShopCategoryInfo {
    public String cate_id;
    public String pid;
    public String name;
    public String icon;
    public String ctm;
}
