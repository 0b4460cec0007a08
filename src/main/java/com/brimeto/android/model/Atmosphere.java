/*
 * Page theme colors, backgrounds and banner sizing, on top of BaseDceInfo's timing fields.
 */
package com.brimeto.android.model;

public class Atmosphere extends BaseDceInfo {
    public String home_background_change_to;
    public String home_background_color;
    public String order_background;         // 订单页背景
    public String promotion_background_img; // 顶导品牌背景图
    public int banner_height;
    /**
     * Starts at -1 so an unset interval differs from any zero or positive value.
     */
    public long banner_interval = -1;
    public float bottom_margin;
    public String bar_color;
    public String focus_color;
    public String text_color;
    public int d_length;
    public String promotion_text_color;
}
