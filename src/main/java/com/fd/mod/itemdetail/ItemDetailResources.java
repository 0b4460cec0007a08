/*
 * Exposes this package's generated resource identifiers through static nested holder classes. Each
 * holder groups one resource type: ids, layouts, strings, styles, bools, colors, drawables, raw
 * files or styleables. Every field is initialised from the `R` class that the unqualified name
 * resolves to, which is this package's own `R` because nothing is imported. A caller picks a
 * holder and a field, for example `ItemDetailResources.layout.item_detail_desc`, and gets the same
 * int as the matching `R` field. Several holders repeat an entry under the same name, so two
 * routes can lead to one value. The class keeps no state beyond these static fields and needs no
 * call order.
 */
package com.fd.mod.itemdetail;

/**
 * The item detail module's resources under the names that its callers use: each field is the R entry of the same name.
 */
public final class ItemDetailResources {

    /**
     * The private constructor, together with `final` on the class, means no instance is ever
     * created. All access goes through the static nested holders, so no code here runs per object.
     */
    private ItemDetailResources() {
    }

    /**
     * Holds `R.id` values for views. `exo_progress` and `progress_indicator` also appear in the
     * lowercase `id` holder and carry the same int. `ll_ship_type`, `tv_progress`, `tv_uploading`
     * and `tv_weight` appear in no other holder here. If the matching `R` fields are compile-time
     * constants, Java inlines these copies into callers, and editing a value here only reaches
     * callers after they are recompiled.
     */
    public static final class Id {
        /**
         * Same value as `id.exo_progress`, since both read `R.id.exo_progress`. The two are
         * interchangeable in any `findViewById` call.
         */
        public static final int exo_progress = R.id.exo_progress;
        public static final int ll_ship_type = R.id.ll_ship_type;
        public static final int progress_indicator = R.id.progress_indicator;
        public static final int tv_progress = R.id.tv_progress;
        public static final int tv_uploading = R.id.tv_uploading;
        public static final int tv_weight = R.id.tv_weight;
    }

    /**
     * A second `R.id` holder. `iv_arrow` and `tag_layout` are repeated in `id` with identical
     * values. `cl_expand`, `rv_tag_percent` and `tv_worth_buying_percent` can only be reached
     * through this holder, so removing it would break callers that need those three ids.
     */
    public static final class IdRes {
        public static final int cl_expand = R.id.cl_expand;
        /**
         * Equals `id.iv_arrow`, because both fields copy `R.id.iv_arrow`. Either can be passed to
         * `findViewById`.
         */
        public static final int iv_arrow = R.id.iv_arrow;
        public static final int rv_tag_percent = R.id.rv_tag_percent;
        public static final int tag_layout = R.id.tag_layout;
        public static final int tv_worth_buying_percent = R.id.tv_worth_buying_percent;
    }

    /**
     * A third `R.id` holder. `iv_close` and `tv_title` also exist in `id` with the same ints. The
     * other fourteen entries appear only here. A caller looking for a view such as the collection
     * name field or the mosaic images must therefore use this holder, not `id`.
     */
    public static final class Ids {
        public static final int btn_save = R.id.btn_save;
        public static final int et_collection_name = R.id.et_collection_name;
        public static final int festival_countdown_view = R.id.festival_countdown_view;
        public static final int fl_mosaic = R.id.fl_mosaic;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_cover = R.id.iv_cover;
        public static final int iv_lock = R.id.iv_lock;
        public static final int iv_mosaic_bottom_right = R.id.iv_mosaic_bottom_right;
        public static final int iv_mosaic_large = R.id.iv_mosaic_large;
        public static final int iv_mosaic_top_right = R.id.iv_mosaic_top_right;
        public static final int line_festival = R.id.line_festival;
        public static final int switch_private = R.id.switch_private;
        /**
         * Equals no field in `id`: `id` has no `tv_name`, so this holder is the only way to reach
         * `R.id.tv_name` here.
         */
        public static final int tv_name = R.id.tv_name;
        public static final int tv_private_label = R.id.tv_private_label;
        /**
         * Same int as `id.tv_title`, because both read `R.id.tv_title`.
         */
        public static final int tv_title = R.id.tv_title;
        public static final int v_festival = R.id.v_festival;
    }

    /**
     * The largest `R.layout` holder, used wherever a layout is inflated, for example
     * `inflater.inflate(Layout.item_detail_desc, parent, false)`. Many entries are repeated in the
     * lowercase `layout` holder. For example, `activity_create_text_post` appears in both and
     * resolves to one int. Each entry of `LayoutRes` and `LayoutResources` is also here. Some
     * layouts exist only in `layout`, such as `activity_note_detail`, `item_snap_image` and
     * `item_review_tag`. Callers needing those cannot use this holder.
     */
    public static final class Layout {
        public static final int activity_arrival_reminder = R.layout.activity_arrival_reminder;
        public static final int activity_create_post = R.layout.activity_create_post;
        /**
         * Also listed in `layout`; both copy `R.layout.activity_create_text_post`, so inflating
         * either gives the same view tree.
         */
        public static final int activity_create_text_post = R.layout.activity_create_text_post;
        public static final int activity_new_shop_detail = R.layout.activity_new_shop_detail;
        public static final int activity_note_cate = R.layout.activity_note_cate;
        public static final int activity_shop_detai_yep = R.layout.activity_shop_detai_yep;
        public static final int activity_size_chart = R.layout.activity_size_chart;
        public static final int activity_text_post_preview = R.layout.activity_text_post_preview;
        public static final int cell_comment_tag_with_icon = R.layout.cell_comment_tag_with_icon;
        public static final int cell_comment_user_info = R.layout.cell_comment_user_info;
        public static final int cell_comment_vote = R.layout.cell_comment_vote;
        public static final int cell_detail_guarantee = R.layout.cell_detail_guarantee;
        public static final int cell_detail_promotion_overview = R.layout.cell_detail_promotion_overview;
        public static final int cell_detail_shop_recommend = R.layout.cell_detail_shop_recommend;
        public static final int cell_detail_sku_thumb = R.layout.cell_detail_sku_thumb;
        public static final int cell_detail_spec = R.layout.cell_detail_spec;
        public static final int cell_detail_top_tab = R.layout.cell_detail_top_tab;
        public static final int cell_item_detail_faq = R.layout.cell_item_detail_faq;
        public static final int cell_item_detail_overview_sku_selector = R.layout.cell_item_detail_overview_sku_selector;
        public static final int cell_item_detail_overview_sku_selector_yep = R.layout.cell_item_detail_overview_sku_selector_yep;
        public static final int cell_item_detail_service = R.layout.cell_item_detail_service;
        public static final int comment_bad_replay = R.layout.comment_bad_replay;
        public static final int comment_big_img_fragment = R.layout.comment_big_img_fragment;
        public static final int detail_price_cell_size_chart = R.layout.detail_price_cell_size_chart;
        public static final int detail_ship_full_fill = R.layout.detail_ship_full_fill;
        public static final int dialog_add_note = R.layout.dialog_add_note;
        public static final int dialog_add_to_collection_content = R.layout.dialog_add_to_collection_content;
        public static final int dialog_album_more_menu = R.layout.dialog_album_more_menu;
        public static final int dialog_arrival_reminder_open_push = R.layout.dialog_arrival_reminder_open_push;
        public static final int dialog_arrival_reminder_phone_edit = R.layout.dialog_arrival_reminder_phone_edit;
        public static final int dialog_choose_video_cover = R.layout.dialog_choose_video_cover;
        public static final int dialog_create_collection_content = R.layout.dialog_create_collection_content;
        public static final int dialog_detail_act = R.layout.dialog_detail_act;
        public static final int dialog_detail_all_specs = R.layout.dialog_detail_all_specs;
        public static final int dialog_detail_coupon = R.layout.dialog_detail_coupon;
        public static final int dialog_detail_prime_price = R.layout.dialog_detail_prime_price;
        public static final int dialog_detail_return = R.layout.dialog_detail_return;
        public static final int dialog_inspired_more_menu = R.layout.dialog_inspired_more_menu;
        public static final int dialog_note_action = R.layout.dialog_note_action;
        public static final int dialog_note_exit_editing = R.layout.dialog_note_exit_editing;
        public static final int dialog_post_with_product_tips = R.layout.dialog_post_with_product_tips;
        public static final int dialog_replace_cart_item = R.layout.dialog_replace_cart_item;
        public static final int dialog_review_to_post_guide = R.layout.dialog_review_to_post_guide;
        public static final int dialog_sec_kill_result = R.layout.dialog_sec_kill_result;
        public static final int dialog_self_shop_dialog = R.layout.dialog_self_shop_dialog;
        public static final int dialog_ship_detail = R.layout.dialog_ship_detail;
        public static final int dialog_sku_update = R.layout.dialog_sku_update;
        public static final int dialog_whats_app_tip = R.layout.dialog_whats_app_tip;
        public static final int fragment_all_reviews_sheet = R.layout.fragment_all_reviews_sheet;
        public static final int fragment_discover = R.layout.fragment_discover;
        public static final int fragment_inspired_detail = R.layout.fragment_inspired_detail;
        public static final int fragment_item_detail2 = R.layout.fragment_item_detail2;
        public static final int fragment_item_detail_yep = R.layout.fragment_item_detail_yep;
        public static final int fragment_note_detail_loading = R.layout.fragment_note_detail_loading;
        public static final int fragment_outside_goods = R.layout.fragment_outside_goods;
        public static final int fragment_shop_comment = R.layout.fragment_shop_comment;
        public static final int fragment_snap_image = R.layout.fragment_snap_image;
        public static final int fragment_video_note_detail = R.layout.fragment_video_note_detail;
        public static final int fragment_video_note_detail_player = R.layout.fragment_video_note_detail_player;
        /**
         * Repeated in `LayoutRes`; both fields read `R.layout.item_all_review_level` and hold the
         * same int.
         */
        public static final int item_all_review_level = R.layout.item_all_review_level;
        public static final int item_all_reviews_comment = R.layout.item_all_reviews_comment;
        public static final int item_all_reviews_default_comment_fold = R.layout.item_all_reviews_default_comment_fold;
        public static final int item_all_reviews_favorable_rate = R.layout.item_all_reviews_favorable_rate;
        public static final int item_all_reviews_tag = R.layout.item_all_reviews_tag;
        public static final int item_comment_list_photo = R.layout.item_comment_list_photo;
        public static final int item_create_post_template = R.layout.item_create_post_template;
        public static final int item_detail_activity_cat_sec_kill = R.layout.item_detail_activity_cat_sec_kill;
        public static final int item_detail_activity_cd = R.layout.item_detail_activity_cd;
        /**
         * Repeated in `LayoutRes` under the same name and value.
         */
        public static final int item_detail_activity_info1 = R.layout.item_detail_activity_info1;
        public static final int item_detail_activity_info2 = R.layout.item_detail_activity_info2;
        public static final int item_detail_activity_new_user_coupon = R.layout.item_detail_activity_new_user_coupon;
        public static final int item_detail_activity_prime_price = R.layout.item_detail_activity_prime_price;
        public static final int item_detail_activity_sec_kill = R.layout.item_detail_activity_sec_kill;
        public static final int item_detail_bottom_sheet = R.layout.item_detail_bottom_sheet;
        public static final int item_detail_coupon = R.layout.item_detail_coupon;
        public static final int item_detail_desc = R.layout.item_detail_desc;
        public static final int item_detail_fold = R.layout.item_detail_fold;
        public static final int item_detail_fold_old = R.layout.item_detail_fold_old;
        public static final int item_detail_image = R.layout.item_detail_image;
        public static final int item_detail_imgs_fold = R.layout.item_detail_imgs_fold;
        public static final int item_detail_imgs_fold_yep = R.layout.item_detail_imgs_fold_yep;
        public static final int item_detail_moq_dimen = R.layout.item_detail_moq_dimen;
        public static final int item_detail_over_view_ship_info = R.layout.item_detail_over_view_ship_info;
        public static final int item_detail_overview_group_item = R.layout.item_detail_overview_group_item;
        public static final int item_detail_overview_moq_dimen = R.layout.item_detail_overview_moq_dimen;
        public static final int item_detail_overview_sku_first_dimen = R.layout.item_detail_overview_sku_first_dimen;
        public static final int item_detail_overview_sku_second_dimen = R.layout.item_detail_overview_sku_second_dimen;
        public static final int item_detail_product_quality = R.layout.item_detail_product_quality;
        public static final int item_detail_promotion_desc = R.layout.item_detail_promotion_desc;
        public static final int item_detail_promotion_dialog_gift = R.layout.item_detail_promotion_dialog_gift;
        public static final int item_detail_return_dialog_sale_info = R.layout.item_detail_return_dialog_sale_info;
        public static final int item_detail_review = R.layout.item_detail_review;
        public static final int item_detail_service_dialog = R.layout.item_detail_service_dialog;
        public static final int item_detail_ship_from = R.layout.item_detail_ship_from;
        public static final int item_detail_ship_from_detail = R.layout.item_detail_ship_from_detail;
        public static final int item_detail_shop_header_2 = R.layout.item_detail_shop_header_2;
        public static final int item_detail_shop_level_guide = R.layout.item_detail_shop_level_guide;
        public static final int item_detail_shop_recommend = R.layout.item_detail_shop_recommend;
        /**
         * Repeated in `LayoutRes`; both copies read `R.layout.item_detail_shop_title`.
         */
        public static final int item_detail_shop_title = R.layout.item_detail_shop_title;
        public static final int item_detail_size_chart = R.layout.item_detail_size_chart;
        public static final int item_detail_snap_img_thumb = R.layout.item_detail_snap_img_thumb;
        public static final int item_detail_spec_yep = R.layout.item_detail_spec_yep;
        public static final int item_detail_title_desc = R.layout.item_detail_title_desc;
        public static final int item_detail_title_desc_dealar = R.layout.item_detail_title_desc_dealar;
        public static final int item_detail_title_desc_old = R.layout.item_detail_title_desc_old;
        public static final int item_detail_title_desc_yep = R.layout.item_detail_title_desc_yep;
        public static final int item_dialog_mul_freight = R.layout.item_dialog_mul_freight;
        public static final int item_external_detail_review = R.layout.item_external_detail_review;
        public static final int item_external_detail_shop_header = R.layout.item_external_detail_shop_header;
        public static final int item_external_review_cell = R.layout.item_external_review_cell;
        public static final int item_fragment_origin_goods_gallery = R.layout.item_fragment_origin_goods_gallery;
        public static final int item_freight_detail_item = R.layout.item_freight_detail_item;
        public static final int item_image_header_space = R.layout.item_image_header_space;
        public static final int item_inspired_detail_content = R.layout.item_inspired_detail_content;
        public static final int item_inspired_detail_content_text_block = R.layout.item_inspired_detail_content_text_block;
        public static final int item_inspired_detail_image_header = R.layout.item_inspired_detail_image_header;
        public static final int item_inspired_find_products = R.layout.item_inspired_find_products;
        public static final int item_inspired_products_empty = R.layout.item_inspired_products_empty;
        public static final int item_inspired_products_header = R.layout.item_inspired_products_header;
        public static final int item_item_detail_bottom_back = R.layout.item_item_detail_bottom_back;
        public static final int item_item_detail_customer_show = R.layout.item_item_detail_customer_show;
        public static final int item_item_detail_detail = R.layout.item_item_detail_detail;
        public static final int item_item_detail_detail_faq = R.layout.item_item_detail_detail_faq;
        public static final int item_item_detail_detail_header = R.layout.item_item_detail_detail_header;
        public static final int item_item_detail_detail_img = R.layout.item_item_detail_detail_img;
        public static final int item_item_detail_header = R.layout.item_item_detail_header;
        public static final int item_item_detail_item_buyer_show = R.layout.item_item_detail_item_buyer_show;
        public static final int item_item_detail_item_buyer_show_view_more = R.layout.item_item_detail_item_buyer_show_view_more;
        public static final int item_item_detail_overview = R.layout.item_item_detail_overview;
        public static final int item_item_detail_overview_size_chart = R.layout.item_item_detail_overview_size_chart;
        public static final int item_item_detail_recommend_header = R.layout.item_item_detail_recommend_header;
        public static final int item_item_detail_video = R.layout.item_item_detail_video;
        public static final int item_item_image_detail = R.layout.item_item_image_detail;
        public static final int item_layout_freight_type_price = R.layout.item_layout_freight_type_price;
        public static final int item_layout_review_level = R.layout.item_layout_review_level;
        public static final int item_layout_shop_rank = R.layout.item_layout_shop_rank;
        public static final int item_more_inspiration_header = R.layout.item_more_inspiration_header;
        public static final int item_note_header_img = R.layout.item_note_header_img;
        public static final int item_note_header_live_photo = R.layout.item_note_header_live_photo;
        public static final int item_outside_goods_header = R.layout.item_outside_goods_header;
        public static final int item_outside_goods_img = R.layout.item_outside_goods_img;
        public static final int item_outside_goods_overview = R.layout.item_outside_goods_overview;
        public static final int item_promotion_title = R.layout.item_promotion_title;
        public static final int item_search_topic_result = R.layout.item_search_topic_result;
        public static final int item_ship_section = R.layout.item_ship_section;
        public static final int item_shop_comment_all_reviews_tag = R.layout.item_shop_comment_all_reviews_tag;
        public static final int item_shop_detai_info = R.layout.item_shop_detai_info;
        public static final int item_shop_reviews_comment = R.layout.item_shop_reviews_comment;
        public static final int item_shop_reviews_notice = R.layout.item_shop_reviews_notice;
        public static final int item_sku_value = R.layout.item_sku_value;
        public static final int item_sku_value_big_img = R.layout.item_sku_value_big_img;
        public static final int item_sku_value_text = R.layout.item_sku_value_text;
        public static final int item_tag_percent = R.layout.item_tag_percent;
        public static final int item_tex_template_preview = R.layout.item_tex_template_preview;
        public static final int layout_covered_fd_player = R.layout.layout_covered_fd_player;
        public static final int layout_fd_full_screen_player_view = R.layout.layout_fd_full_screen_player_view;
        public static final int layout_item_common_dimen = R.layout.layout_item_common_dimen;
        public static final int layout_new_shop_header = R.layout.layout_new_shop_header;
        /**
         * The same int as `LayoutResources.layout_quality_item`. Either holder can be used to
         * inflate that layout.
         */
        public static final int layout_quality_item = R.layout.layout_quality_item;
        public static final int layout_shop_title = R.layout.layout_shop_title;
        public static final int layout_similar_recommend_dialog = R.layout.layout_similar_recommend_dialog;
        public static final int layout_video_note_player_control_progress = R.layout.layout_video_note_player_control_progress;
        public static final int more_inspired_dialog = R.layout.more_inspired_dialog;
        public static final int more_inspired_products_dialog_item = R.layout.more_inspired_products_dialog_item;
        public static final int note_add_link_saved_list_item = R.layout.note_add_link_saved_list_item;
        public static final int note_add_links_from_saved_list = R.layout.note_add_links_from_saved_list;
        public static final int note_add_product_link_dialog = R.layout.note_add_product_link_dialog;
        public static final int note_bottom_bar_item = R.layout.note_bottom_bar_item;
        public static final int note_comment_list_bottom_dialog = R.layout.note_comment_list_bottom_dialog;
        public static final int note_comment_list_item = R.layout.note_comment_list_item;
        public static final int note_comment_list_title = R.layout.note_comment_list_title;
        public static final int note_comment_menu_dialog = R.layout.note_comment_menu_dialog;
        public static final int note_comment_more_reply = R.layout.note_comment_more_reply;
        public static final int note_detail_no_comment = R.layout.note_detail_no_comment;
        public static final int note_more_comments = R.layout.note_more_comments;
        public static final int note_more_divider = R.layout.note_more_divider;
        public static final int note_place_list_hide_location = R.layout.note_place_list_hide_location;
        public static final int note_place_list_item = R.layout.note_place_list_item;
        public static final int note_products_card_item = R.layout.note_products_card_item;
        public static final int note_products_card_only_link_item = R.layout.note_products_card_only_link_item;
        public static final int note_searching_mask = R.layout.note_searching_mask;
        public static final int note_select_location_dialog = R.layout.note_select_location_dialog;
        public static final int note_wall_title = R.layout.note_wall_title;
        public static final int progress_waitting_dialog = R.layout.progress_waitting_dialog;
        public static final int ps_activity_select_video_frame = R.layout.ps_activity_select_video_frame;
        public static final int ps_fragment_post_note = R.layout.ps_fragment_post_note;
        public static final int shop_category_child_item = R.layout.shop_category_child_item;
        public static final int shop_category_empty = R.layout.shop_category_empty;
        public static final int shop_category_parent_item = R.layout.shop_category_parent_item;
        public static final int shop_contact_info_item = R.layout.shop_contact_info_item;
        public static final int shop_detail_sort_item = R.layout.shop_detail_sort_item;
        public static final int shop_fragment_all = R.layout.shop_fragment_all;
        public static final int shop_fragment_category = R.layout.shop_fragment_category;
        public static final int shop_layout_desc = R.layout.shop_layout_desc;
        public static final int shop_layout_detail_desc = R.layout.shop_layout_detail_desc;
        public static final int sku_dialog_header_big = R.layout.sku_dialog_header_big;
        public static final int sku_dialog_header_thumb = R.layout.sku_dialog_header_thumb;
        public static final int view_collect_added_float = R.layout.view_collect_added_float;
        public static final int view_collect_saved_float = R.layout.view_collect_saved_float;
    }

    /**
     * A four-entry `R.layout` holder. Every entry, checked one by one, also exists in `Layout`,
     * with identical values because each side reads the same `R.layout` field. Nothing reachable
     * here is unreachable elsewhere in this class.
     */
    public static final class LayoutRes {
        public static final int item_all_review_level = R.layout.item_all_review_level;
        public static final int item_all_reviews_default_comment_fold = R.layout.item_all_reviews_default_comment_fold;
        public static final int item_detail_activity_info1 = R.layout.item_detail_activity_info1;
        public static final int item_detail_shop_title = R.layout.item_detail_shop_title;
    }

    /**
     * A one-entry `R.layout` holder whose value matches `Layout.layout_quality_item`.
     */
    public static final class LayoutResources {
        public static final int layout_quality_item = R.layout.layout_quality_item;
    }

    /**
     * The only holder that exposes `R.layout.item_collection_album`. Neither `Layout` nor `layout`
     * lists it, so callers inflating that layout depend on this class.
     */
    public static final class Layouts {
        public static final int item_collection_album = R.layout.item_collection_album;
    }

    /**
     * The only route here to `R.string.all`; the lowercase `string` holder has no `all` field. The
     * value is a string resource id, so text must come from `getString(StringRes.all)` or a
     * `TextView.setText(int)` call, not from the int itself.
     */
    public static final class StringRes {
        public static final int all = R.string.all;
    }

    /**
     * A one-entry `R.string` holder. Its value equals `string.comment_fold_comment_tip`, since
     * both fields read the same `R` entry.
     */
    public static final class StringResources {
        public static final int comment_fold_comment_tip = R.string.comment_fold_comment_tip;
    }

    /**
     * A one-entry `R.style` holder whose `CommonDialog` is the same int as `style.CommonDialog`. A
     * theme id like this is typically passed as the theme argument of a dialog constructor.
     */
    public static final class Style {
        public static final int CommonDialog = R.style.CommonDialog;
    }

    /**
     * Holds the id of a boolean resource, not a boolean. The actual value comes from
     * `Resources.getBoolean(bool.contact_seller_tip_change)`, and it can differ by resource
     * qualifier, for example by configuration. Testing the int for non-zero does not read that
     * value.
     */
    public static final class bool {
        public static final int contact_seller_tip_change = R.bool.contact_seller_tip_change;
    }

    /**
     * Holds color resource ids, not ARGB colors. Pass them through `ContextCompat.getColor` or
     * `Resources.getColor` before giving them to APIs that take a color int. Passing the raw id to
     * `setTextColor(int)`, for instance, would paint with the id's bit pattern rather than the
     * defined color.
     */
    public static final class color {
        public static final int base_slt_main_btn_txt_color = R.color.base_slt_main_btn_txt_color;
        public static final int base_theme_main = R.color.base_theme_main;
        public static final int base_txt_black_main = R.color.base_txt_black_main;
        public static final int base_txt_grey = R.color.base_txt_grey;
        public static final int base_yellow = R.color.base_yellow;
        public static final int bg_gray_f2 = R.color.bg_gray_f2;
        public static final int bg_white = R.color.bg_white;
        public static final int f_black = R.color.f_black;
        public static final int f_black_6_2 = R.color.f_black_6_2;
        public static final int f_gray_mid = R.color.f_gray_mid;
        public static final int f_red = R.color.f_red;
        public static final int slt_detail_add_cart_btn_text = R.color.slt_detail_add_cart_btn_text;
        public static final int wall_title = R.color.wall_title;
    }

    /**
     * Holds drawable resource ids. Each is resolved with `ContextCompat.getDrawable` or passed
     * straight to methods that take a resource id, such as `ImageView.setImageResource`. The ints
     * themselves carry no image data, and the drawable loaded may depend on density or layout
     * direction qualifiers.
     */
    public static final class drawable {
        public static final int back_gif = R.drawable.back_gif;
        public static final int back_gif_rtl = R.drawable.back_gif_rtl;
        public static final int detail__detail_place_holder = R.drawable.detail__detail_place_holder;
        public static final int ic_arrow_expand = R.drawable.ic_arrow_expand;
        public static final int ic_arrow_fold = R.drawable.ic_arrow_fold;
        public static final int ic_share_download = R.drawable.ic_share_download;
        public static final int ic_video_note_share_black = R.drawable.ic_video_note_share_black;
        public static final int icon_flow_contact_seller = R.drawable.icon_flow_contact_seller;
        public static final int icon_fold_down = R.drawable.icon_fold_down;
        public static final int icon_fold_up = R.drawable.icon_fold_up;
        public static final int item_ic_rank_star = R.drawable.item_ic_rank_star;
        public static final int note_comment_icon = R.drawable.note_comment_icon;
        public static final int note_comment_liked = R.drawable.note_comment_liked;
        public static final int note_comment_not_liked = R.drawable.note_comment_not_liked;
        public static final int note_like_btn = R.drawable.note_like_btn;
        public static final int note_no_pic_link = R.drawable.note_no_pic_link;
        public static final int note_saved_btn = R.drawable.note_saved_btn;
        public static final int pic_default_avatar = R.drawable.pic_default_avatar;
        public static final int pic_default_photo = R.drawable.pic_default_photo;
        public static final int pic_default_photo34 = R.drawable.pic_default_photo34;
        public static final int pic_detail_6003_error = R.drawable.pic_detail_6003_error;
        public static final int pic_post_empty = R.drawable.pic_post_empty;
        public static final int shape_divider_8dp = R.drawable.shape_divider_8dp;
        public static final int shape_grep_corner_25 = R.drawable.shape_grep_corner_25;
        public static final int slt_detail_wish_2 = R.drawable.slt_detail_wish_2;
    }

    /**
     * The largest `R.id` holder, for `findViewById` and view binding lookups. It overlaps with the
     * other id holders. `exo_progress` and `progress_indicator` match `Id`; `iv_arrow` and
     * `tag_layout` match `IdRes`; `iv_close` and `tv_title` match `Ids`. View ids only need to be
     * unique within the tree being searched, so one id can appear in several layouts listed in
     * `layout` or `Layout`.
     */
    public static final class id {
        public static final int bottom_bar = R.id.bottom_bar;
        public static final int bottom_fade = R.id.bottom_fade;
        public static final int btn_bottom_write_comment = R.id.btn_bottom_write_comment;
        public static final int btn_delete = R.id.btn_delete;
        public static final int btn_empty_add_posts = R.id.btn_empty_add_posts;
        public static final int btn_move = R.id.btn_move;
        public static final int btn_new_collection = R.id.btn_new_collection;
        public static final int btn_sent = R.id.btn_sent;
        public static final int cb_select_all = R.id.cb_select_all;
        public static final int cl_bottom_btn = R.id.cl_bottom_btn;
        public static final int cl_buyer_show = R.id.cl_buyer_show;
        public static final int cl_container = R.id.cl_container;
        public static final int cl_content = R.id.cl_content;
        public static final int cl_et_input = R.id.cl_et_input;
        public static final int cl_header = R.id.cl_header;
        public static final int cl_single = R.id.cl_single;
        public static final int cl_star = R.id.cl_star;
        public static final int cl_title = R.id.cl_title;
        public static final int container = R.id.container;
        public static final int content = R.id.content;
        public static final int content_view = R.id.content_view;
        public static final int divider = R.id.divider;
        public static final int divider_sku = R.id.divider_sku;
        public static final int divider_v = R.id.divider_v;
        public static final int empty_view = R.id.empty_view;
        public static final int error_info = R.id.error_info;
        public static final int et_input = R.id.et_input;
        public static final int exo_ad_overlay = R.id.exo_ad_overlay;
        public static final int exo_artwork = R.id.exo_artwork;
        public static final int exo_buffering = R.id.exo_buffering;
        public static final int exo_content_frame = R.id.exo_content_frame;
        public static final int exo_controller = R.id.exo_controller;
        public static final int exo_controller_placeholder = R.id.exo_controller_placeholder;
        public static final int exo_overlay = R.id.exo_overlay;
        public static final int exo_play_pause = R.id.exo_play_pause;
        public static final int exo_player_view = R.id.exo_player_view;
        public static final int exo_position = R.id.exo_position;
        /**
         * Same value as `Id.exo_progress`; both copy `R.id.exo_progress`.
         */
        public static final int exo_progress = R.id.exo_progress;
        public static final int exo_shutter = R.id.exo_shutter;
        public static final int exo_subtitles = R.id.exo_subtitles;
        public static final int fd_player_view = R.id.fd_player_view;
        public static final int first_dimen_barrier = R.id.first_dimen_barrier;
        public static final int fl_container = R.id.fl_container;
        public static final int fl_empty_state = R.id.fl_empty_state;
        public static final int flex_sku = R.id.flex_sku;
        public static final int flow_title = R.id.flow_title;
        public static final int gl_e = R.id.gl_e;
        public static final int gl_e1 = R.id.gl_e1;
        public static final int gl_s = R.id.gl_s;
        public static final int gl_s1 = R.id.gl_s1;
        public static final int item1 = R.id.item1;
        public static final int item2 = R.id.item2;
        public static final int item3 = R.id.item3;
        public static final int iv = R.id.iv;
        /**
         * Same value as `IdRes.iv_arrow`.
         */
        public static final int iv_arrow = R.id.iv_arrow;
        public static final int iv_bg = R.id.iv_bg;
        public static final int iv_big_preview = R.id.iv_big_preview;
        public static final int iv_bottom_input_pic = R.id.iv_bottom_input_pic;
        public static final int iv_check_icon = R.id.iv_check_icon;
        /**
         * Same value as `Ids.iv_close`, because both fields read `R.id.iv_close`.
         */
        public static final int iv_close = R.id.iv_close;
        public static final int iv_comment_pic = R.id.iv_comment_pic;
        public static final int iv_delete_input_pic = R.id.iv_delete_input_pic;
        public static final int iv_fold = R.id.iv_fold;
        public static final int iv_fold_down = R.id.iv_fold_down;
        public static final int iv_input_pic = R.id.iv_input_pic;
        public static final int iv_mute = R.id.iv_mute;
        public static final int iv_qa = R.id.iv_qa;
        public static final int iv_show_big = R.id.iv_show_big;
        public static final int iv_thumbnail = R.id.iv_thumbnail;
        public static final int ll_comment_pic = R.id.ll_comment_pic;
        public static final int ll_content = R.id.ll_content;
        public static final int ll_fold = R.id.ll_fold;
        public static final int ll_input_emoji = R.id.ll_input_emoji;
        public static final int ll_rank = R.id.ll_rank;
        public static final int ll_star = R.id.ll_star;
        public static final int playerContainer = R.id.playerContainer;
        /**
         * Same value as `Id.progress_indicator`.
         */
        public static final int progress_indicator = R.id.progress_indicator;
        public static final int ps_iv_left_back = R.id.ps_iv_left_back;
        public static final int ps_title_bar = R.id.ps_title_bar;
        public static final int ps_tv_title = R.id.ps_tv_title;
        public static final int refresh_layout = R.id.refresh_layout;
        public static final int rv = R.id.rv;
        public static final int rv_collections = R.id.rv_collections;
        public static final int rv_comment_list = R.id.rv_comment_list;
        public static final int rv_preview = R.id.rv_preview;
        public static final int rv_second_dimen = R.id.rv_second_dimen;
        public static final int rv_sku_size_chart_detail = R.id.rv_sku_size_chart_detail;
        public static final int rv_words = R.id.rv_words;
        public static final int sku_img_container = R.id.sku_img_container;
        public static final int status_bar = R.id.status_bar;
        public static final int sticky_tag_bar = R.id.sticky_tag_bar;
        /**
         * Same value as `IdRes.tag_layout`; both read `R.id.tag_layout`.
         */
        public static final int tag_layout = R.id.tag_layout;
        public static final int tag_sort_item = R.id.tag_sort_item;
        public static final int title = R.id.title;
        public static final int title_tool_bar = R.id.title_tool_bar;
        public static final int top_fade = R.id.top_fade;
        public static final int tv = R.id.tv;
        public static final int tv_action = R.id.tv_action;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_confirm = R.id.tv_confirm;
        public static final int tv_country_code = R.id.tv_country_code;
        public static final int tv_empty_text = R.id.tv_empty_text;
        public static final int tv_go_on = R.id.tv_go_on;
        public static final int tv_inspired_tips = R.id.tv_inspired_tips;
        public static final int tv_loading = R.id.tv_loading;
        public static final int tv_message = R.id.tv_message;
        public static final int tv_next = R.id.tv_next;
        public static final int tv_origin_price = R.id.tv_origin_price;
        public static final int tv_out_stock = R.id.tv_out_stock;
        public static final int tv_position = R.id.tv_position;
        public static final int tv_prompt = R.id.tv_prompt;
        public static final int tv_quality_title = R.id.tv_quality_title;
        public static final int tv_rank = R.id.tv_rank;
        public static final int tv_refuse = R.id.tv_refuse;
        public static final int tv_select_all = R.id.tv_select_all;
        /**
         * Same value as `Ids.tv_title`.
         */
        public static final int tv_title = R.id.tv_title;
        public static final int tv_title_diver = R.id.tv_title_diver;
        public static final int tv_topic = R.id.tv_topic;
        public static final int tv_vat_1 = R.id.tv_vat_1;
        public static final int v_dialog_bg = R.id.v_dialog_bg;
        public static final int v_divider = R.id.v_divider;
        public static final int video_cover = R.id.video_cover;
    }

    /**
     * A second `R.layout` holder that partly overlaps `Layout`. For example, `item_detail_desc`
     * and `sku_dialog_header_big` appear in both with identical ints. Nine entries exist only
     * here: `activity_collection_detail`, `activity_note_detail`, `activity_sku_image`,
     * `cancelable_progress_waitting_dialog`, `item_detail_player_controller_view`,
     * `item_detail_player_view`, `item_review_tag`, `item_snap_image` and
     * `layout_snap_video_item`. Dropping this holder would cut callers off from those layouts.
     */
    public static final class layout {
        public static final int activity_collection_detail = R.layout.activity_collection_detail;
        public static final int activity_create_text_post = R.layout.activity_create_text_post;
        public static final int activity_note_detail = R.layout.activity_note_detail;
        public static final int activity_sku_image = R.layout.activity_sku_image;
        public static final int cancelable_progress_waitting_dialog = R.layout.cancelable_progress_waitting_dialog;
        public static final int cell_comment_user_info = R.layout.cell_comment_user_info;
        public static final int cell_comment_vote = R.layout.cell_comment_vote;
        public static final int cell_detail_shop_recommend = R.layout.cell_detail_shop_recommend;
        public static final int cell_detail_top_tab = R.layout.cell_detail_top_tab;
        public static final int cell_item_detail_overview_sku_selector_yep = R.layout.cell_item_detail_overview_sku_selector_yep;
        public static final int dialog_album_more_menu = R.layout.dialog_album_more_menu;
        public static final int dialog_arrival_reminder_phone_edit = R.layout.dialog_arrival_reminder_phone_edit;
        public static final int dialog_choose_video_cover = R.layout.dialog_choose_video_cover;
        public static final int dialog_detail_all_specs = R.layout.dialog_detail_all_specs;
        public static final int dialog_detail_return = R.layout.dialog_detail_return;
        public static final int dialog_inspired_more_menu = R.layout.dialog_inspired_more_menu;
        public static final int dialog_note_exit_editing = R.layout.dialog_note_exit_editing;
        public static final int dialog_replace_cart_item = R.layout.dialog_replace_cart_item;
        public static final int dialog_ship_detail = R.layout.dialog_ship_detail;
        public static final int dialog_whats_app_tip = R.layout.dialog_whats_app_tip;
        public static final int fragment_outside_goods = R.layout.fragment_outside_goods;
        public static final int item_all_reviews_favorable_rate = R.layout.item_all_reviews_favorable_rate;
        public static final int item_detail_activity_new_user_coupon = R.layout.item_detail_activity_new_user_coupon;
        public static final int item_detail_activity_sec_kill = R.layout.item_detail_activity_sec_kill;
        public static final int item_detail_desc = R.layout.item_detail_desc;
        public static final int item_detail_fold_old = R.layout.item_detail_fold_old;
        public static final int item_detail_imgs_fold_yep = R.layout.item_detail_imgs_fold_yep;
        public static final int item_detail_moq_dimen = R.layout.item_detail_moq_dimen;
        /**
         * Listed only in this holder; `Layout` has no `item_detail_player_controller_view` entry.
         */
        public static final int item_detail_player_controller_view = R.layout.item_detail_player_controller_view;
        /**
         * Also found only here, not in `Layout`.
         */
        public static final int item_detail_player_view = R.layout.item_detail_player_view;
        public static final int item_detail_promotion_dialog_gift = R.layout.item_detail_promotion_dialog_gift;
        public static final int item_detail_return_dialog_sale_info = R.layout.item_detail_return_dialog_sale_info;
        public static final int item_detail_service_dialog = R.layout.item_detail_service_dialog;
        public static final int item_detail_ship_from = R.layout.item_detail_ship_from;
        public static final int item_detail_ship_from_detail = R.layout.item_detail_ship_from_detail;
        public static final int item_detail_shop_recommend = R.layout.item_detail_shop_recommend;
        public static final int item_detail_title_desc = R.layout.item_detail_title_desc;
        public static final int item_image_header_space = R.layout.item_image_header_space;
        public static final int item_inspired_detail_image_header = R.layout.item_inspired_detail_image_header;
        public static final int item_inspired_products_empty = R.layout.item_inspired_products_empty;
        public static final int item_item_detail_bottom_back = R.layout.item_item_detail_bottom_back;
        public static final int item_item_detail_detail_faq = R.layout.item_item_detail_detail_faq;
        public static final int item_item_detail_item_buyer_show = R.layout.item_item_detail_item_buyer_show;
        public static final int item_item_detail_item_buyer_show_view_more = R.layout.item_item_detail_item_buyer_show_view_more;
        public static final int item_item_image_detail = R.layout.item_item_image_detail;
        public static final int item_review_tag = R.layout.item_review_tag;
        public static final int item_search_topic_result = R.layout.item_search_topic_result;
        public static final int item_ship_section = R.layout.item_ship_section;
        public static final int item_shop_reviews_comment = R.layout.item_shop_reviews_comment;
        public static final int item_snap_image = R.layout.item_snap_image;
        public static final int layout_covered_fd_player = R.layout.layout_covered_fd_player;
        public static final int layout_item_common_dimen = R.layout.layout_item_common_dimen;
        public static final int layout_similar_recommend_dialog = R.layout.layout_similar_recommend_dialog;
        public static final int layout_snap_video_item = R.layout.layout_snap_video_item;
        public static final int more_inspired_dialog = R.layout.more_inspired_dialog;
        public static final int more_inspired_products_dialog_item = R.layout.more_inspired_products_dialog_item;
        public static final int ps_activity_select_video_frame = R.layout.ps_activity_select_video_frame;
        public static final int shop_category_child_item = R.layout.shop_category_child_item;
        public static final int shop_category_parent_item = R.layout.shop_category_parent_item;
        public static final int shop_fragment_all = R.layout.shop_fragment_all;
        public static final int shop_layout_desc = R.layout.shop_layout_desc;
        public static final int sku_dialog_header_big = R.layout.sku_dialog_header_big;
    }

    /**
     * Holds `R.raw` ids, which name files stored unprocessed in the package. Their bytes are read
     * with `Resources.openRawResource(raw.note_liked_bottom)`, or by a library that accepts a raw
     * resource id. The caller must close the returned stream.
     */
    public static final class raw {
        public static final int note_liked_bottom = R.raw.note_liked_bottom;
        public static final int note_liked_screen = R.raw.note_liked_screen;
    }

    /**
     * Holds `R.string` ids. Each is resolved with `getString` or `getText`, and is localised by
     * the resource system according to the current locale. `suc` also appears in `strings`, and
     * `comment_fold_comment_tip` in `StringResources`, each with the same int. Entries whose text
     * contains format specifiers need the matching arguments passed to `getString(id, args...)`.
     */
    public static final class string {
        public static final int Done = R.string.Done;
        public static final int Manage = R.string.Manage;
        public static final int OK = R.string.OK;
        public static final int Selected = R.string.Selected;
        public static final int add2cart = R.string.add2cart;
        public static final int add_item_num_limited = R.string.add_item_num_limited;
        public static final int back = R.string.back;
        /**
         * Same int as `StringResources.comment_fold_comment_tip`.
         */
        public static final int comment_fold_comment_tip = R.string.comment_fold_comment_tip;
        public static final int confirm_exit_editing = R.string.confirm_exit_editing;
        public static final int detail_orders_permonth = R.string.detail_orders_permonth;
        public static final int detail_question_alert = R.string.detail_question_alert;
        public static final int detail_question_alert1 = R.string.detail_question_alert1;
        public static final int expired = R.string.expired;
        public static final int expired_product_selected_tips = R.string.expired_product_selected_tips;
        public static final int favorable_rate = R.string.favorable_rate;
        public static final int format_more_than_one_available = R.string.format_more_than_one_available;
        public static final int format_single_available = R.string.format_single_available;
        public static final int item_top_details = R.string.item_top_details;
        public static final int item_top_goods = R.string.item_top_goods;
        public static final int maximum_characters_limited_tips = R.string.maximum_characters_limited_tips;
        public static final int maximum_lines_limited_tips = R.string.maximum_lines_limited_tips;
        public static final int note_comment_list_more = R.string.note_comment_list_more;
        public static final int note_photo_save_failed = R.string.note_photo_save_failed;
        public static final int note_photo_saved = R.string.note_photo_saved;
        public static final int note_save_photo = R.string.note_save_photo;
        public static final int note_save_video = R.string.note_save_video;
        public static final int note_video_processing = R.string.note_video_processing;
        public static final int note_video_save_failed = R.string.note_video_save_failed;
        public static final int oops_error_msg = R.string.oops_error_msg;
        public static final int outofstock = R.string.outofstock;
        public static final int post_drafts_empty = R.string.post_drafts_empty;
        public static final int post_drafts_limit_oldest_removed = R.string.post_drafts_limit_oldest_removed;
        public static final int post_drafts_sure_to_delete = R.string.post_drafts_sure_to_delete;
        public static final int refresh = R.string.refresh;
        public static final int review_post_guide_post_now = R.string.review_post_guide_post_now;
        public static final int reviews = R.string.reviews;
        public static final int saved = R.string.saved;
        public static final int see_translation = R.string.see_translation;
        public static final int shop_recommend = R.string.shop_recommend;
        public static final int sold_out = R.string.sold_out;
        /**
         * Same int as `strings.suc`; both fields read `R.string.suc`.
         */
        public static final int suc = R.string.suc;
        public static final int text_to_image_failed_tips = R.string.text_to_image_failed_tips;
        public static final int translating = R.string.translating;
        public static final int unable_to_comment = R.string.unable_to_comment;
        public static final int user_level = R.string.user_level;
        public static final int view_less = R.string.view_less;
        public static final int view_more = R.string.view_more;
        public static final int view_original = R.string.view_original;
    }

    /**
     * A one-entry `R.string` holder; its `suc` equals `string.suc`.
     */
    public static final class strings {
        public static final int suc = R.string.suc;
    }

    /**
     * Holds `R.style` ids, applied as themes or styles, for example through a dialog constructor's
     * theme argument. `CommonDialog` here equals `Style.CommonDialog`. The remaining four styles
     * appear only in this holder.
     */
    public static final class style {
        public static final int CommonBottomDialog = R.style.CommonBottomDialog;
        public static final int CommonDialog = R.style.CommonDialog;
        public static final int DialogFromBottom = R.style.DialogFromBottom;
        public static final int DialogFromBottomEdgeToEdge = R.style.DialogFromBottomEdgeToEdge;
        public static final int note_comment_list_dialog = R.style.note_comment_list_dialog;
    }

    /**
     * Holds the styleable entries that custom views use to read XML attributes. Each array lists
     * attribute ids and is passed to `obtainStyledAttributes`. Each int is an index into the
     * `TypedArray` that call returns, and the array must be recycled after reading. The array
     * fields store a reference to the same `int[]` that `R` holds, not a copy. Writing into
     * `styleable.DragLayout` would therefore change what `R.styleable.DragLayout` contains.
     */
    public static final class styleable {
        /**
         * Passed as the attrs-to-read argument, for example `obtainStyledAttributes(attrs,
         * styleable.DragLayout)`. The order of the array decides what each index field points at.
         */
        public static final int[] DragLayout = R.styleable.DragLayout;
        /**
         * An index into the `TypedArray` obtained with `DragLayout`, not an attribute id. Reading
         * it with a default, for example
         * `typedArray.getResourceId(styleable.DragLayout_drag_target_id, View.NO_ID)`, returns
         * that default when the attribute is absent from the XML.
         */
        public static final int DragLayout_drag_target_id = R.styleable.DragLayout_drag_target_id;
        /**
         * Used the same way as `DragLayout`. Its array is shared with
         * `R.styleable.ItemDetailHeaderView` rather than copied.
         */
        public static final int[] ItemDetailHeaderView = R.styleable.ItemDetailHeaderView;
        /**
         * An index into the `TypedArray` obtained with `ItemDetailHeaderView`. It is only
         * meaningful against an array read with that styleable, not with `DragLayout`.
         */
        public static final int ItemDetailHeaderView_scene = R.styleable.ItemDetailHeaderView_scene;
    }
}
