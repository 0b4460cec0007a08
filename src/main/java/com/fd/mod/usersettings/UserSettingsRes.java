/*
 * Republishes chosen resource ids of the user settings module as static int fields, grouped in
 * nested classes named like R's kinds, so callers reach them through this one class. Nothing is
 * imported, so the unqualified R resolves to com.fd.mod.usersettings.R, the R class of this
 * package. No value is computed here: adding a resource means adding a field whose name and kind
 * match its R entry.
 */
package com.fd.mod.usersettings;

/**
 * The user settings module's resources under the names that its callers use: each field is the R entry of the same name.
 */
public final class UserSettingsRes {

    /**
     * The private constructor blocks instances; every member is static.
     */
    private UserSettingsRes() {
    }

    /**
     * item_wish_list_empty_header appears only here and not in the layout class, so callers must
     * look it up under LayoutRes.
     */
    public static final class LayoutRes {
        public static final int item_wish_list_empty_header = R.layout.item_wish_list_empty_header;
    }

    /**
     * If a resource is renamed or removed, the matching R field disappears and compilation fails
     * here rather than at each caller.
     */
    public static final class anim {
        public static final int email_slide_in_left = R.anim.email_slide_in_left;
        public static final int email_slide_in_right = R.anim.email_slide_in_right;
        public static final int email_slide_out_left = R.anim.email_slide_out_left;
        public static final int email_slide_out_right = R.anim.email_slide_out_right;
    }

    /**
     * These are resource ids, not ARGB values; turning one into a colour needs a Resources lookup.
     */
    public static final class color {
        public static final int bg_transparent = R.color.bg_transparent;
        /**
         * coupon_code also appears in the string class; the two read different R kinds, so they
         * are different ids.
         */
        public static final int coupon_code = R.color.coupon_code;
        public static final int coupon_gray = R.color.coupon_gray;
        public static final int coupon_red = R.color.coupon_red;
        public static final int divider = R.color.divider;
        public static final int f_black_6_2 = R.color.f_black_6_2;
        public static final int f_gray_mid = R.color.f_gray_mid;
        public static final int f_red = R.color.f_red;
        public static final int f_white = R.color.f_white;
    }

    /**
     * A dimension id, not a pixel size; the size comes from a Resources lookup.
     */
    public static final class dimen {
        public static final int divider_1px = R.dimen.divider_1px;
    }

    /**
     * Only ids are held; each drawable is loaded only when a caller resolves it.
     */
    public static final class drawable {
        public static final int ic_cart_checked = R.drawable.ic_cart_checked;
        public static final int ic_cart_uncheck = R.drawable.ic_cart_uncheck;
        public static final int ic_coupon_bg_available = R.drawable.ic_coupon_bg_available;
        public static final int ic_coupon_bg_unavailable = R.drawable.ic_coupon_bg_unavailable;
        public static final int ic_fold = R.drawable.ic_fold;
        public static final int ic_open = R.drawable.ic_open;
        public static final int ic_survey_et = R.drawable.ic_survey_et;
        public static final int shape_client_red_point = R.drawable.shape_client_red_point;
        public static final int shape_coupon_code_bg = R.drawable.shape_coupon_code_bg;
        public static final int shape_coupon_code_invalid_bg = R.drawable.shape_coupon_code_invalid_bg;
    }

    /**
     * A view id identifies a view only within the layout the caller inflated.
     */
    public static final class id {
        public static final int empty_view = R.id.empty_view;
        public static final int fl_container = R.id.fl_container;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_check = R.id.iv_check;
        public static final int rv = R.id.rv;
        public static final int tv_edit = R.id.tv_edit;
        public static final int tv_lang = R.id.tv_lang;
        public static final int tv_title = R.id.tv_title;
    }

    public static final class layout {
        public static final int activity_coupon = R.layout.activity_coupon;
        public static final int activity_name = R.layout.activity_name;
        public static final int activity_switch_lang = R.layout.activity_switch_lang;
        public static final int item_coupon_list = R.layout.item_coupon_list;
        public static final int item_switch_lang = R.layout.item_switch_lang;
        public static final int item_switch_region = R.layout.item_switch_region;
        public static final int page_select_gender = R.layout.page_select_gender;
    }

    /**
     * The five satisfy_comment_status ids are separate fields; nothing here maps a number to one
     * of them.
     */
    public static final class string {
        public static final int coupon_code = R.string.coupon_code;
        public static final int coupon_expire_on = R.string.coupon_expire_on;
        public static final int coupon_expired = R.string.coupon_expired;
        public static final int next = R.string.next;
        public static final int quesnaire_tell_more = R.string.quesnaire_tell_more;
        public static final int satisfy_comment_status1 = R.string.satisfy_comment_status1;
        public static final int satisfy_comment_status2 = R.string.satisfy_comment_status2;
        public static final int satisfy_comment_status3 = R.string.satisfy_comment_status3;
        public static final int satisfy_comment_status4 = R.string.satisfy_comment_status4;
        public static final int satisfy_comment_status5 = R.string.satisfy_comment_status5;
        public static final int submit = R.string.submit;
        public static final int use = R.string.use;
        public static final int used = R.string.used;
    }

    /**
     * Style ids, resolved by whatever theme or dialog call receives them.
     */
    public static final class style {
        public static final int DialogFromBottomNoDim = R.style.DialogFromBottomNoDim;
        public static final int DialogStyle = R.style.DialogStyle;
    }
}
