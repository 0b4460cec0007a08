/*
 * Collects the trade module's generated Android resource ids into eighteen nested holder classes,
 * grouped by kind and, for view ids, split across several overlapping groups. Each field is public
 * static final and is set directly from an entry of the generated R class. Nothing here computes,
 * caches or changes a value. When one R entry appears under several holders, every copy holds the
 * same int. The one array, the MaterialInput styleable, is the same array object that R exposes.
 * The class keeps no runtime state and needs no order of calls; a holder is only initialized when
 * code first reads it.
 */
package com.fd.mod.trade;

/** Resource ids of this module by kind, each the R field of the same name. */
public final class TradeResIds {
    /**
     * Twenty color ids. Six of these names also appear in the lowercase color holder: base_red,
     * base_txt_black_main, base_txt_grey_secondary, f_blue, f_gray and f_red. Both holders read
     * the same R.color field, so ColorRes.f_red == color.f_red. bg_gray is declared only in color,
     * so ColorRes.bg_gray does not compile. A caller must read the holder that declares a name, or
     * add the field here.
     */
    public static final class ColorRes {
        /**
         * Whether this field is a compile-time constant depends on R. If
         * R.color.base_default_btn_color is final and constant, this field is a constant too, and
         * javac inlines its value into callers. If R's field is not final, this field is set when
         * ColorRes is first initialized, and it cannot be used as a switch case label. The same
         * holds for every int field in this file.
         */
        public static final int base_default_btn_color = com.fd.mod.trade.R.color.base_default_btn_color;
        public static final int base_red = com.fd.mod.trade.R.color.base_red;
        public static final int base_slt_default_btn_txt_color = com.fd.mod.trade.R.color.base_slt_default_btn_txt_color;
        public static final int base_slt_main_btn_txt_color = com.fd.mod.trade.R.color.base_slt_main_btn_txt_color;
        public static final int base_theme_main = com.fd.mod.trade.R.color.base_theme_main;
        public static final int base_txt_black_main = com.fd.mod.trade.R.color.base_txt_black_main;
        public static final int base_txt_grey_secondary = com.fd.mod.trade.R.color.base_txt_grey_secondary;
        public static final int base_txt_main_btn = com.fd.mod.trade.R.color.base_txt_main_btn;
        public static final int bg_white = com.fd.mod.trade.R.color.bg_white;
        /**
         * This is the color named coupon_code. StringRes.coupon_code reads R.string.coupon_code,
         * which is a separate resource with its own id, so the two ints are not interchangeable
         * even though the names match.
         */
        public static final int coupon_code = com.fd.mod.trade.R.color.coupon_code;
        public static final int coupon_gray = com.fd.mod.trade.R.color.coupon_gray;
        public static final int coupon_red = com.fd.mod.trade.R.color.coupon_red;
        public static final int divider = com.fd.mod.trade.R.color.divider;
        public static final int f_black = com.fd.mod.trade.R.color.f_black;
        public static final int f_blue = com.fd.mod.trade.R.color.f_blue;
        public static final int f_gray = com.fd.mod.trade.R.color.f_gray;
        public static final int f_gray_mid = com.fd.mod.trade.R.color.f_gray_mid;
        public static final int f_red = com.fd.mod.trade.R.color.f_red;
        public static final int f_yellow_dark = com.fd.mod.trade.R.color.f_yellow_dark;
        public static final int white = com.fd.mod.trade.R.color.white;
    }

    /**
     * Thirteen drawable ids. trade_ic_fold_down and trade_ic_fold_up also appear in the lowercase
     * drawable holder and read the same R.drawable entries, so either path gives the same int.
     * These are ids only; getting an actual Drawable still needs a Context or Resources lookup,
     * and no image is loaded or kept here.
     */
    public static final class DrawableRes {
        public static final int base_ic_checked = com.fd.mod.trade.R.drawable.base_ic_checked;
        public static final int base_ic_unchecked = com.fd.mod.trade.R.drawable.base_ic_unchecked;
        public static final int base_slt_default_btn_bg = com.fd.mod.trade.R.drawable.base_slt_default_btn_bg;
        public static final int base_slt_main_btn_bg = com.fd.mod.trade.R.drawable.base_slt_main_btn_bg;
        public static final int ic_capitec_pay = com.fd.mod.trade.R.drawable.ic_capitec_pay;
        public static final int ic_capitec_pay_mini = com.fd.mod.trade.R.drawable.ic_capitec_pay_mini;
        public static final int ic_coupon_bg_available = com.fd.mod.trade.R.drawable.ic_coupon_bg_available;
        public static final int ic_coupon_bg_unavailable = com.fd.mod.trade.R.drawable.ic_coupon_bg_unavailable;
        public static final int ic_pickup_point_marker_selected = com.fd.mod.trade.R.drawable.ic_pickup_point_marker_selected;
        public static final int shape_coupon_code_bg = com.fd.mod.trade.R.drawable.shape_coupon_code_bg;
        public static final int shape_coupon_code_invalid_bg = com.fd.mod.trade.R.drawable.shape_coupon_code_invalid_bg;
        public static final int trade_ic_fold_down = com.fd.mod.trade.R.drawable.trade_ic_fold_down;
        public static final int trade_ic_fold_up = com.fd.mod.trade.R.drawable.trade_ic_fold_up;
    }

    /**
     * First of five view-id holders: Id, IdRes, IdResources, Ids and the lowercase id. All five
     * draw from the single R.id namespace, so a shared name resolves to one int everywhere. For
     * example, Id.empty_view, IdRes.empty_view, IdResources.empty_view and id.empty_view all read
     * R.id.empty_view and compare equal. Membership differs between holders: iv_delete_cart, for
     * instance, exists only in Id. Moving a lookup to another holder therefore needs the field to
     * be present there.
     */
    public static final class Id {
        public static final int anchor = com.fd.mod.trade.R.id.anchor;
        public static final int barrier_bottom = com.fd.mod.trade.R.id.barrier_bottom;
        public static final int barrier_color = com.fd.mod.trade.R.id.barrier_color;
        public static final int bottom_view = com.fd.mod.trade.R.id.bottom_view;
        public static final int cl_sku_pick = com.fd.mod.trade.R.id.cl_sku_pick;
        public static final int cl_yep_shop = com.fd.mod.trade.R.id.cl_yep_shop;
        public static final int close_view = com.fd.mod.trade.R.id.close_view;
        public static final int empty_view = com.fd.mod.trade.R.id.empty_view;
        public static final int flow_count_down = com.fd.mod.trade.R.id.flow_count_down;
        public static final int iv_arrow = com.fd.mod.trade.R.id.iv_arrow;
        public static final int iv_back = com.fd.mod.trade.R.id.iv_back;
        public static final int iv_check = com.fd.mod.trade.R.id.iv_check;
        public static final int iv_close = com.fd.mod.trade.R.id.iv_close;
        public static final int iv_delete_cart = com.fd.mod.trade.R.id.iv_delete_cart;
        public static final int iv_display = com.fd.mod.trade.R.id.iv_display;
        public static final int iv_logo = com.fd.mod.trade.R.id.iv_logo;
        public static final int iv_yep_shop_logo = com.fd.mod.trade.R.id.iv_yep_shop_logo;
        public static final int ll_activity_tag = com.fd.mod.trade.R.id.ll_activity_tag;
        public static final int price_barrier = com.fd.mod.trade.R.id.price_barrier;
        public static final int scroll_view = com.fd.mod.trade.R.id.scroll_view;
        public static final int tv_account = com.fd.mod.trade.R.id.tv_account;
        public static final int tv_activity_countdown = com.fd.mod.trade.R.id.tv_activity_countdown;
        public static final int tv_btn_paid = com.fd.mod.trade.R.id.tv_btn_paid;
        public static final int tv_choose_color = com.fd.mod.trade.R.id.tv_choose_color;
        public static final int tv_cod_tip = com.fd.mod.trade.R.id.tv_cod_tip;
        public static final int tv_code = com.fd.mod.trade.R.id.tv_code;
        public static final int tv_countdown = com.fd.mod.trade.R.id.tv_countdown;
        public static final int tv_cut_price = com.fd.mod.trade.R.id.tv_cut_price;
        /**
         * tv_faq_step1 to tv_faq_step3, and tv_faq_title, are also declared in IdRes. Each step is
         * its own R entry, and generated ids need not be consecutive, so code must name each field
         * rather than add an offset to step1.
         */
        public static final int tv_faq_step1 = com.fd.mod.trade.R.id.tv_faq_step1;
        public static final int tv_faq_step2 = com.fd.mod.trade.R.id.tv_faq_step2;
        public static final int tv_faq_step3 = com.fd.mod.trade.R.id.tv_faq_step3;
        public static final int tv_faq_title = com.fd.mod.trade.R.id.tv_faq_title;
        public static final int tv_num_tip = com.fd.mod.trade.R.id.tv_num_tip;
        public static final int tv_price = com.fd.mod.trade.R.id.tv_price;
        public static final int tv_rate = com.fd.mod.trade.R.id.tv_rate;
        /**
         * tv_title is declared in Id, IdRes, Ids and id, and all four read R.id.tv_title.
         * findViewById with any of them therefore finds the same view within one hierarchy.
         */
        public static final int tv_title = com.fd.mod.trade.R.id.tv_title;
        public static final int tv_value = com.fd.mod.trade.R.id.tv_value;
        public static final int tv_vip_save = com.fd.mod.trade.R.id.tv_vip_save;
        public static final int tv_warning = com.fd.mod.trade.R.id.tv_warning;
        public static final int tv_yep_shop_name = com.fd.mod.trade.R.id.tv_yep_shop_name;
        public static final int v_step_line = com.fd.mod.trade.R.id.v_step_line;
    }

    /**
     * Second view-id holder, with 43 fields. It shares several names with Id: empty_view, iv_back,
     * iv_check, iv_close, iv_logo, scroll_view, tv_account, tv_btn_paid, tv_countdown, the tv_faq
     * ids and tv_title. Those shared fields are equal ints. Android view ids need not be unique
     * across layouts, so one of these ints can name a different view in each inflated layout.
     * Equal ints say nothing about which screen a view belongs to.
     */
    public static final class IdRes {
        public static final int box = com.fd.mod.trade.R.id.box;
        public static final int btn_edit_address = com.fd.mod.trade.R.id.btn_edit_address;
        public static final int cl_address = com.fd.mod.trade.R.id.cl_address;
        public static final int cl_faq = com.fd.mod.trade.R.id.cl_faq;
        public static final int divider_code = com.fd.mod.trade.R.id.divider_code;
        public static final int divider_phone = com.fd.mod.trade.R.id.divider_phone;
        public static final int empty_view = com.fd.mod.trade.R.id.empty_view;
        public static final int et_code = com.fd.mod.trade.R.id.et_code;
        public static final int fl_container = com.fd.mod.trade.R.id.fl_container;
        public static final int iv_address_line = com.fd.mod.trade.R.id.iv_address_line;
        public static final int iv_back = com.fd.mod.trade.R.id.iv_back;
        public static final int iv_check = com.fd.mod.trade.R.id.iv_check;
        public static final int iv_close = com.fd.mod.trade.R.id.iv_close;
        public static final int iv_logo = com.fd.mod.trade.R.id.iv_logo;
        public static final int iv_package_intro = com.fd.mod.trade.R.id.iv_package_intro;
        public static final int ll_add_address = com.fd.mod.trade.R.id.ll_add_address;
        public static final int map = com.fd.mod.trade.R.id.map;
        public static final int scroll_view = com.fd.mod.trade.R.id.scroll_view;
        public static final int step_line1 = com.fd.mod.trade.R.id.step_line1;
        public static final int step_line2 = com.fd.mod.trade.R.id.step_line2;
        public static final int tv_account = com.fd.mod.trade.R.id.tv_account;
        public static final int tv_address = com.fd.mod.trade.R.id.tv_address;
        public static final int tv_agreement = com.fd.mod.trade.R.id.tv_agreement;
        public static final int tv_btn_paid = com.fd.mod.trade.R.id.tv_btn_paid;
        public static final int tv_confirm = com.fd.mod.trade.R.id.tv_confirm;
        public static final int tv_countdown = com.fd.mod.trade.R.id.tv_countdown;
        public static final int tv_day = com.fd.mod.trade.R.id.tv_day;
        public static final int tv_et_hint = com.fd.mod.trade.R.id.tv_et_hint;
        public static final int tv_faq_step1 = com.fd.mod.trade.R.id.tv_faq_step1;
        public static final int tv_faq_step2 = com.fd.mod.trade.R.id.tv_faq_step2;
        public static final int tv_faq_step3 = com.fd.mod.trade.R.id.tv_faq_step3;
        public static final int tv_faq_title = com.fd.mod.trade.R.id.tv_faq_title;
        public static final int tv_hours = com.fd.mod.trade.R.id.tv_hours;
        public static final int tv_order_quickly = com.fd.mod.trade.R.id.tv_order_quickly;
        public static final int tv_package = com.fd.mod.trade.R.id.tv_package;
        public static final int tv_phone = com.fd.mod.trade.R.id.tv_phone;
        public static final int tv_promotion = com.fd.mod.trade.R.id.tv_promotion;
        public static final int tv_promotion_pre = com.fd.mod.trade.R.id.tv_promotion_pre;
        public static final int tv_send = com.fd.mod.trade.R.id.tv_send;
        public static final int tv_tip = com.fd.mod.trade.R.id.tv_tip;
        public static final int tv_title = com.fd.mod.trade.R.id.tv_title;
        public static final int tv_voice = com.fd.mod.trade.R.id.tv_voice;
        public static final int v_bottom = com.fd.mod.trade.R.id.v_bottom;
    }

    /**
     * Third view-id holder, with twelve fields. empty_view, et_code, iv_close and tv_confirm
     * repeat names from IdRes and read the same R.id entries. The other eight names here appear in
     * no other holder.
     */
    public static final class IdResources {
        public static final int cl_code = com.fd.mod.trade.R.id.cl_code;
        public static final int empty_view = com.fd.mod.trade.R.id.empty_view;
        public static final int et_code = com.fd.mod.trade.R.id.et_code;
        public static final int iv_close = com.fd.mod.trade.R.id.iv_close;
        public static final int iv_delete = com.fd.mod.trade.R.id.iv_delete;
        public static final int rv = com.fd.mod.trade.R.id.rv;
        public static final int tv_confirm = com.fd.mod.trade.R.id.tv_confirm;
        public static final int tv_coupon = com.fd.mod.trade.R.id.tv_coupon;
        public static final int tv_redeem = com.fd.mod.trade.R.id.tv_redeem;
        public static final int tv_update_msg = com.fd.mod.trade.R.id.tv_update_msg;
        public static final int tv_update_now = com.fd.mod.trade.R.id.tv_update_now;
        public static final int v_box = com.fd.mod.trade.R.id.v_box;
    }

    /**
     * Fourth view-id holder, with fifteen fields. divider, tv_close, tv_done and tv_title are also
     * declared in the lowercase id holder with equal values. options1, options2, options3 and
     * optionspicker are four unrelated R entries, with no numeric relation between them.
     */
    public static final class Ids {
        public static final int divider = com.fd.mod.trade.R.id.divider;
        public static final int iv_waiting = com.fd.mod.trade.R.id.iv_waiting;
        public static final int line_top = com.fd.mod.trade.R.id.line_top;
        public static final int options1 = com.fd.mod.trade.R.id.options1;
        public static final int options2 = com.fd.mod.trade.R.id.options2;
        public static final int options3 = com.fd.mod.trade.R.id.options3;
        public static final int optionspicker = com.fd.mod.trade.R.id.optionspicker;
        public static final int pb = com.fd.mod.trade.R.id.pb;
        public static final int tv = com.fd.mod.trade.R.id.tv;
        public static final int tv_action = com.fd.mod.trade.R.id.tv_action;
        public static final int tv_close = com.fd.mod.trade.R.id.tv_close;
        public static final int tv_done = com.fd.mod.trade.R.id.tv_done;
        public static final int tv_empty = com.fd.mod.trade.R.id.tv_empty;
        public static final int tv_refresh = com.fd.mod.trade.R.id.tv_refresh;
        public static final int tv_title = com.fd.mod.trade.R.id.tv_title;
    }

    /**
     * 72 layout ids. A layout id is the value passed to LayoutInflater.inflate or setContentView;
     * this holder inflates nothing itself. dialog_date is the only name shared with the lowercase
     * layout holder, and both read R.layout.dialog_date. A layout name here is a different
     * resource from any view id with similar text, so LayoutRes values must not be passed to
     * findViewById.
     */
    public static final class LayoutRes {
        public static final int activity_cart = com.fd.mod.trade.R.layout.activity_cart;
        public static final int activity_pay_result = com.fd.mod.trade.R.layout.activity_pay_result;
        public static final int activity_pix_code = com.fd.mod.trade.R.layout.activity_pix_code;
        public static final int activity_select_pay_bank = com.fd.mod.trade.R.layout.activity_select_pay_bank;
        public static final int activity_show_pickup_point_on_map = com.fd.mod.trade.R.layout.activity_show_pickup_point_on_map;
        public static final int activity_trade_capitec_pay = com.fd.mod.trade.R.layout.activity_trade_capitec_pay;
        public static final int cart_gift_img = com.fd.mod.trade.R.layout.cart_gift_img;
        public static final int checkout_dialog_cart_item = com.fd.mod.trade.R.layout.checkout_dialog_cart_item;
        public static final int checkout_dialog_price_item = com.fd.mod.trade.R.layout.checkout_dialog_price_item;
        public static final int checkout_item_address = com.fd.mod.trade.R.layout.checkout_item_address;
        public static final int checkout_item_delivery_or_pickup = com.fd.mod.trade.R.layout.checkout_item_delivery_or_pickup;
        public static final int checkout_item_error_notice = com.fd.mod.trade.R.layout.checkout_item_error_notice;
        public static final int checkout_item_notice = com.fd.mod.trade.R.layout.checkout_item_notice;
        public static final int checkout_item_package = com.fd.mod.trade.R.layout.checkout_item_package;
        public static final int checkout_item_payment_methods = com.fd.mod.trade.R.layout.checkout_item_payment_methods;
        public static final int checkout_item_price_detail = com.fd.mod.trade.R.layout.checkout_item_price_detail;
        public static final int checkout_item_promo_code = com.fd.mod.trade.R.layout.checkout_item_promo_code;
        public static final int checkout_item_sub_order_title = com.fd.mod.trade.R.layout.checkout_item_sub_order_title;
        public static final int dialog_address_update = com.fd.mod.trade.R.layout.dialog_address_update;
        public static final int dialog_checkout_coupon = com.fd.mod.trade.R.layout.dialog_checkout_coupon;
        public static final int dialog_confirm_remote_pickup_point = com.fd.mod.trade.R.layout.dialog_confirm_remote_pickup_point;
        public static final int dialog_credit_card = com.fd.mod.trade.R.layout.dialog_credit_card;
        public static final int dialog_date = com.fd.mod.trade.R.layout.dialog_date;
        public static final int dialog_edit_cart_num = com.fd.mod.trade.R.layout.dialog_edit_cart_num;
        public static final int dialog_payment_verify = com.fd.mod.trade.R.layout.dialog_payment_verify;
        public static final int dialog_select_card = com.fd.mod.trade.R.layout.dialog_select_card;
        public static final int dialog_trade_bizum_pay_exit = com.fd.mod.trade.R.layout.dialog_trade_bizum_pay_exit;
        public static final int dialog_trade_capitec_pay_exit = com.fd.mod.trade.R.layout.dialog_trade_capitec_pay_exit;
        public static final int item_add_payment_card = com.fd.mod.trade.R.layout.item_add_payment_card;
        public static final int item_auto_scroll_text = com.fd.mod.trade.R.layout.item_auto_scroll_text;
        public static final int item_check_empty_address = com.fd.mod.trade.R.layout.item_check_empty_address;
        public static final int item_checkout_address = com.fd.mod.trade.R.layout.item_checkout_address;
        public static final int item_checkout_consolidation_service_agreement = com.fd.mod.trade.R.layout.item_checkout_consolidation_service_agreement;
        public static final int item_checkout_coupon_code = com.fd.mod.trade.R.layout.item_checkout_coupon_code;
        public static final int item_checkout_multiple_package = com.fd.mod.trade.R.layout.item_checkout_multiple_package;
        public static final int item_checkout_package_cart = com.fd.mod.trade.R.layout.item_checkout_package_cart;
        public static final int item_checkout_package_footer = com.fd.mod.trade.R.layout.item_checkout_package_footer;
        public static final int item_checkout_package_header = com.fd.mod.trade.R.layout.item_checkout_package_header;
        public static final int item_checkout_pay_price = com.fd.mod.trade.R.layout.item_checkout_pay_price;
        public static final int item_checkout_rebate = com.fd.mod.trade.R.layout.item_checkout_rebate;
        public static final int item_coupon_balance = com.fd.mod.trade.R.layout.item_coupon_balance;
        public static final int item_coupon_list = com.fd.mod.trade.R.layout.item_coupon_list;
        public static final int item_goods_tag = com.fd.mod.trade.R.layout.item_goods_tag;
        public static final int item_goods_title = com.fd.mod.trade.R.layout.item_goods_title;
        public static final int item_load_more = com.fd.mod.trade.R.layout.item_load_more;
        public static final int item_order_gift = com.fd.mod.trade.R.layout.item_order_gift;
        public static final int item_payment_card = com.fd.mod.trade.R.layout.item_payment_card;
        public static final int item_pickup_opening_hours_row = com.fd.mod.trade.R.layout.item_pickup_opening_hours_row;
        public static final int item_sel_bank = com.fd.mod.trade.R.layout.item_sel_bank;
        public static final int item_select_pickup_point_empty = com.fd.mod.trade.R.layout.item_select_pickup_point_empty;
        public static final int payment_dialog_input_email_address = com.fd.mod.trade.R.layout.payment_dialog_input_email_address;
        public static final int test = com.fd.mod.trade.R.layout.test;
        public static final int trade_cart_num_view = com.fd.mod.trade.R.layout.trade_cart_num_view;
        public static final int trade_checkout_freight_item = com.fd.mod.trade.R.layout.trade_checkout_freight_item;
        public static final int trade_checkout_mul_package_header = com.fd.mod.trade.R.layout.trade_checkout_mul_package_header;
        public static final int trade_checkout_package_footer = com.fd.mod.trade.R.layout.trade_checkout_package_footer;
        public static final int trade_checkout_package_header = com.fd.mod.trade.R.layout.trade_checkout_package_header;
        public static final int trade_checkout_package_select_freight = com.fd.mod.trade.R.layout.trade_checkout_package_select_freight;
        public static final int trade_dialog_installment = com.fd.mod.trade.R.layout.trade_dialog_installment;
        public static final int trade_dialog_otp = com.fd.mod.trade.R.layout.trade_dialog_otp;
        public static final int trade_item_bizum_pay_step = com.fd.mod.trade.R.layout.trade_item_bizum_pay_step;
        public static final int trade_item_capitec_pay_step = com.fd.mod.trade.R.layout.trade_item_capitec_pay_step;
        public static final int trade_item_dealar_cart = com.fd.mod.trade.R.layout.trade_item_dealar_cart;
        public static final int trade_item_installment = com.fd.mod.trade.R.layout.trade_item_installment;
        /**
         * The empty, retry and waiting placeholder layouts are three distinct R.layout entries. A
         * caller that switches between them must pick one of these fields directly; the ints carry
         * no order a caller could step through.
         */
        public static final int trade_item_placeholder_empty = com.fd.mod.trade.R.layout.trade_item_placeholder_empty;
        public static final int trade_item_placeholder_retry = com.fd.mod.trade.R.layout.trade_item_placeholder_retry;
        public static final int trade_item_placeholder_waiting = com.fd.mod.trade.R.layout.trade_item_placeholder_waiting;
        public static final int trade_payment_card_view = com.fd.mod.trade.R.layout.trade_payment_card_view;
        public static final int trade_payment_safe_tip = com.fd.mod.trade.R.layout.trade_payment_safe_tip;
        public static final int view_activity_tag_img = com.fd.mod.trade.R.layout.view_activity_tag_img;
        public static final int view_pay_info = com.fd.mod.trade.R.layout.view_pay_info;
        public static final int view_reduce_promotion = com.fd.mod.trade.R.layout.view_reduce_promotion;
    }

    /**
     * One raw resource id. The int only names the file. Its contents are opened through
     * Resources.openRawResource, or handed to a loader that accepts a raw id; nothing here opens,
     * parses or checks it.
     */
    public static final class RawRes {
        public static final int empty_view_loading = com.fd.mod.trade.R.raw.empty_view_loading;
    }

    /**
     * 47 string ids. A string id becomes text through Context.getString or Resources.getString.
     * Any format placeholders are defined in the string resource, not here. Passing fewer
     * arguments than the placeholders use makes the underlying String.format throw at run time,
     * while extra arguments are silently ignored.
     */
    public static final class StringRes {
        /**
         * Done, Edit and PayFailed keep the capitals of their resource names. R and Java are both
         * case sensitive, so these fields cannot be reached as done or edit. The same applies to
         * OK in the lowercase string holder.
         */
        public static final int Done = com.fd.mod.trade.R.string.Done;
        public static final int Edit = com.fd.mod.trade.R.string.Edit;
        public static final int PayFailed = com.fd.mod.trade.R.string.PayFailed;
        public static final int acquire_voice_code_height_light = com.fd.mod.trade.R.string.acquire_voice_code_height_light;
        public static final int acquire_voice_code_pre = com.fd.mod.trade.R.string.acquire_voice_code_pre;
        public static final int bizum_pay_phone_invalid = com.fd.mod.trade.R.string.bizum_pay_phone_invalid;
        public static final int capitec_pay_account_hint = com.fd.mod.trade.R.string.capitec_pay_account_hint;
        public static final int capitec_pay_input_down_tip = com.fd.mod.trade.R.string.capitec_pay_input_down_tip;
        /**
         * Steps 1 and 2 each have both a heading and a desc entry, but step 3 has only a heading.
         * Code that builds the steps by number must not expect a capitec_pay_step3_desc field.
         */
        public static final int capitec_pay_step1_desc = com.fd.mod.trade.R.string.capitec_pay_step1_desc;
        public static final int capitec_pay_step1_heading = com.fd.mod.trade.R.string.capitec_pay_step1_heading;
        public static final int capitec_pay_step2_desc = com.fd.mod.trade.R.string.capitec_pay_step2_desc;
        public static final int capitec_pay_step2_heading = com.fd.mod.trade.R.string.capitec_pay_step2_heading;
        public static final int capitec_pay_step3_heading = com.fd.mod.trade.R.string.capitec_pay_step3_heading;
        public static final int card_number = com.fd.mod.trade.R.string.card_number;
        public static final int card_number_credit_card_only = com.fd.mod.trade.R.string.card_number_credit_card_only;
        public static final int cashier_card_empty_tip = com.fd.mod.trade.R.string.cashier_card_empty_tip;
        public static final int cashier_cvv_empty_tip = com.fd.mod.trade.R.string.cashier_cvv_empty_tip;
        public static final int cashier_exp_empty_tip = com.fd.mod.trade.R.string.cashier_exp_empty_tip;
        public static final int cashier_installment = com.fd.mod.trade.R.string.cashier_installment;
        public static final int checkout = com.fd.mod.trade.R.string.checkout;
        public static final int checkout_enter_coupon_code = com.fd.mod.trade.R.string.checkout_enter_coupon_code;
        public static final int coupon_available = com.fd.mod.trade.R.string.coupon_available;
        public static final int coupon_code = com.fd.mod.trade.R.string.coupon_code;
        public static final int coupon_expire_on = com.fd.mod.trade.R.string.coupon_expire_on;
        public static final int coupon_save = com.fd.mod.trade.R.string.coupon_save;
        public static final int data_error = com.fd.mod.trade.R.string.data_error;
        public static final int deliverty_time = com.fd.mod.trade.R.string.deliverty_time;
        public static final int directly_order_tip = com.fd.mod.trade.R.string.directly_order_tip;
        public static final int email_address = com.fd.mod.trade.R.string.email_address;
        public static final int get_current_location_failed = com.fd.mod.trade.R.string.get_current_location_failed;
        public static final int invalid_card_number = com.fd.mod.trade.R.string.invalid_card_number;
        public static final int invalid_security_code = com.fd.mod.trade.R.string.invalid_security_code;
        public static final int order_quickly = com.fd.mod.trade.R.string.order_quickly;
        public static final int pay_cashier_complete_pay_short = com.fd.mod.trade.R.string.pay_cashier_complete_pay_short;
        public static final int pay_cashier_ideal_payinfo = com.fd.mod.trade.R.string.pay_cashier_ideal_payinfo;
        public static final int pay_cashier_ideal_sel_bank = com.fd.mod.trade.R.string.pay_cashier_ideal_sel_bank;
        public static final int phone_change_tip = com.fd.mod.trade.R.string.phone_change_tip;
        public static final int re_send = com.fd.mod.trade.R.string.re_send;
        public static final int receive_voice_part1 = com.fd.mod.trade.R.string.receive_voice_part1;
        public static final int receive_voice_part2 = com.fd.mod.trade.R.string.receive_voice_part2;
        public static final int select_a_coupon = com.fd.mod.trade.R.string.select_a_coupon;
        public static final int send = com.fd.mod.trade.R.string.send;
        public static final int send_too_frequently = com.fd.mod.trade.R.string.send_too_frequently;
        public static final int still_didnt_receive_code = com.fd.mod.trade.R.string.still_didnt_receive_code;
        public static final int try_voice_verification = com.fd.mod.trade.R.string.try_voice_verification;
        public static final int verity_tip = com.fd.mod.trade.R.string.verity_tip;
        public static final int voice_verification_cod_tip = com.fd.mod.trade.R.string.voice_verification_cod_tip;
    }

    /**
     * One style id. CommonDialog is declared three times, here and in the s and style holders, and
     * all three read R.style.CommonDialog. Swapping one reference for another therefore changes
     * nothing at run time.
     */
    public static final class StyleRes {
        public static final int CommonDialog = com.fd.mod.trade.R.style.CommonDialog;
    }

    /**
     * Lowercase color holder whose class and field names mirror R.color, with seven fields.
     * bg_gray is the only name not also present in ColorRes, and the six shared names have equal
     * values in both holders.
     */
    public static final class color {
        public static final int base_red = com.fd.mod.trade.R.color.base_red;
        public static final int base_txt_black_main = com.fd.mod.trade.R.color.base_txt_black_main;
        public static final int base_txt_grey_secondary = com.fd.mod.trade.R.color.base_txt_grey_secondary;
        public static final int bg_gray = com.fd.mod.trade.R.color.bg_gray;
        public static final int f_blue = com.fd.mod.trade.R.color.f_blue;
        public static final int f_gray = com.fd.mod.trade.R.color.f_gray;
        public static final int f_red = com.fd.mod.trade.R.color.f_red;
    }

    /**
     * Lowercase drawable holder with eight fields. trade_ic_fold_down and trade_ic_fold_up repeat
     * DrawableRes with equal values. The other six entries appear in no other holder here, so they
     * can only be reached through this class or R.
     */
    public static final class drawable {
        public static final int common_slt_num_sub = com.fd.mod.trade.R.drawable.common_slt_num_sub;
        public static final int trade_cart_delete = com.fd.mod.trade.R.drawable.trade_cart_delete;
        public static final int trade_checkout_vip_dialog_bg = com.fd.mod.trade.R.drawable.trade_checkout_vip_dialog_bg;
        public static final int trade_ic_fold_down = com.fd.mod.trade.R.drawable.trade_ic_fold_down;
        public static final int trade_ic_fold_up = com.fd.mod.trade.R.drawable.trade_ic_fold_up;
        public static final int trade_ic_oney_3x = com.fd.mod.trade.R.drawable.trade_ic_oney_3x;
        public static final int trade_ic_oney_4x = com.fd.mod.trade.R.drawable.trade_ic_oney_4x;
        public static final int trade_shape_pickup_tag_bg = com.fd.mod.trade.R.drawable.trade_shape_pickup_tag_bg;
    }

    /**
     * Largest view-id holder, with 127 fields. Names it shares with Id include barrier_bottom,
     * bottom_view, cl_sku_pick, empty_view, iv_arrow, iv_back, iv_check, iv_display, scroll_view,
     * tv_choose_color, tv_num_tip, tv_price, tv_title and tv_vip_save. Each shared name reads the
     * same R.id field, so either holder yields the same int. Because R is generated from the
     * resources, removing or renaming a referenced id stops this class from compiling until the
     * matching field is changed.
     */
    public static final class id {
        public static final int address_bottom = com.fd.mod.trade.R.id.address_bottom;
        public static final int barrier_bottom = com.fd.mod.trade.R.id.barrier_bottom;
        public static final int bottom = com.fd.mod.trade.R.id.bottom;
        public static final int bottom_view = com.fd.mod.trade.R.id.bottom_view;
        public static final int box = com.fd.mod.trade.R.id.box;
        public static final int box_address = com.fd.mod.trade.R.id.box_address;
        public static final int box_email = com.fd.mod.trade.R.id.box_email;
        public static final int box_firstname = com.fd.mod.trade.R.id.box_firstname;
        public static final int box_lastname = com.fd.mod.trade.R.id.box_lastname;
        public static final int box_phone = com.fd.mod.trade.R.id.box_phone;
        public static final int calling_code_separator = com.fd.mod.trade.R.id.calling_code_separator;
        public static final int cl_copy_code = com.fd.mod.trade.R.id.cl_copy_code;
        public static final int cl_email = com.fd.mod.trade.R.id.cl_email;
        public static final int cl_firstname = com.fd.mod.trade.R.id.cl_firstname;
        public static final int cl_lastname = com.fd.mod.trade.R.id.cl_lastname;
        public static final int cl_map = com.fd.mod.trade.R.id.cl_map;
        public static final int cl_phone = com.fd.mod.trade.R.id.cl_phone;
        public static final int cl_pickup_location = com.fd.mod.trade.R.id.cl_pickup_location;
        public static final int cl_ship_tip = com.fd.mod.trade.R.id.cl_ship_tip;
        public static final int cl_sku_pick = com.fd.mod.trade.R.id.cl_sku_pick;
        public static final int cl_vip = com.fd.mod.trade.R.id.cl_vip;
        public static final int content_view = com.fd.mod.trade.R.id.content_view;
        public static final int countdown_view = com.fd.mod.trade.R.id.countdown_view;
        public static final int divider = com.fd.mod.trade.R.id.divider;
        public static final int empty_view = com.fd.mod.trade.R.id.empty_view;
        public static final int et_email = com.fd.mod.trade.R.id.et_email;
        public static final int et_firstname = com.fd.mod.trade.R.id.et_firstname;
        public static final int et_input = com.fd.mod.trade.R.id.et_input;
        public static final int et_lastname = com.fd.mod.trade.R.id.et_lastname;
        public static final int et_phone = com.fd.mod.trade.R.id.et_phone;
        public static final int flow_name = com.fd.mod.trade.R.id.flow_name;
        public static final int gl_e = com.fd.mod.trade.R.id.gl_e;
        public static final int gl_s = com.fd.mod.trade.R.id.gl_s;
        public static final int group_balance = com.fd.mod.trade.R.id.group_balance;
        public static final int group_countdown = com.fd.mod.trade.R.id.group_countdown;
        public static final int group_loading = com.fd.mod.trade.R.id.group_loading;
        public static final int group_voucher = com.fd.mod.trade.R.id.group_voucher;
        public static final int icon = com.fd.mod.trade.R.id.icon;
        public static final int iv_add = com.fd.mod.trade.R.id.iv_add;
        public static final int iv_address_arrow = com.fd.mod.trade.R.id.iv_address_arrow;
        public static final int iv_arrow = com.fd.mod.trade.R.id.iv_arrow;
        public static final int iv_back = com.fd.mod.trade.R.id.iv_back;
        public static final int iv_check = com.fd.mod.trade.R.id.iv_check;
        public static final int iv_copy_code = com.fd.mod.trade.R.id.iv_copy_code;
        public static final int iv_delete_email = com.fd.mod.trade.R.id.iv_delete_email;
        public static final int iv_delete_firstname = com.fd.mod.trade.R.id.iv_delete_firstname;
        public static final int iv_delete_lastname = com.fd.mod.trade.R.id.iv_delete_lastname;
        public static final int iv_delete_phone = com.fd.mod.trade.R.id.iv_delete_phone;
        public static final int iv_display = com.fd.mod.trade.R.id.iv_display;
        public static final int iv_pix_logo = com.fd.mod.trade.R.id.iv_pix_logo;
        public static final int iv_qrcode = com.fd.mod.trade.R.id.iv_qrcode;
        public static final int iv_rebate = com.fd.mod.trade.R.id.iv_rebate;
        public static final int iv_select = com.fd.mod.trade.R.id.iv_select;
        public static final int iv_ship_tip = com.fd.mod.trade.R.id.iv_ship_tip;
        public static final int iv_sub = com.fd.mod.trade.R.id.iv_sub;
        /**
         * The one camelCase name in this holder keeps the spelling of its id declaration. R does
         * not normalise case, so this field has to match that spelling exactly, and renaming it in
         * the resources means renaming it here.
         */
        public static final int klarnaPaymentView = com.fd.mod.trade.R.id.klarnaPaymentView;
        public static final int layout_ship_tip = com.fd.mod.trade.R.id.layout_ship_tip;
        public static final int ll_flow = com.fd.mod.trade.R.id.ll_flow;
        public static final int ll_promotion = com.fd.mod.trade.R.id.ll_promotion;
        public static final int pay_now = com.fd.mod.trade.R.id.pay_now;
        public static final int payment_card_input = com.fd.mod.trade.R.id.payment_card_input;
        public static final int rebate_group = com.fd.mod.trade.R.id.rebate_group;
        public static final int sb_balance = com.fd.mod.trade.R.id.sb_balance;
        public static final int sb_voucher = com.fd.mod.trade.R.id.sb_voucher;
        public static final int scroll_view = com.fd.mod.trade.R.id.scroll_view;
        public static final int status_bar = com.fd.mod.trade.R.id.status_bar;
        public static final int status_bar2 = com.fd.mod.trade.R.id.status_bar2;
        public static final int tv_address = com.fd.mod.trade.R.id.tv_address;
        public static final int tv_address_error = com.fd.mod.trade.R.id.tv_address_error;
        public static final int tv_already_paid = com.fd.mod.trade.R.id.tv_already_paid;
        public static final int tv_balance = com.fd.mod.trade.R.id.tv_balance;
        public static final int tv_balance_pre = com.fd.mod.trade.R.id.tv_balance_pre;
        public static final int tv_choose_color = com.fd.mod.trade.R.id.tv_choose_color;
        public static final int tv_close = com.fd.mod.trade.R.id.tv_close;
        public static final int tv_contact_info = com.fd.mod.trade.R.id.tv_contact_info;
        public static final int tv_content = com.fd.mod.trade.R.id.tv_content;
        public static final int tv_copy_code = com.fd.mod.trade.R.id.tv_copy_code;
        public static final int tv_coupon_pre = com.fd.mod.trade.R.id.tv_coupon_pre;
        public static final int tv_coupon_select = com.fd.mod.trade.R.id.tv_coupon_select;
        public static final int tv_default = com.fd.mod.trade.R.id.tv_default;
        public static final int tv_distance = com.fd.mod.trade.R.id.tv_distance;
        public static final int tv_done = com.fd.mod.trade.R.id.tv_done;
        public static final int tv_email_error = com.fd.mod.trade.R.id.tv_email_error;
        public static final int tv_email_title = com.fd.mod.trade.R.id.tv_email_title;
        public static final int tv_exit = com.fd.mod.trade.R.id.tv_exit;
        public static final int tv_expire = com.fd.mod.trade.R.id.tv_expire;
        public static final int tv_expired_title = com.fd.mod.trade.R.id.tv_expired_title;
        public static final int tv_firstname_error = com.fd.mod.trade.R.id.tv_firstname_error;
        public static final int tv_firstname_title = com.fd.mod.trade.R.id.tv_firstname_title;
        public static final int tv_hint = com.fd.mod.trade.R.id.tv_hint;
        public static final int tv_invalid_tip = com.fd.mod.trade.R.id.tv_invalid_tip;
        public static final int tv_lastname_error = com.fd.mod.trade.R.id.tv_lastname_error;
        public static final int tv_lastname_title = com.fd.mod.trade.R.id.tv_lastname_title;
        public static final int tv_loading_tip = com.fd.mod.trade.R.id.tv_loading_tip;
        public static final int tv_mobile = com.fd.mod.trade.R.id.tv_mobile;
        public static final int tv_msg = com.fd.mod.trade.R.id.tv_msg;
        public static final int tv_name = com.fd.mod.trade.R.id.tv_name;
        public static final int tv_num_tip = com.fd.mod.trade.R.id.tv_num_tip;
        public static final int tv_ok = com.fd.mod.trade.R.id.tv_ok;
        public static final int tv_order_total = com.fd.mod.trade.R.id.tv_order_total;
        public static final int tv_order_total_pre = com.fd.mod.trade.R.id.tv_order_total_pre;
        public static final int tv_phone_calling_code = com.fd.mod.trade.R.id.tv_phone_calling_code;
        public static final int tv_phone_error = com.fd.mod.trade.R.id.tv_phone_error;
        public static final int tv_phone_title = com.fd.mod.trade.R.id.tv_phone_title;
        public static final int tv_pickup_location = com.fd.mod.trade.R.id.tv_pickup_location;
        public static final int tv_pix_code = com.fd.mod.trade.R.id.tv_pix_code;
        public static final int tv_price = com.fd.mod.trade.R.id.tv_price;
        public static final int tv_product_total = com.fd.mod.trade.R.id.tv_product_total;
        public static final int tv_product_total_pre = com.fd.mod.trade.R.id.tv_product_total_pre;
        public static final int tv_rebate = com.fd.mod.trade.R.id.tv_rebate;
        public static final int tv_save = com.fd.mod.trade.R.id.tv_save;
        public static final int tv_ship_cost = com.fd.mod.trade.R.id.tv_ship_cost;
        public static final int tv_ship_cost_original = com.fd.mod.trade.R.id.tv_ship_cost_original;
        public static final int tv_ship_cost_pre = com.fd.mod.trade.R.id.tv_ship_cost_pre;
        public static final int tv_similar = com.fd.mod.trade.R.id.tv_similar;
        public static final int tv_sold_out = com.fd.mod.trade.R.id.tv_sold_out;
        public static final int tv_stay = com.fd.mod.trade.R.id.tv_stay;
        public static final int tv_tip = com.fd.mod.trade.R.id.tv_tip;
        public static final int tv_title = com.fd.mod.trade.R.id.tv_title;
        public static final int tv_vip_save = com.fd.mod.trade.R.id.tv_vip_save;
        public static final int tv_vip_tips = com.fd.mod.trade.R.id.tv_vip_tips;
        public static final int tv_vip_title = com.fd.mod.trade.R.id.tv_vip_title;
        public static final int tv_voucher = com.fd.mod.trade.R.id.tv_voucher;
        public static final int tv_voucher_pre = com.fd.mod.trade.R.id.tv_voucher_pre;
        public static final int tv_wrong = com.fd.mod.trade.R.id.tv_wrong;
        public static final int view_cover = com.fd.mod.trade.R.id.view_cover;
        public static final int vip_icon = com.fd.mod.trade.R.id.vip_icon;
    }

    /**
     * Lowercase layout holder with four fields. Only dialog_date also appears in LayoutRes, with
     * the same value. The other three are reachable only through this holder or R.
     */
    public static final class layout {
        public static final int dialog_date = com.fd.mod.trade.R.layout.dialog_date;
        public static final int dialog_intro = com.fd.mod.trade.R.layout.dialog_intro;
        public static final int item_credit_card = com.fd.mod.trade.R.layout.item_credit_card;
        public static final int layout_pickup_point_info_window = com.fd.mod.trade.R.layout.layout_pickup_point_info_window;
    }

    /**
     * This class's single field reads R.style.CommonDialog, so it equals StyleRes.CommonDialog and
     * style.CommonDialog.
     */
    public static final class s {
        public static final int CommonDialog = com.fd.mod.trade.R.style.CommonDialog;
    }

    /**
     * Lowercase string holder with seven fields. None of them shares a name with StringRes, so
     * each string id must be read from whichever of the two holders declares it, or added to the
     * other.
     */
    public static final class string {
        public static final int OK = com.fd.mod.trade.R.string.OK;
        public static final int Please_enter_your_phone_number = com.fd.mod.trade.R.string.Please_enter_your_phone_number;
        public static final int cashier_card_deleted = com.fd.mod.trade.R.string.cashier_card_deleted;
        public static final int cashier_delete_card_hint = com.fd.mod.trade.R.string.cashier_delete_card_hint;
        public static final int checkout_pickup_store_tag = com.fd.mod.trade.R.string.checkout_pickup_store_tag;
        public static final int google_pay_disable_tip = com.fd.mod.trade.R.string.google_pay_disable_tip;
        public static final int saved_successfully = com.fd.mod.trade.R.string.saved_successfully;
    }

    /**
     * Mirrors R.style with its one field. A dialog built from style.CommonDialog,
     * StyleRes.CommonDialog or s.CommonDialog gets the same style resource, because all three hold
     * one int.
     */
    public static final class style {
        public static final int CommonDialog = com.fd.mod.trade.R.style.CommonDialog;
    }

    /**
     * Styleable data for the MaterialInput attribute set: one int array of attribute ids and six
     * int indexes into it. The usual read is obtainStyledAttributes(attrs, MaterialInput) followed
     * by a TypedArray getter called with an index such as MaterialInput_label. The index selects
     * that attribute's slot in the returned TypedArray; it is not an attribute id, and it is only
     * meaningful together with this array.
     */
    public static final class styleable {
        /**
         * Assigning an array copies only its reference, so this field and
         * R.styleable.MaterialInput are one array object, and a store through either name is seen
         * through both. An array is never a compile-time constant, so this field is always set
         * when styleable is first initialized.
         */
        public static final int[] MaterialInput = com.fd.mod.trade.R.styleable.MaterialInput;
        /**
         * The android_ prefix follows the generated naming for framework attributes listed in the
         * styleable, here android:maxLength and android:paddingHorizontal. Unprefixed indexes such
         * as editTextMarginTop, focusable, label and labelMarginTop refer to attributes in the
         * app's own namespace. MaterialInput_focusable therefore reads an app attribute named
         * focusable, not android:focusable.
         */
        public static final int MaterialInput_android_maxLength = com.fd.mod.trade.R.styleable.MaterialInput_android_maxLength;
        public static final int MaterialInput_android_paddingHorizontal = com.fd.mod.trade.R.styleable.MaterialInput_android_paddingHorizontal;
        public static final int MaterialInput_editTextMarginTop = com.fd.mod.trade.R.styleable.MaterialInput_editTextMarginTop;
        public static final int MaterialInput_focusable = com.fd.mod.trade.R.styleable.MaterialInput_focusable;
        public static final int MaterialInput_label = com.fd.mod.trade.R.styleable.MaterialInput_label;
        public static final int MaterialInput_labelMarginTop = com.fd.mod.trade.R.styleable.MaterialInput_labelMarginTop;
    }

}
