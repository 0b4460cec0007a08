/*
 * Holds one product entry's data: prices and discount texts, images, tags, shop, links and report
 * values. Gson fills most fields from JSON; each @SerializedName value is the key used when
 * writing, and any alternate key is also accepted when reading. The class gives its ctm string
 * through getCtmForReport and its id through getDiffField. It also derives an off percentage from
 * the discount string, and it is Serializable so whole instances can travel as Java-serialized
 * objects.
 */
package com.brimeto.android.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.brimeto.android.model.item.BtnStyle;
import com.brimeto.android.model.item.CateCardBg;
import com.brimeto.android.model.item.CateDesc;
import com.brimeto.android.model.item.FeedbackBtn;
import com.brimeto.android.model.item.GiftTag;
import com.brimeto.android.model.item.ItemImg;
import com.brimeto.android.model.item.ItemTag;
import com.brimeto.android.model.item.LeftTag;
import com.brimeto.android.model.item.PrePriceTag;
import com.brimeto.android.model.item.ShowTag;
import com.brimeto.android.note.model.InteractInfo;
import com.brimeto.android.note.model.UserInfo;
import com.brimeto.android.ui.home.fdtok.FdtokVideoInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DiffFieldProvider;
import unnamed.CtmReportProvider;

@Keep
public class ItemInfo implements CtmReportProvider, DiffFieldProvider, Serializable {
    public boolean hasItem;
    public String location;

    /**
     * Nested goods data that starts as null and may stay null, so check it before use.
     */
    @Nullable
    public WallGoodsInfo itemInfo = null;
    /**
     * A fixed serial version keeps compatible field changes from breaking deserialization.
     * Serializing also needs every non-null field value to be serializable itself.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Reading accepts either "is_discount" or "isDiscount"; writing always uses "is_discount".
     */
    @SerializedName(alternate = "isDiscount", value = "is_discount")
    public boolean is_discount;

    @SerializedName("status")
    public int status;
    @SerializedName("type")
    public String type;//feed block 类型
    @SerializedName("sub_title")
    public String subTitle;

    @SerializedName("title_icon")
    public String titleIcon;
    @SerializedName("bottomTag")
    public LeftTag bottomTag;
    @SerializedName("items")
    public List<RankItem> items;
    @SerializedName("sku_images")
    public List<String> skuImages;


    public int weight;
    public boolean pinned;
    public List<ItemTag> descTags;
    public ItemTag channelTag;//channel 角标
    public boolean split_feed;
    public CateDesc desc;
    @SerializedName("item_source")
    public String itemSource = "";
    //活动标
    public List<ItemTag> actTags;
    public int operator_score; //运营评分
    public int score_1;
    public String feed_id;
    //输出资源状态信息
    @SerializedName("statusInfo")
    public String statusInfo;
    /**
     * Filled from the JSON key "bizTag", not "fastShipTag". The empty LeftTag default stays when
     * the key is absent.
     */
    @SerializedName("bizTag")
    public LeftTag fastShipTag = new LeftTag();

    @SerializedName("shortCode")
    public String shortCode;
    //是否搜索sku推荐商品
    public boolean isSearchDealWebPin;

    //描述标签
    public List<ItemTag> serviceTags;
    // 评论头像
    public UserInfo userInfo;
    public CateCardBg background;//卡片背景
    public ItemImg rtTag;//牛皮角标
    /**
     * Filled from the JSON key "rbTag". The empty PrePriceTag default stays when the key is
     * absent.
     */
    @SerializedName("rbTag")
    public PrePriceTag prePriceTag = new PrePriceTag();
    public int subscriptHeight, subscriptWidth;
    public String subscript = ""; //商品角标地址
    public String priceColor;//价格颜色
    public LeftTag lbTag = new LeftTag();//商品左侧角标
    @SerializedName("discountTag")
    public String discountTag = "";//商品折扣tag
    public InteractInfo interactInfo;
    @SerializedName("fromTxt")
    public String fromTxt;
    public GiftTag giftTag;
    //左侧角标
    @SerializedName("showTags")
    public ArrayList<ShowTag> showTags;
    public ItemTag leftBottomTag;
    @SerializedName("brandPic")
    public String brandPic;
    public boolean showAddCart = false;
    @SerializedName("shop_name")
    public String shopName = null;

    @SerializedName("plat_logo")
    public String platLogo = null;

    @SerializedName("out_site")
    public boolean outSite = false;

    @SerializedName("btn_icon")
    public String btnIcon = "";

    @SerializedName("btnStyle")
    public BtnStyle btnStyle;

    @SerializedName("logo")
    public String logo = "";

    /** The authentic-goods icon shown beside the logo. */
    public String authentic;

    public FdtokVideoInfo videoInfo = null;

    public static final int TYPE_GONE = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_TEXT = 2;

    public String tagVersion;

    @SerializedName("id")
    public String id = "";

    @SerializedName(alternate = "itemId", value = "item_id")
    public String item_id;

    @SerializedName(alternate = "displayImage", value = "display_image")
    public String display_image = "";

    /**
     * True when display_image is null or the empty string, which is also its value when JSON omits
     * the key.
     */
    public boolean isOnlyLinkItem() {
        return TextUtils.isEmpty(display_image);
    }

    @SerializedName("discount")
    public String discount = "";
    @SerializedName("discountStartAt")
    public String discount_start_at = "";
    @SerializedName("discountEndAt")
    public String discount_end_at = "";
    @SerializedName("discountTimerSeconds")
    public long discount_timer_seconds;
    @SerializedName("cur")
    public String cur = "";
    @SerializedName("url")
    public String url = "";
    @SerializedName("title")
    public String title = "";
    @SerializedName("domain")
    public String domain = "";
    @SerializedName("itemLevelText")
    public String itemLevelText = "";
    @SerializedName("reviewed")
    public String reviewed = "";
    @SerializedName("orderNums")
    public String orderNums = "";
    @SerializedName("hideOriginalPrice")
    public boolean hideOriginalPrice;
    @SerializedName(alternate = "displayOriginalPrice", value = "display_original_price")
    public String display_original_price = "";
    @SerializedName(alternate = "displayOriginalPriceText", value = "display_original_price_text")
    public String display_original_price_text = "";
    @SerializedName(alternate = "displayOriginalPriceNocurText", value = "display_original_price_nocur_text")
    public String display_original_price_nocur_text = "";
    @SerializedName(alternate = "displayDiscountPrice", value = "display_discount_price")
    public String display_discount_price = "";
    @SerializedName(alternate = "displayDiscountPriceText", value = "display_discount_price_text")
    public String display_discount_price_text = "";
    @SerializedName(alternate = "displayDiscountPriceNocurText", value = "display_discount_price_nocur_text")
    public String display_discount_price_nocur_text = "";
    @SerializedName(alternate = "likeNum", value = "like_num")
    public String like_num = "";
    @SerializedName(alternate = "leftType", value = "left_type")
    public int left_type;
    @SerializedName("discountPreviewPrice")
    public String discount_preview_price = "";
    @SerializedName(alternate = "imageHeight", value = "image_height")
    public String image_height = "";
    @SerializedName(alternate = "imageWidth", value = "image_width")
    public String image_width = "";
    public String score = "";
    @SerializedName("bg_color")
    public String bgColor;
    @SerializedName(alternate = "displayTags", value = "display_tags")
    public ArrayList<TagInfo> display_tags;
    @SerializedName(alternate = "nativeUrl", value = "native_url")
    public ArrayList<String> native_url;
    @SerializedName(alternate = "shopId", value = "shop_id")
    public String shop_id = "";
    @SerializedName(alternate = "discountImg", value = "discount_img")
    public String discount_img = "";

    public String ctm = "";
    @SerializedName(alternate = "clientUrl", value = "client_url")
    public String client_url = "";

    @Override
    @Nullable
    public String getCtmForReport() {
        return ctm;
    }

    /**
     * An explicit no-argument constructor lets Gson create instances through it, so the field
     * initializers run and defaults such as "" apply to missing keys.
     */
    public ItemInfo() {
    }

    public boolean neetTitle = false;

    @SerializedName("brandIcon")
    public String brandIcon = "";

    @SerializedName("brandName")
    public String brandName;
    /**
     * Not the same as fastShipTag: this list comes from "bizTags" (plural) and starts empty rather
     * than null.
     */
    @SerializedName("bizTags")
    public List<LeftTag> bizTags = new ArrayList<>();


    /**
     * Reads discount as the fraction of the price that remains and returns the percent off,
     * truncated toward zero. For example, "0.75" gives (1 - 0.75) * 100 = 25, and values above 1
     * give negative results.
     */
    public int discountPercents() {
        try {
            float f = Float.valueOf(discount);
            return (int) ((1 - f) * 100);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean hasProTag = false;

    //高赞商品
    @SerializedName("proTags")
    public List<String> proTags = new ArrayList<>();
    @SerializedName("item_similar_switch")
    public boolean itemSimilarSwitch = false;
    @SerializedName("item_similar_url")
    public String itemSimilarUrl = "";

    @SerializedName("feedback")
    public List<FeedbackBtn> feedback = new ArrayList<>();

    /**
     * id is the comparison key for DiffFieldProvider, so entries that never got an id all share
     * the default "" key.
     */
    @NotNull
    @Override
    public Object getDiffField() {
        return id;
    }
}
