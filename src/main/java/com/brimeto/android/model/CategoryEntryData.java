/*
 * Maps a category detail response onto Java fields through Gson, with @SerializedName tying each
 * JSON key to its Java name. The top level describes the entry, and items holds one Items object
 * per product, each with an optional ChannelTag. Keys missing from the JSON leave ints at 0,
 * booleans false and references null.
 */
package com.brimeto.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分类详情
 */
public class CategoryEntryData {

    @SerializedName("fcid")
    public int fcid;
    /**
     * startTime, endTime and created are plain ints, so a JSON value above Integer.MAX_VALUE would
     * not fit and Gson would fail to parse it.
     */
    @SerializedName("startTime")
    public int startTime;
    @SerializedName("endTime")
    public int endTime;
    @SerializedName("id")
    public int id;
    @SerializedName("sort")
    public int sort;
    @SerializedName("title")
    public String title;
    @SerializedName("label_img")
    public String labelImg;
    @SerializedName("created")
    public int created;
    @SerializedName("ctm")
    public String ctm;
    @SerializedName("page_key")
    public String pageKey;
    @SerializedName("goods_img_clip_mode")
    public int goodsImgClipMode;
    @SerializedName("items")
    public List<Items> items;

    /**
     * Each product field has its own key; item_id and id are separate values mapped to itemId and
     * id.
     */
    public static class Items {

        @SerializedName("status")
        public int status;
        @SerializedName("url")
        public String url;
        @SerializedName("sellNum")
        public String sellNum;
        @SerializedName("h5_url")
        public String h5Url;
        @SerializedName("item_id")
        public int itemId;
        @SerializedName("title")
        public String title;
        @SerializedName("cur")
        public String cur;
        /**
         * discount is parsed as a number, whereas each price arrives as ready-made text in several
         * forms, with and without currency.
         */
        @SerializedName("discount")
        public double discount;
        @SerializedName("display_original_price_text")
        public String displayOriginalPriceText;
        @SerializedName("display_original_price_nocur_text")
        public String displayOriginalPriceNocurText;
        @SerializedName("display_original_price")
        public String displayOriginalPrice;
        @SerializedName("display_discount_price")
        public String displayDiscountPrice;
        @SerializedName("display_discount_price_text")
        public String displayDiscountPriceText;
        @SerializedName("display_discount_price_nocur_text")
        public String displayDiscountPriceNocurText;
        @SerializedName("image_height")
        public int imageHeight;
        @SerializedName("image_width")
        public int imageWidth;
        @SerializedName("like_num")
        public int likeNum;
        @SerializedName("shop_id")
        public int shopId;
        @SerializedName("id")
        public int id;
        @SerializedName("discount_img")
        public String discountImg;
        @SerializedName("discount_timer_seconds")
        public int discountTimerSeconds;
        @SerializedName("is_discount")
        public boolean isDiscount;
        @SerializedName("discountTag")
        public String discountTag;
        @SerializedName("channelTag")
        public ChannelTag channelTag;
        @SerializedName("item_tag")
        public List<String> itemTag;
        @SerializedName("biz_tag")
        public List<Integer> bizTag;
        /**
         * With a wildcard element type, Gson builds its own default type for each element, such as
         * a map for an object, Double for a number and String for text.
         */
        @SerializedName("display_tags")
        public List<?> displayTags;
        @SerializedName("type")
        public String type;
        @SerializedName("client_url")
        public String clientUrl;
        /**
         * native_url is a list of strings here, not a single string as in Banner.
         */
        @SerializedName("native_url")
        public List<String> nativeUrl;
        @SerializedName("ctm")
        public String ctm;
        @SerializedName("display_image")
        public String displayImage;

        /**
         * Badge image with its size and content type, attached to a product.
         */
        public static class ChannelTag {

            @SerializedName("img")
            public String img;
            @SerializedName("type")
            public String type;
            @SerializedName("width")
            public int width;
            @SerializedName("height")
            public int height;
            @SerializedName("contentType")
            public String contentType;
        }
    }
}
