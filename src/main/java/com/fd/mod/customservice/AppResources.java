/*
 * Gives the customer service code its resource ids through nested holder classes grouped by
 * resource kind, instead of through R directly. Some kinds appear under two spellings: Id and id,
 * Layout and layout, StyleIds and style, and the Res variants. Each field is assigned from the R
 * entry of the same name when its nested class is first loaded, so it holds the same value as that
 * entry. Nothing is computed here. Adding a name means adding an R-backed field to the class that
 * callers already use for that kind.
 */
package com.fd.mod.customservice;

/**
 * The customer service module's resources under the names that its callers use: each field is the R entry of the same name.
 */
public final class AppResources {

    /**
     * The private constructor means no AppResources is ever made; only the static fields are used.
     */
    private AppResources() {
    }

    /**
     * Colour resource ids from R.color, not colour values. Resolve them through the resources
     * before using them as a colour.
     */
    public static final class Color {
        /**
         * Same int as R.color.f_blue.
         */
        public static final int f_blue = R.color.f_blue;
        public static final int f_white = R.color.f_white;
    }

    /**
     * More R.color ids. They are kept apart from Color only by the class that callers reach them
     * through.
     */
    public static final class ColorRes {
        public static final int tx_chat_self_text_color = R.color.tx_chat_self_text_color;
        /**
         * Same int as R.color.white.
         */
        public static final int white = R.color.white;
    }

    /**
     * View ids. A view looked up with one of these is the same view as one looked up through R.id.
     */
    public static final class Id {
        public static final int blacklist_row = R.id.blacklist_row;
        public static final int blacklist_section_gap = R.id.blacklist_section_gap;
        public static final int btn_contract_now = R.id.btn_contract_now;
        public static final int btn_sign_in = R.id.btn_sign_in;
        public static final int chat_message_input = R.id.chat_message_input;
        public static final int chat_time_tv = R.id.chat_time_tv;
        public static final int chat_tips_tv = R.id.chat_tips_tv;
        public static final int chat_title_bar = R.id.chat_title_bar;
        public static final int cl_contact_us = R.id.cl_contact_us;
        public static final int cl_faq = R.id.cl_faq;
        public static final int conversation_icon = R.id.conversation_icon;
        public static final int conversation_last_msg = R.id.conversation_last_msg;
        public static final int conversation_time = R.id.conversation_time;
        public static final int conversation_title = R.id.conversation_title;
        public static final int conversation_unread_dot = R.id.conversation_unread_dot;
        public static final int divider = R.id.divider;
        public static final int fl_container = R.id.fl_container;
        public static final int header_card = R.id.header_card;
        public static final int icon_card_container = R.id.icon_card_container;
        public static final int icon_card_flow = R.id.icon_card_flow;
        public static final int iv_album = R.id.iv_album;
        public static final int iv_avatar = R.id.iv_avatar;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_camera = R.id.iv_camera;
        public static final int iv_chat_mute = R.id.iv_chat_mute;
        public static final int iv_chat_setting = R.id.iv_chat_setting;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_icon = R.id.iv_icon;
        public static final int iv_location = R.id.iv_location;
        public static final int iv_shop = R.id.iv_shop;
        public static final int iv_switch = R.id.iv_switch;
        /**
         * The triple s is part of the layout's id. The field must match R's name exactly, or the
         * file does not compile.
         */
        public static final int messsage_content_layout = R.id.messsage_content_layout;
        public static final int more_btn = R.id.more_btn;
        public static final int msg_body_tv = R.id.msg_body_tv;
        public static final int msg_content_fl = R.id.msg_content_fl;
        public static final int mute_row = R.id.mute_row;
        /**
         * Kept in the id's own camel case, because each field takes R's name as it stands.
         */
        public static final int openWorld = R.id.openWorld;
        public static final int photo_view = R.id.photo_view;
        public static final int photo_view_back = R.id.photo_view_back;
        public static final int pin_row = R.id.pin_row;
        public static final int quote_msg_content_fl = R.id.quote_msg_content_fl;
        public static final int reply_content_tv = R.id.reply_content_tv;
        public static final int right_group_layout = R.id.right_group_layout;
        public static final int rv_order_select_list = R.id.rv_order_select_list;
        public static final int select_checkbox = R.id.select_checkbox;
        public static final int send_btn = R.id.send_btn;
        public static final int status_bar = R.id.status_bar;
        public static final int survey_chat_container = R.id.survey_chat_container;
        public static final int switch_button = R.id.switch_button;
        public static final int title_bar = R.id.title_bar;
        public static final int tv_clear_history = R.id.tv_clear_history;
        public static final int tv_desc = R.id.tv_desc;
        public static final int tv_follow = R.id.tv_follow;
        public static final int tv_nickname = R.id.tv_nickname;
        public static final int tv_orders = R.id.tv_orders;
        public static final int tv_privacy_policy = R.id.tv_privacy_policy;
        public static final int tv_products = R.id.tv_products;
        public static final int tv_returns = R.id.tv_returns;
        public static final int tv_shipping = R.id.tv_shipping;
        public static final int tv_title = R.id.tv_title;
        public static final int user_icon_view = R.id.user_icon_view;
        public static final int view_line = R.id.view_line;
        public static final int view_original_btn = R.id.view_original_btn;
    }

    /**
     * Layout ids. activity_im_service, dialog_survey_chat, message_icon_card and
     * message_icon_card_item also appear in layout below with the same R values, so either class
     * gives the same int.
     */
    public static final class Layout {
        /**
         * Equal to layout.activity_im_service.
         */
        public static final int activity_im_service = R.layout.activity_im_service;
        public static final int dialog_survey_chat = R.layout.dialog_survey_chat;
        public static final int fragment_address_region = R.layout.fragment_address_region;
        public static final int item_chat_setting_switch_row = R.layout.item_chat_setting_switch_row;
        public static final int item_detail_bottom_sheet = R.layout.item_detail_bottom_sheet;
        public static final int message_adapter_content_custom_system_tips = R.layout.message_adapter_content_custom_system_tips;
        public static final int message_adapter_content_reply = R.layout.message_adapter_content_reply;
        public static final int message_adapter_content_text = R.layout.message_adapter_content_text;
        public static final int message_icon_card = R.layout.message_icon_card;
        public static final int message_icon_card_item = R.layout.message_icon_card_item;
    }

    /**
     * Two more layout ids, set apart from Layout and layout only by the holder's name.
     */
    public static final class LayoutRes {
        public static final int fragment_chat_custom_input_more = R.layout.fragment_chat_custom_input_more;
        public static final int message_icon_list_card_item = R.layout.message_icon_list_card_item;
    }

    /**
     * String ids, resolved with getString or a view's setText(int). The text itself lives in the
     * string resources.
     */
    public static final class StringRes {
        /**
         * Same int as R.string.TryAgainLater.
         */
        public static final int TryAgainLater = R.string.TryAgainLater;
        public static final int chat_reply_origin_message_revoked = R.string.chat_reply_origin_message_revoked;
        public static final int send = R.string.send;
        public static final int tim_chat_new_message_tip = R.string.tim_chat_new_message_tip;
        public static final int tim_send_message_common_error = R.string.tim_send_message_common_error;
        public static final int tim_send_message_network_error = R.string.tim_send_message_network_error;
    }

    /**
     * StyleIds.DialogFromBottom and style.DialogFromBottom hold the same R.style value.
     */
    public static final class StyleIds {
        public static final int DialogFromBottom = R.style.DialogFromBottom;
    }

    /**
     * Animation ids for the slide in and slide out from the bottom, as R.anim entries.
     */
    public static final class anim {
        public static final int pickerview_slide_in_bottom = R.anim.pickerview_slide_in_bottom;
        public static final int pickerview_slide_out_bottom = R.anim.pickerview_slide_out_bottom;
    }

    /**
     * Holds only container; every other view id here is under Id.
     */
    public static final class id {
        public static final int container = R.id.container;
    }

    /**
     * The larger layout table. Entries it shares with Layout are the same ints.
     */
    public static final class layout {
        public static final int activity_chat_setting = R.layout.activity_chat_setting;
        public static final int activity_empty_container = R.layout.activity_empty_container;
        /**
         * Equal to Layout.activity_im_service.
         */
        public static final int activity_im_service = R.layout.activity_im_service;
        public static final int activity_photo_view = R.layout.activity_photo_view;
        public static final int activity_stranger_conversation_list = R.layout.activity_stranger_conversation_list;
        public static final int chat_goods_list_dialog = R.layout.chat_goods_list_dialog;
        public static final int chat_goods_list_dialog_item = R.layout.chat_goods_list_dialog_item;
        public static final int chat_layout = R.layout.chat_layout;
        public static final int chat_notification = R.layout.chat_notification;
        public static final int chat_order_list_dialog = R.layout.chat_order_list_dialog;
        public static final int chat_order_list_dialog_item = R.layout.chat_order_list_dialog_item;
        public static final int chat_order_sku_img_item = R.layout.chat_order_sku_img_item;
        public static final int conversation_fragment = R.layout.conversation_fragment;
        public static final int conversation_list_item_layout = R.layout.conversation_list_item_layout;
        public static final int conversation_stranger_item_layout = R.layout.conversation_stranger_item_layout;
        public static final int dialog_chat_quit_comfirm = R.layout.dialog_chat_quit_comfirm;
        public static final int dialog_select_ask_layout = R.layout.dialog_select_ask_layout;
        public static final int dialog_survey_chat = R.layout.dialog_survey_chat;
        public static final int im_dialog_sign_in = R.layout.im_dialog_sign_in;
        public static final int item_choose_refund_channel = R.layout.item_choose_refund_channel;
        public static final int item_select_cart_result = R.layout.item_select_cart_result;
        public static final int item_survey_end_message = R.layout.item_survey_end_message;
        public static final int item_survey_loading_message = R.layout.item_survey_loading_message;
        public static final int layout_cs_float_view = R.layout.layout_cs_float_view;
        public static final int message_adapter_content_note_notification_item = R.layout.message_adapter_content_note_notification_item;
        public static final int message_adapter_content_note_notifications = R.layout.message_adapter_content_note_notifications;
        public static final int message_icon_card = R.layout.message_icon_card;
        public static final int message_icon_card_item = R.layout.message_icon_card_item;
        public static final int message_icon_list_card = R.layout.message_icon_list_card;
        public static final int message_icon_list_card_item = R.layout.message_icon_list_card_item;
        public static final int message_item_card = R.layout.message_item_card;
        public static final int message_item_card_item = R.layout.message_item_card_item;
        public static final int message_list_card_item = R.layout.message_list_card_item;
        public static final int message_order_card = R.layout.message_order_card;
        public static final int message_order_select_list_card = R.layout.message_order_select_list_card;
        public static final int message_order_select_list_card_item = R.layout.message_order_select_list_card_item;
        public static final int message_shop_info_card = R.layout.message_shop_info_card;
    }

    public static final class style {
        /**
         * Equal to StyleIds.DialogFromBottom. Either can be passed where a style resource is
         * expected.
         */
        public static final int DialogFromBottom = R.style.DialogFromBottom;
    }

    /**
     * The MaxHeightRecyclerView attribute set as R generates it: an array of attribute ids, plus
     * the index of each attribute within that array.
     */
    public static final class styleable {
        /**
         * Refers to the same array object as R's, and is passed to obtainStyledAttributes to read
         * the view's attributes.
         */
        public static final int[] MaxHeightRecyclerView = R.styleable.MaxHeightRecyclerView;
        /**
         * The position of maxHeight in that array, used to read its value from the TypedArray that
         * obtainStyledAttributes returns.
         */
        public static final int MaxHeightRecyclerView_maxHeight = R.styleable.MaxHeightRecyclerView_maxHeight;
    }
}
