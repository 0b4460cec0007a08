/*
 * Maps one contact-counting JSON entry onto fields through Gson's @SerializedName, so the Java
 * names can change without altering the wire format; icon sizes arrive as nested objects with w
 * and h.
 */
package com.brimeto.android.model;

import com.google.gson.annotations.SerializedName;

public class ContactCountingInfo {

    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("bg_color")
    public String bgColor;

    @SerializedName("inner_bg_color")
    public String innerBgColor;

    @SerializedName("left_icon")
    public String leftIcon;

    @SerializedName("left_icon_size")
    public LeftIconSize leftIconSize;

    @SerializedName("contact_icon")
    public String contactIcon;

    @SerializedName("contact_icon_size")
    public ContactIconSize contactIconSize;

    @SerializedName("contact_title")
    public String contactTitle;

    @SerializedName("counting_img")
    public String countingImg;

    @SerializedName("sort")
    public int sort;

    /**
     * These two keys are camelCase while the rest are snake_case; the annotation values must match
     * the JSON exactly.
     */
    @SerializedName("startTime")
    public int startTime;

    @SerializedName("endTime")
    public int endTime;

    @SerializedName("ctm")
    public String ctm;

    @SerializedName("client_url")
    public String clientUrl;

    @SerializedName("created")
    public int created;

    /**
     * Identical in shape to ContactIconSize but a separate type; the field stays null when the
     * JSON omits left_icon_size.
     */
    public static class LeftIconSize {
        @SerializedName("w")
        public int w;

        @SerializedName("h")
        public int h;

    }

    public static class ContactIconSize {
        @SerializedName("w")
        public int w;

        @SerializedName("h")
        public int h;

    }
}
