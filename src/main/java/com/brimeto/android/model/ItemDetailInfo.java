package com.brimeto.android.model;

import android.os.SystemClock;

import com.brimeto.android.model.item.CellFaq;
import com.brimeto.android.model.item.BizType;
import com.brimeto.android.model.item.DetailActInfo;
import com.brimeto.android.model.item.DetailTimeLimitAct1;
import com.brimeto.android.model.item.ItemActBasicInfoDO;
import com.brimeto.android.model.item.ItemDetailActTagInfo;
import com.brimeto.android.model.item.MediaGroup;
import com.brimeto.android.model.item.SaleServiceInfo;
import com.fd.models.KeyValue;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A goods' detail as the server describes it: its prices and tags, pictures and description,
 * shop, shipping, services and activities, and the links of its size chart and shipping times.
 */
public class ItemDetailInfo extends ItemInfo {
    public String discountTxt;
    /** The notice shown under the sku selector once a sku is chosen. */
    public String prompt;
    public ArrayList<String> head_pics;
    public String sellNum;
    public String spring_alert_img;
    public String size_chart_link;
    public boolean show_size;
    public String expect_time_link;
    public String onlinePay;
    public String selfShop;
    public ShopInfo shop;
    public ShipText ship;
    public ActivityInfo activity_info;
    public ActivityEntryInfo for_count_free_info;
    public ContactSeller contactSeller;
    public ShareCutData shareCutData;
    /** What sharing the item hands on (its link, and where to report it). */
    public ShareInfo share_info;
    public FreeReturn free_return;
    public List<KeyValue> detail;
    public List<KeyValue> specifications;
    public List<SaleServiceInfo> serviceInfos;
    public List<SkuAttr> sku_attrs;
    public DetailActInfo itemActivityInfo;
    public ItemDetailActTagInfo itemDetailActTagInfo;
    /** The picture's left-corner discount tag (the header shows it when the item has no logo). */
    public DiscountTagInfo tagInfo;
    /** The goods' skus by sku id. */
    public Map<String, SkuInfo> skus = new LinkedHashMap<>();
    public boolean special_sale;
    public boolean region_can_sale;
    public String buy_now;
    public String buy_disable;
    public String groupId;
    public ItemGroupRes itemGroupRes;
    public boolean originTag;
    /** The origin shop of an outside item: its icon, its button's text and the link to contact the vendor. */
    public ItemOriginInfo itemOriginInfo;
    public boolean transferSale;
    public int wish;
    public String realTitle;
    public String rangePriceText;
    public String discountRangePriceText;
    /** At most this many values of the first / second sku attribute are shown folded. */
    public Integer skuFirstDimensionLimit;
    public Integer skuSecondDimensionLimit;
    public Integer itemLevel;
    public String itemLevelSubtitle;
    public String itemLevelExplanation;
    public String overView;
    public String newCatId;
    public List<String> itemInfoNotices;
    public String cs_help_url;
    public String contact_url;
    public String seller_image;
    @SerializedName("sizeChartDTO")
    public SizeChart sizeChart;
    public List<String> descVideos;
    public List<String> detailDescPics;
    public List<CellFaq> faq;
    public List<MediaGroup> mediaGroups = new ArrayList<>();
    public ItemVideoInfo itemVideoInfo;
    public BrandTagInfo brandTagInfo;
    public ImInfo imInfoDO;
    public ItemActBasicInfoDO itemActBasicInfoDO;
    public DetailActInfo itemActBannerInfoDO;

    /** When the discount price's timer ends (elapsed-realtime ms), counted from discount_timer_seconds. */
    private long discountPriceExpireTime;

    /** Starts the discount price's countdown from the time the detail arrived. */
    public void updateDiscountPriceExpireTime() {
        discountPriceExpireTime = SystemClock.elapsedRealtime() + Math.max(0L, discount_timer_seconds) * 1000;
    }

    /** The goods' video, shown first among its pictures. type 2 is a video from the CDN. */
    public static class ItemVideoInfo implements Serializable {
        public int type;
        public String url;
        public String videoImage;
        public int width;
        public int height;
    }

    /** The brand's tag. */
    public static class BrandTagInfo implements Serializable {
        public String logo;
    }

    /** The chat with the seller before buying: its icon, the chat link and the goods' link. */
    public static class ImInfo implements Serializable {
        public String icon;
        public String contactUrl;
        public String itemDetailLink;
    }

    /** The two lines of the shipping text. */
    public static class ItemOriginInfo implements Serializable {
        public String buttonIcon;
        public String buttonText;
        public String originContactLink;
    }

    public static class ShipText implements Serializable {
        public String line1;
        public String line2;
        public String shipFlag;
        public ShipInfo shipInfo;
    }

    /** A timed sale of the goods: its banners, its original price and when it starts and ends (seconds). */
    /** The item's time-limited sale: its activity (itemActivityInfo) when it has one, else the plain sale (activity_info). */
    public DetailTimeLimitAct1 timeLimitedAct() {
        return itemActivityInfo != null ? itemActivityInfo : activity_info;
    }

    public static class ActivityInfo implements Serializable, DetailTimeLimitAct1 {
        public int type;
        public String img1;
        public String img2;
        public String origin_price;
        public long start_time;
        public long expire_time;
        public String btn_text;
        private long expireAt;

        /** Starts the countdown to expire_time (seconds from now) at the time the detail arrived. */
        public void updateExpireTime() {
            expireAt = SystemClock.elapsedRealtime() + Math.max(0L, expire_time) * 1000;
        }

        /** The ms left until the sale ends; 0 or less once it has ended. */
        @Override
        public long expireTimeMillis() {
            return expireAt - SystemClock.elapsedRealtime();
        }

        /** The sale's picture. */
        @Override
        public String img() {
            return img1;
        }

        /** A plain time-limited sale (its type says which row shows it). */
        @Override
        public BizType bizType() {
            return BizType.NONE;
        }
    }

    /** The entry of a "buy more, get some free" activity: its text, colours ("#a,#b") and link. */
    public static class ActivityEntryInfo implements Serializable {
        public String text;
        public String background;
        public String link;
    }

    /** How to reach the seller: the chat link, the help link and the seller's picture. */
    public static class ContactSeller implements Serializable {
        public String contactUrl;
        public String csHelpUrl;
        public String sellerImage;
    }

    /** The share-to-cut-the-price activity of the user. */
    public static class ShareCutData implements Serializable {
        public String ctm;
        public UserInfo user_info;

        public static class UserInfo implements Serializable {
            public String bg_img_url;
            public String rule_text;
            public String rule_color;
            public String preference_text;
            public String preference_color;
            public String number_color;
            public double preferential_amount;
            public int share_times;
        }
    }

    /** The free return service: its titles and the lines that describe it. */
    public static class FreeReturn implements Serializable {
        public String free_title;
        public String free_desc;
        public String return_title;
        public List<String> return_desc;
    }
}
