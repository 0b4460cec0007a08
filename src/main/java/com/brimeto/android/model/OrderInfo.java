package com.brimeto.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Order details. Money amounts are Strings and are kept as received.
 */
public class OrderInfo {
    /**
     * 基本订单信息
     */
    public String id;
    public String sn;//订单sn
    public String pay_order_id;//用于支付的order id 有可能是订单合并后的order id
    public String uuid;//订单uuid
    public String order_cur;//订单本地货币符号
    /**
     * This is an int, so only whole-number rates are held. For example, a USD price of 10 at a
     * rate of 4 gives 40 in the local currency.
     */
    public int exchange_rate_to_usd;//订单本地货币与美元兑换汇率(美元价*该值)
    public String contact_url; //客服求助地址
    public String display_paid_money;//已支付总额
    public String unpaid_amount;//未支付总额
    public String display_refund_total;//退款总计
    public int shipping_status;//运送状态
    public int payment_type;//用户选择的支付方式的id
    public int status2;//用户角度下看到的状态
    public String status_desc;//状态文字描述
    public int supporter; // 是否显示联系客服


    public int rebate_status;
    public String rebate_title;
    public String rebate_body;
    public String coupon_amount;//优惠券使用金额
    public String free_ship;//运费减免
    public String logistic_image;//物流图标
    public String logistic_body;//物流描述
    public String logistic_title;//物流
    public String display_pay_money;//展示给用户的购物款
    public String pay_money_local;
    public String display_save_money;//展示给用户的节省款项
    public String note;
    public ShipInfo ship_info;//Ship info
    public String display_product_total;//商品总额（不含折扣优惠券运费等）
    public String region;//订单来源
    public String country_code;//国家 code ID
    public String url;
    public String original_price_local;//原始销售价格
    private String discount_price_local;//系统减免款项
    private String refund_title;//退款展示标题

    public String cod_cost_local;//支付成功的 cod 费用
    //货到付款
    public String cod_unpaid_amount;//未支付的货到付款费用

    public String postage_local;//系统所有订单总运费(优惠前)
    public String free_money_local;//已减免运费
    public String display_original_total;//系统所有订单总sku价格(优惠前)
    public String display_discount_price;//系统所有订单总sku价格(优惠后)
    public boolean is_rebate;//是否显示热心用户入口
    public LogisticsInfo logistics;

    public static class ShipInfo {
        public boolean show;
        public String info; //物流说明

    }

    /**
     * 物流项目
     */
    public static class LogisticsInfo {
        public boolean show; //是否展示
        public String info;//物流信息
        public String url;//跳转链接

    }

    /**
     * 按钮信息
     */
    public ButtonInfo button_info;

    public static class ButtonInfo {
        public boolean show_pay_button;//显示支付按钮
        public boolean show_cancel_button;//显示cancel按钮
        public boolean show_repurchase_button;//显示 repurchase 按钮
        public boolean show_contactus_button;//显示 contactus 按钮
    }

    /**
     * 热心用户
     */
    public RebateInfo rebate;

    public static class RebateInfo implements Serializable {
        /**
         * Changing this value makes RebateInfo objects serialized before the change unreadable.
         */
        private static final long serialVersionUID = 6638363001445844940L;
        public String order_id;//订单id
        public String amount;//返点金额
        public boolean is_rebate_show;//热心用户入口显示
        public String rebate_title;//热心用户标题
        public boolean can_rebate;//是否可以填写帖子
        public boolean is_rebated;//是否已经支付热心用户返点
        public String rebate_pay_title;//返点支付title
        public String rebate_desc;//领取返点Desc
        public String rebate_page_desc;
    }

    /**
     * Tips说明
     */
    public TipsInfo tips_info;

    public static class TipsInfo {
        public boolean show;
        public String tips;
    }

    public String created_at;
    public String updated_at;

    public String split_order_tips; //拆单提示
    public String balance_refund_title ;//余额抵扣展示标题
    public String paid_balance_amount;//使用余额支付金额

    public String refund_to_balance_amount;

    /**
     * 包裹信息
     */
    public ArrayList<SplitOrderInfo> packages;
    /**
     * 地址信息
     */
    public AddressInfo address_info;
    public ArrayList<CartData> cart;
    public ArrayList<ShopInfo> shop;
    /**
     * Keep this an ordered list, because the order of the entries matters.
     */
    public ArrayList<CommonItem> common_list;//有序的公用建建值对

    public String package_total;
    public int product_num;
    /**
     * These three values are the allowed states of commentStatus.
     */
    public static final int COMMENT_UNSIGN = 0;
    public static final int COMMENT_YES = 1;
    public static final int COMMENT_NO = 2;
    /**
     * Starts at COMMENT_UNSIGN (0), the same value an int field gets by default.
     */
    public int commentStatus = COMMENT_UNSIGN;
}
