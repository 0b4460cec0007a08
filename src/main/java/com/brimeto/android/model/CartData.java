/*
 * Describes one cart line as received: ids, shop, unit price, stock flags, order link, item
 * details and the activities it takes part in, with their reductions and tags. It and its nested
 * classes are Serializable, as Java serialization requires of every object reachable from a
 * serialized one.
 */
package com.brimeto.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车的DATA结构
 */
public class CartData implements Serializable {

    /**
     * Keeping this value fixed lets previously serialized carts still deserialize after compatible
     * changes.
     */
    private static final long serialVersionUID = 3790273317470809191L;
    public String id;
    public String uuid;
    public String item_id;

    public String shop_id;

    /**
     * Prices here and in the nested classes are held as strings, so any arithmetic needs parsing
     * first.
     */
    public String sku_price;    //sku真实单品单价

    public ArrayList<Activities> activity_participated;

    /**
     * 可单品还原的数据结构
     */
    public List<ActivityReduceInfo> activity_reduce;

    public String stock_synced_at;
    public String internal_logistic_cost_rmb; //国际运费
    public boolean stock_out;//是否缺货
    public long created_at;
    public boolean is_new;
    public int status2;
    public String order_id;
    public CartItemInfo item_info;

    public int activity_type;       //活动类型
    public ItemInfo item;

    public String display_activity_price;
    public String display_original_price;
    public String display_discount_price;

    public static class Activities implements Serializable {
        public int id;
        public String code;
        public int type;
        public String deducted;
        public Regular regular;
        public ActivityTag tag;
        public int more;    //是否有更多按钮,0无、1有
        public long start;//活动开始时间
        public long end;//活动结束时间
    }

    public static class Regular implements Serializable {
        public String cur;      //币种
        public String adUrl;    //广告链接
        public String onePrice; //达标最小金额
        public int fullNum;    //达标所需sku数
    }

    public static class ActivityReduceInfo implements Serializable {
        public ActivityTag tag;
        public String display_reduce;
        public int type;        //活动类型
        public String reduce;   //减免金额
        public long start;   //团倒计时开始
        public long end;    //团倒计时结束
    }

    public static class ActivityTag implements Serializable {
        public String color;            //字体颜色
        public List<String> background; //背景色
        public String text;            //标签文案
    }
}
