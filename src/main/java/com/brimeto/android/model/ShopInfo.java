package com.brimeto.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A shop as the server describes it: its name and logo, followers, some of its goods, the links
 * that open it, its contacts and rating, and (in the cart) the ids of its goods in the cart and of
 * those selected.
 */
public class ShopInfo implements Serializable {
    public String id;
    public String name;
    public String logo_path;
    public String description;
    public String follows;
    public boolean is_follow;
    /** A hidden shop opens no page. */
    public boolean hidden;
    public String arrived_at;
    public String ship_time;
    public String ctm;
    public ArrayList<ItemInfo> items;
    public ArrayList<String> native_url;
    public String clientUrl;
    public ShopExtInfo extInfo;
    public List<ContactInfo> contactInfoList;
    public ShareInfo share_info;
    public int shopLevel;
    public String shopLevelExplanation;
    public String shopIdentification;
    public String businessLicenseUrl;
    public List<String> shopAllCartList = new ArrayList<>();
    public List<String> shopSelectedList = new ArrayList<>();

    public String getClientUrl() {
        return clientUrl;
    }

    public static class ShopExtInfo implements Serializable {
        /** The shop's own web site. */
        public String domain;
        /** The shop's level (stars shown on the shop card; 0 or less: none). */
        public int shopLevel;
        /** The page that explains the shop levels. */
        public String shopLevelExplanation;
        /** The shop's identification label shown beside its level. */
        public String shopIdentification;
        /** The page of the shop's business license. */
        public String businessLicenseUrl;
    }
}
