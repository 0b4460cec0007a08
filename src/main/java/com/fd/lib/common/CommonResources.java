/*
 * Gathers resource ids from the package's R into static nested holder classes under several naming
 * schemes. Some holders are capitalized, such as Color, DrawableRes or LayoutRes, and others are
 * lowercase and named like R's own inner classes, so CommonResources.color.x reads like R.color.x.
 * Several holders repeat one entry under different paths: Color.f_black, Colors.f_black and
 * color.f_black all read R.color.f_black, so a caller gets one value whichever path it uses. Each
 * field is set from R when its holder class is initialized, and no holder keeps any other state or
 * logic. The styleable holders keep an attribute array together with the indexes into it, and
 * these are only meaningful as a pair.
 */
package com.fd.lib.common;

/**
 * The common module's resources under the names that its callers use: each field is the R entry of the same name.
 */
public final class CommonResources {

    /**
     * Private and never called, so the outer class is never instantiated and only serves as a
     * namespace for the nested holders; it has no fields of its own.
     */
    private CommonResources() {
    }

    /**
     * f_black here is the same id as in Colors and color, while f_white appears in this holder
     * only and is not repeated in the lowercase color group.
     */
    public static final class Color {
        public static final int f_black = R.color.f_black;
        public static final int f_white = R.color.f_white;
    }

    /**
     * Both entries are also in the lowercase color group, and f_red is in Colors too, so all these
     * paths give the same R.color id.
     */
    public static final class ColorRes {
        public static final int f_gray_mid = R.color.f_gray_mid;
        public static final int f_red = R.color.f_red;
    }

    /**
     * Mixes f_black, also found in Color, with f_red, also found in ColorRes; because all of them
     * read R.color, an equal name gives an equal id in every holder.
     */
    public static final class Colors {
        public static final int f_black = R.color.f_black;
        public static final int f_red = R.color.f_red;
    }

    /**
     * bg_transparent and bg_white are kept in this holder only and not in the lowercase drawable
     * group, so code that needs them must use this path. pic_default_photo is repeated in
     * Drawables and drawable.
     */
    public static final class DrawableRes {
        public static final int bg_transparent = R.drawable.bg_transparent;
        public static final int bg_white = R.drawable.bg_white;
        public static final int pic_default_photo = R.drawable.pic_default_photo;
    }

    /**
     * The single entry equals DrawableRes.pic_default_photo and drawable.pic_default_photo, since
     * all three read R.drawable.pic_default_photo.
     */
    public static final class Drawables {
        public static final int pic_default_photo = R.drawable.pic_default_photo;
    }

    /**
     * The same view id is also in the lowercase id group, so IdRes.tag_wall_view and
     * id.tag_wall_view compare equal.
     */
    public static final class IdRes {
        public static final int tag_wall_view = R.id.tag_wall_view;
    }

    /**
     * dialog_common_alert2 is in this capitalized holder only and is absent from the lowercase
     * layout group, so it is reachable only through Layout.
     */
    public static final class Layout {
        public static final int dialog_common_alert2 = R.layout.dialog_common_alert2;
    }

    /**
     * None of these four layouts is repeated in the lowercase layout group, so LayoutRes is the
     * only path to each of them.
     */
    public static final class LayoutRes {
        public static final int after_sale_policy = R.layout.after_sale_policy;
        public static final int dialog_confirm_bank_name = R.layout.dialog_confirm_bank_name;
        public static final int item_note_recommend_posts_tip = R.layout.item_note_recommend_posts_tip;
        public static final int item_withdraw_bank_form = R.layout.item_withdraw_bank_form;
    }

    /**
     * item_confirm_bank_name is repeated in the lowercase layout group. Its neighbour
     * item_confirm_other_bank_name is found only there, so the two related layouts sit in
     * different holders.
     */
    public static final class Layouts {
        public static final int item_confirm_bank_name = R.layout.item_confirm_bank_name;
    }

    /**
     * The two note_local tips appear only here and not in the lowercase string group; resolve them
     * through a Context or Resources like any string id.
     */
    public static final class StringRes {
        public static final int note_local_few_post_tips = R.string.note_local_few_post_tips;
        public static final int note_local_no_post_tips = R.string.note_local_no_post_tips;
    }

    /**
     * Holds the CountdownTimeView attribute array and its indexes. The array goes to
     * obtainStyledAttributes, and each index below picks one attribute from the returned
     * TypedArray, e.g. a.getColor(CountdownTimeView_dotColor, fallback).
     */
    public static final class Styleable {
        /**
         * In Java this assigns a reference, so the field and R.styleable.CountdownTimeView are one
         * array object, not two copies, and a write to either is seen through both.
         */
        public static final int[] CountdownTimeView = R.styleable.CountdownTimeView;
        /**
         * Each index is valid only against the CountdownTimeView array above; used with another
         * styleable array, it would pick an unrelated attribute.
         */
        public static final int CountdownTimeView_dotColor = R.styleable.CountdownTimeView_dotColor;
        public static final int CountdownTimeView_dotMargin = R.styleable.CountdownTimeView_dotMargin;
        public static final int CountdownTimeView_dotSize = R.styleable.CountdownTimeView_dotSize;
        public static final int CountdownTimeView_showMillisecond = R.styleable.CountdownTimeView_showMillisecond;
        public static final int CountdownTimeView_showMinute = R.styleable.CountdownTimeView_showMinute;
        public static final int CountdownTimeView_showSecond = R.styleable.CountdownTimeView_showSecond;
        public static final int CountdownTimeView_textColor = R.styleable.CountdownTimeView_textColor;
        public static final int CountdownTimeView_textSize = R.styleable.CountdownTimeView_textSize;
        public static final int CountdownTimeView_timeBg = R.styleable.CountdownTimeView_timeBg;
        public static final int CountdownTimeView_timeHeight = R.styleable.CountdownTimeView_timeHeight;
        public static final int CountdownTimeView_timeWidth = R.styleable.CountdownTimeView_timeWidth;
        public static final int CountdownTimeView_uiStyle = R.styleable.CountdownTimeView_uiStyle;
    }

    /**
     * Lowercase holder named like R.color. It repeats f_black, f_gray_mid and f_red from the
     * capitalized holders, and also holds the base_slt_* entries and the other color ids that the
     * capitalized holders lack.
     */
    public static final class color {
        public static final int base_green = R.color.base_green;
        public static final int base_red = R.color.base_red;
        public static final int base_slt_default_btn_txt_color = R.color.base_slt_default_btn_txt_color;
        public static final int base_slt_main_btn_txt_color = R.color.base_slt_main_btn_txt_color;
        public static final int base_slt_secondary_btn_txt_color = R.color.base_slt_secondary_btn_txt_color;
        public static final int base_theme_main = R.color.base_theme_main;
        public static final int base_txt_black_main = R.color.base_txt_black_main;
        /**
         * color.divider and id.divider share a name but read different R classes, R.color and
         * R.id, so they are separate resources and must not be swapped.
         */
        public static final int divider = R.color.divider;
        public static final int f_black = R.color.f_black;
        public static final int f_blue = R.color.f_blue;
        public static final int f_gray = R.color.f_gray;
        public static final int f_gray_mid = R.color.f_gray_mid;
        public static final int f_red = R.color.f_red;
        public static final int follow_btn_text_color = R.color.follow_btn_text_color;
        public static final int following_btn_text_color = R.color.following_btn_text_color;
        public static final int refund_policy_bg_color = R.color.refund_policy_bg_color;
        public static final int search_bar_bg_color = R.color.search_bar_bg_color;
        public static final int search_bar_border_color = R.color.search_bar_border_color;
    }

    /**
     * pic_default_photo here matches DrawableRes and Drawables. pic_default_photo34 is a separate
     * R.drawable entry with its own id, not a variant derived from it.
     */
    public static final class drawable {
        public static final int base_slt_default_btn_bg = R.drawable.base_slt_default_btn_bg;
        public static final int base_slt_main_btn_bg = R.drawable.base_slt_main_btn_bg;
        public static final int base_slt_secondary_btn_bg = R.drawable.base_slt_secondary_btn_bg;
        public static final int corner_btn = R.drawable.corner_btn;
        public static final int follow_btn_bg = R.drawable.follow_btn_bg;
        public static final int following_btn_bg = R.drawable.following_btn_bg;
        public static final int ic_me_female = R.drawable.ic_me_female;
        public static final int ic_me_male = R.drawable.ic_me_male;
        public static final int ic_wall_note_like = R.drawable.ic_wall_note_like;
        public static final int ic_wall_note_liked = R.drawable.ic_wall_note_liked;
        public static final int pic_default_avatar = R.drawable.pic_default_avatar;
        public static final int pic_default_photo = R.drawable.pic_default_photo;
        public static final int pic_default_photo34 = R.drawable.pic_default_photo34;
        public static final int pic_wall_query_tip_default = R.drawable.pic_wall_query_tip_default;
        public static final int shape_badge_unread = R.drawable.shape_badge_unread;
        public static final int shape_badge_unread_single = R.drawable.shape_badge_unread_single;
        public static final int shape_liked_empty_btn = R.drawable.shape_liked_empty_btn;
        public static final int shape_red_stroke_corner = R.drawable.shape_red_stroke_corner;
        public static final int wall_avatar_default = R.drawable.wall_avatar_default;
    }

    /**
     * View ids read from R.id, for use with findViewById or as keys where an id is expected.
     * tag_wall_view is repeated from IdRes with the same value.
     */
    public static final class id {
        public static final int act_tags = R.id.act_tags;
        public static final int bottom_area = R.id.bottom_area;
        public static final int box_like = R.id.box_like;
        public static final int btn_add_to_cart = R.id.btn_add_to_cart;
        public static final int cl_gift = R.id.cl_gift;
        public static final int cl_goods_info = R.id.cl_goods_info;
        public static final int cl_left_bottom_tag = R.id.cl_left_bottom_tag;
        public static final int cl_sku = R.id.cl_sku;
        public static final int cl_style_a = R.id.cl_style_a;
        public static final int cl_style_b = R.id.cl_style_b;
        public static final int cl_top_area = R.id.cl_top_area;
        public static final int desc_tags = R.id.desc_tags;
        /**
         * Same name as color.divider but a different R class, so this value is a view id and
         * differs from that color id.
         */
        public static final int divider = R.id.divider;
        public static final int divider_bottom = R.id.divider_bottom;
        public static final int divider_top = R.id.divider_top;
        public static final int empty_view = R.id.empty_view;
        public static final int fl_action = R.id.fl_action;
        public static final int fl_container = R.id.fl_container;
        public static final int fl_cover = R.id.fl_cover;
        public static final int fl_selection = R.id.fl_selection;
        public static final int fl_video = R.id.fl_video;
        public static final int gift_edge_cover = R.id.gift_edge_cover;
        public static final int gl_location = R.id.gl_location;
        public static final int iv = R.id.iv;
        public static final int iv_avatar = R.id.iv_avatar;
        public static final int iv_cancel = R.id.iv_cancel;
        public static final int iv_cover = R.id.iv_cover;
        public static final int iv_delete = R.id.iv_delete;
        public static final int iv_display = R.id.iv_display;
        public static final int iv_drafts = R.id.iv_drafts;
        public static final int iv_goods_img = R.id.iv_goods_img;
        public static final int iv_left_bottom_tag = R.id.iv_left_bottom_tag;
        public static final int iv_like = R.id.iv_like;
        public static final int iv_loading = R.id.iv_loading;
        public static final int iv_rt_tag = R.id.iv_rt_tag;
        public static final int iv_selection = R.id.iv_selection;
        public static final int layout_a_0 = R.id.layout_a_0;
        public static final int layout_a_1 = R.id.layout_a_1;
        public static final int layout_b_0 = R.id.layout_b_0;
        public static final int layout_b_1 = R.id.layout_b_1;
        public static final int layout_b_2 = R.id.layout_b_2;
        public static final int layout_b_3 = R.id.layout_b_3;
        public static final int ll = R.id.ll;
        public static final int ll_content = R.id.ll_content;
        public static final int ll_gift = R.id.ll_gift;
        public static final int ll_left_bottom_tag = R.id.ll_left_bottom_tag;
        public static final int ll_pill = R.id.ll_pill;
        public static final int ll_rate1 = R.id.ll_rate1;
        public static final int ll_rate2 = R.id.ll_rate2;
        public static final int ll_rate3 = R.id.ll_rate3;
        public static final int ll_rate4 = R.id.ll_rate4;
        public static final int ll_rate5 = R.id.ll_rate5;
        public static final int ll_shopping = R.id.ll_shopping;
        public static final int pb = R.id.pb;
        public static final int service_tags = R.id.service_tags;
        public static final int space = R.id.space;
        public static final int space_img_bottom = R.id.space_img_bottom;
        public static final int space_shopping = R.id.space_shopping;
        public static final int space_title_hide = R.id.space_title_hide;
        public static final int tag_aid = R.id.tag_aid;
        public static final int tag_apar = R.id.tag_apar;
        public static final int tag_original_decor_bg = R.id.tag_original_decor_bg;
        public static final int tag_wall_search_tips = R.id.tag_wall_search_tips;
        public static final int tag_wall_view = R.id.tag_wall_view;
        /**
         * title is an id in R.id; it is unrelated to any string or styleable entry whose name also
         * contains title, such as TitleToolBar_ct_title.
         */
        public static final int title = R.id.title;
        public static final int top_container = R.id.top_container;
        public static final int tv = R.id.tv;
        public static final int tv_drafts = R.id.tv_drafts;
        public static final int tv_goods_price = R.id.tv_goods_price;
        public static final int tv_goods_sold = R.id.tv_goods_sold;
        public static final int tv_left_bottom_tag = R.id.tv_left_bottom_tag;
        public static final int tv_like_num = R.id.tv_like_num;
        public static final int tv_nickname = R.id.tv_nickname;
        public static final int tv_one_line = R.id.tv_one_line;
        public static final int tv_pinned = R.id.tv_pinned;
        public static final int tv_rate1 = R.id.tv_rate1;
        public static final int tv_rate2 = R.id.tv_rate2;
        public static final int tv_rate3 = R.id.tv_rate3;
        public static final int tv_rate4 = R.id.tv_rate4;
        public static final int tv_rate5 = R.id.tv_rate5;
        public static final int tv_sub_title = R.id.tv_sub_title;
        public static final int tv_tip = R.id.tv_tip;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_toast = R.id.tv_toast;
        public static final int tv_two_line = R.id.tv_two_line;
        public static final int v_selection_cover = R.id.v_selection_cover;
        public static final int view_mask = R.id.view_mask;
        public static final int vs_similar = R.id.vs_similar;
        public static final int wall_cl_similar = R.id.wall_cl_similar;
    }

    /**
     * Lowercase holder named like R.layout. item_confirm_bank_name here equals
     * Layouts.item_confirm_bank_name, while item_wall_blank is not in this holder but in m.
     */
    public static final class layout {
        public static final int activity_image_gallery = R.layout.activity_image_gallery;
        public static final int cell_chain_space = R.layout.cell_chain_space;
        public static final int cell_wall_feedback = R.layout.cell_wall_feedback;
        public static final int cell_wall_more_like_this = R.layout.cell_wall_more_like_this;
        public static final int common_dialog_center = R.layout.common_dialog_center;
        public static final int common_dialog_simple = R.layout.common_dialog_simple;
        public static final int common_search_bar_marquee_txt = R.layout.common_search_bar_marquee_txt;
        public static final int dialog_blocking = R.layout.dialog_blocking;
        public static final int dialog_tip_loading = R.layout.dialog_tip_loading;
        public static final int dialog_waiting_gif = R.layout.dialog_waiting_gif;
        public static final int item_common_divider = R.layout.item_common_divider;
        public static final int item_confirm_bank_name = R.layout.item_confirm_bank_name;
        public static final int item_confirm_other_bank_name = R.layout.item_confirm_other_bank_name;
        public static final int item_goods_new = R.layout.item_goods_new;
        public static final int item_goods_tag = R.layout.item_goods_tag;
        public static final int item_goods_title = R.layout.item_goods_title;
        public static final int item_image_gallery = R.layout.item_image_gallery;
        public static final int item_invisible = R.layout.item_invisible;
        public static final int item_load_more = R.layout.item_load_more;
        public static final int item_person_header = R.layout.item_person_header;
        public static final int item_photo = R.layout.item_photo;
        public static final int item_tag = R.layout.item_tag;
        public static final int item_tag_end = R.layout.item_tag_end;
        public static final int item_wall_bottom_area = R.layout.item_wall_bottom_area;
        public static final int item_wall_drafts_entry = R.layout.item_wall_drafts_entry;
        public static final int item_wall_flex_common_banner = R.layout.item_wall_flex_common_banner;
        public static final int item_wall_flex_index_cate_entry = R.layout.item_wall_flex_index_cate_entry;
        public static final int item_wall_flex_index_cate_son_cate_top = R.layout.item_wall_flex_index_cate_son_cate_top;
        public static final int item_wall_flex_index_cate_son_cate_top_inner = R.layout.item_wall_flex_index_cate_son_cate_top_inner;
        public static final int item_wall_image_card = R.layout.item_wall_image_card;
        public static final int item_wall_load_more = R.layout.item_wall_load_more;
        public static final int item_wall_query_card = R.layout.item_wall_query_card;
        public static final int item_wall_query_word = R.layout.item_wall_query_word;
        public static final int item_wall_top_spacer = R.layout.item_wall_top_spacer;
        public static final int item_wall_video_card = R.layout.item_wall_video_card;
        public static final int item_wall_video_player = R.layout.item_wall_video_player;
        public static final int layout_large_image = R.layout.layout_large_image;
        public static final int layout_load_more = R.layout.layout_load_more;
        public static final int layout_phone_verify = R.layout.layout_phone_verify;
        public static final int layout_toast = R.layout.layout_toast;
        public static final int layout_toaster = R.layout.layout_toaster;
        public static final int wall_global_feedback = R.layout.wall_global_feedback;
    }

    /**
     * Its only field reads R.layout, so item_wall_blank is a layout id even though the holder's
     * name does not say so; it is reachable only through this path.
     */
    public static final class m {
        public static final int item_wall_blank = R.layout.item_wall_blank;
    }

    /**
     * Ids of entries in R.raw. Like every field here, each holds a resource id rather than the
     * resource's content, which still has to be loaded through Resources.
     */
    public static final class raw {
        public static final int empty_view_loading = R.raw.empty_view_loading;
        public static final int third_party_loading = R.raw.third_party_loading;
        public static final int wall_note_like = R.raw.wall_note_like;
    }

    /**
     * String ids read from R.string. Each is turned into text only through a Context or Resources,
     * e.g. getString(CommonResources.string.OK). Names such as Cancel, Delete and OK keep R's
     * capitalization exactly.
     */
    public static final class string {
        public static final int Cancel = R.string.Cancel;
        public static final int Delete = R.string.Delete;
        public static final int OK = R.string.OK;
        public static final int Reviews = R.string.Reviews;
        public static final int age = R.string.age;
        public static final int age_unknown = R.string.age_unknown;
        public static final int confirm = R.string.confirm;
        public static final int connect_fail = R.string.connect_fail;
        public static final int connect_time_out = R.string.connect_time_out;
        public static final int coupon_received = R.string.coupon_received;
        public static final int data_error = R.string.data_error;
        public static final int delete_account_confirm_tips = R.string.delete_account_confirm_tips;
        public static final int email_bind_failed_hint = R.string.email_bind_failed_hint;
        public static final int email_continue = R.string.email_continue;
        public static final int email_has_bind_warning = R.string.email_has_bind_warning;
        public static final int exit_editing = R.string.exit_editing;
        public static final int external_link_warning_message = R.string.external_link_warning_message;
        public static final int female = R.string.female;
        public static final int follow = R.string.follow;
        public static final int follow_and_shop = R.string.follow_and_shop;
        public static final int gender_men = R.string.gender_men;
        public static final int gender_unknown = R.string.gender_unknown;
        public static final int gender_women = R.string.gender_women;
        public static final int load_fail_retry = R.string.load_fail_retry;
        public static final int male = R.string.male;
        public static final int maps_api_key = R.string.maps_api_key;
        public static final int no_more = R.string.no_more;
        public static final int no_net = R.string.no_net;
        public static final int note_coupon_not_eligible = R.string.note_coupon_not_eligible;
        public static final int note_video_save_failed = R.string.note_video_save_failed;
        public static final int note_video_saved = R.string.note_video_saved;
        public static final int post_drafts_entry = R.string.post_drafts_entry;
        public static final int search = R.string.search;
        public static final int shop_login_business_license_tips = R.string.shop_login_business_license_tips;
        public static final int sign_resend = R.string.sign_resend;
        public static final int stay = R.string.stay;
        public static final int verify_failed_contact_us = R.string.verify_failed_contact_us;
        public static final int view = R.string.view;
        public static final int what_are_you_looking_for = R.string.what_are_you_looking_for;
        /**
         * The withdraw_fillbank_*_empty_error entries are plain string ids like the rest of this
         * holder; nothing in this class ties them to a form or a field.
         */
        public static final int withdraw_fillbank_accountnumber_empty_error = R.string.withdraw_fillbank_accountnumber_empty_error;
        public static final int withdraw_fillbank_accountowner_empty_error = R.string.withdraw_fillbank_accountowner_empty_error;
        public static final int withdraw_fillbank_bankaddress_empty_error = R.string.withdraw_fillbank_bankaddress_empty_error;
        public static final int withdraw_fillbank_bankname_empty_error = R.string.withdraw_fillbank_bankname_empty_error;
        public static final int withdraw_fillbank_birthday_empty_error = R.string.withdraw_fillbank_birthday_empty_error;
        public static final int withdraw_fillbank_branchname_empty_error = R.string.withdraw_fillbank_branchname_empty_error;
        public static final int withdraw_fillbank_bsb_empty_error = R.string.withdraw_fillbank_bsb_empty_error;
        public static final int withdraw_fillbank_firstname_empty_error = R.string.withdraw_fillbank_firstname_empty_error;
        public static final int withdraw_fillbank_iban_empty_error = R.string.withdraw_fillbank_iban_empty_error;
        public static final int withdraw_fillbank_lastname_empty_error = R.string.withdraw_fillbank_lastname_empty_error;
        public static final int withdraw_fillbank_swift_empty_error = R.string.withdraw_fillbank_swift_empty_error;
    }

    /**
     * Style ids read from R.style, for places that take a style or theme res id, such as a Dialog
     * constructor's themeResId.
     */
    public static final class style {
        public static final int CommonDialog = R.style.CommonDialog;
        public static final int CommonDialogNoDim = R.style.CommonDialogNoDim;
        public static final int DialogFromBottomAnimation = R.style.DialogFromBottomAnimation;
        public static final int DialogFromBottomRestoreAnimation = R.style.DialogFromBottomRestoreAnimation;
        public static final int DialogStyle = R.style.DialogStyle;
        public static final int style_detail_act_tag = R.style.style_detail_act_tag;
    }

    /**
     * Holds two attribute arrays, PhoneCodeView and TitleToolBar, each followed by its own
     * indexes. An index is meaningful only with the array it is named after, e.g.
     * TitleToolBar_ct_title with TitleToolBar, never with PhoneCodeView.
     */
    public static final class styleable {
        /**
         * As with Styleable.CountdownTimeView, this is the same array object as
         * R.styleable.PhoneCodeView, and PhoneCodeView_btnText is its only index here.
         */
        public static final int[] PhoneCodeView = R.styleable.PhoneCodeView;
        public static final int PhoneCodeView_btnText = R.styleable.PhoneCodeView_btnText;
        /**
         * TitleToolBar's six indexes below all belong to this array. Pass the array to
         * obtainStyledAttributes first, then read each ct_ attribute by its index from the
         * returned TypedArray.
         */
        public static final int[] TitleToolBar = R.styleable.TitleToolBar;
        public static final int TitleToolBar_ct_actionsLayout = R.styleable.TitleToolBar_ct_actionsLayout;
        public static final int TitleToolBar_ct_backIcon = R.styleable.TitleToolBar_ct_backIcon;
        public static final int TitleToolBar_ct_showBack = R.styleable.TitleToolBar_ct_showBack;
        public static final int TitleToolBar_ct_title = R.styleable.TitleToolBar_ct_title;
        public static final int TitleToolBar_ct_titleColor = R.styleable.TitleToolBar_ct_titleColor;
        public static final int TitleToolBar_ct_titleSize = R.styleable.TitleToolBar_ct_titleSize;
    }
}
