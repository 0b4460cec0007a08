/*
 * Gson model for one ranked item with display text, images, links and price strings. @Keep stops
 * code shrinking from removing or renaming its fields, which Gson's reflection depends on.
 */
package com.brimeto.android.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class RankItem implements Serializable {
    public String text;
    public String icon;

    @SerializedName(value = "bg_color")
    public String bgColor;

    @SerializedName(value = "h5Url")
    public String h5Url;

    @SerializedName(value = "itemId")
    public Integer itemId;

    /**
     * Gson accepts either displayImage or display_image when reading, and writes displayImage.
     */
    @SerializedName(value = "displayImage", alternate = "display_image")
    public String displayImage;

    @SerializedName(value = "clientUrl", alternate = "client_url")
    public String clientUrl;

    @SerializedName(value = "ctm")
    public String ctm;

    /**
     * Stays false when the JSON has no hasDiscount key.
     */
    @SerializedName("hasDiscount")
    public Boolean hasDiscount = false;

    @SerializedName(value = "orginalPrice")
    public String orginalPrice;

    @SerializedName(value = "discountPrice")
    public String discountPrice;

    @SerializedName(value = "orderNums")
    public String orderNums;

    @SerializedName(value = "goodRate")
    public String goodRate;
}
