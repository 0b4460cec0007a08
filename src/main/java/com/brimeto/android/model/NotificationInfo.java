/*
 * Holds one notification's display data as public mutable fields with no behavior; callers read
 * and assign the fields directly.
 */
package com.brimeto.android.model;

/**
 * Fields start as null or zero until assigned, since no constructor or validation sets them.
 */
public class NotificationInfo {
    /**
     * 通知的唯一ID
     */
    public long id;
    /**
     * 通知标题
     */
    public String title;
    /**
     * title外面容器的背景
     */
    public String background;
    /**
     * 通知副标题
     */
    public String subTitle;
    /**
     * 通知图片
     */
    public String img;
    /**
     * 点击后，跳转的URL
     */
    public String url;
    /**
     * 排序
     */
    public int sort;
    /**
     * 通知创建时间戳
     */
    public int created;

    public String ctm;
}
