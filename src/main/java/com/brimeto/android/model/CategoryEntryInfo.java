/*
 * Styling and timing data for one category entry, mapped from JSON by Gson with @SerializedName
 * naming each key; the three color fields arrive as strings and are not checked here.
 */
package com.brimeto.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * 分类入口
 */
public class CategoryEntryInfo {

    @SerializedName("startTime")
    public int startTime;
    @SerializedName("endTime")
    public int endTime;
    @SerializedName("id")
    public int id;
    @SerializedName("sort")
    public int sort;
    @SerializedName("bg_color")
    public String bgColor;          //列表的背景色
    @SerializedName("cate_title_color")
    public String cateTitleColor;   //title的字体颜色
    @SerializedName("inner_bg_color")
    public String innerBgColor;     //列表内容块的背景色
    @SerializedName("created")
    public int created;
    @SerializedName("ctm")
    public String ctm;
}
