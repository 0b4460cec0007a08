/*
 * Gathers the login module's view ids, layouts, strings, drawables, a color and a style into
 * static nested classes, each field copying one int entry of the module's R. Callers such as
 * SignActivity read LoginResources.layout.activity_register where they would read
 * R.layout.activity_register. Several nested classes repeat the same entry, so a field of one
 * class equals the field of the same name in another, and both follow any change to the resource.
 * Every copied entry has to exist in R, or the module does not compile.
 */
package com.fd.mod.login;

/**
 * The login module's resources under the names that its callers use: each field is the R entry of the same name.
 */
public final class LoginResources {

    /**
     * Private and empty, so no LoginResources object is made; callers use only the static nested
     * classes.
     */
    private LoginResources() {
    }

    /**
     * Eight view ids. iv_back and tv_title also appear in Ids and id, view_line also appears in
     * IdRes, and tv_submit also appears in id, all with equal values. So a view found with one
     * class's id is the same view found with the other's.
     */
    public static final class Id {
        public static final int iv_back = R.id.iv_back;
        /**
         * phone_code is listed only here; IdRes.phone_code_view and IdRes.tv_phone_code are
         * separate ids.
         */
        public static final int phone_code = R.id.phone_code;
        public static final int tv_phone = R.id.tv_phone;
        public static final int tv_send_tips = R.id.tv_send_tips;
        public static final int tv_submit = R.id.tv_submit;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_title_verify = R.id.tv_title_verify;
        public static final int view_line = R.id.view_line;
    }

    /**
     * Twelve view ids. btn_submit is also in id; cl_phone, et_phone and tv_region are also in Ids;
     * view_line is also in Id. Each repeat holds the same int as its twin.
     */
    public static final class IdRes {
        public static final int btn_submit = R.id.btn_submit;
        public static final int cl_phone = R.id.cl_phone;
        public static final int et_phone = R.id.et_phone;
        public static final int ll_region = R.id.ll_region;
        public static final int phone_code_view = R.id.phone_code_view;
        public static final int tv_label_code = R.id.tv_label_code;
        public static final int tv_label_phone = R.id.tv_label_phone;
        public static final int tv_label_region = R.id.tv_label_region;
        public static final int tv_phone_code = R.id.tv_phone_code;
        public static final int tv_region = R.id.tv_region;
        public static final int tv_tips = R.id.tv_tips;
        public static final int view_line = R.id.view_line;
    }

    /**
     * Eleven view ids. btn_verify, cl_region, iv_arrow, tv_calling_code, tv_error and tv_title_bar
     * appear in no other class here, while the other five repeat entries of Id, IdRes or id.
     */
    public static final class Ids {
        public static final int btn_verify = R.id.btn_verify;
        public static final int cl_phone = R.id.cl_phone;
        public static final int cl_region = R.id.cl_region;
        public static final int et_phone = R.id.et_phone;
        public static final int iv_arrow = R.id.iv_arrow;
        public static final int iv_back = R.id.iv_back;
        public static final int tv_calling_code = R.id.tv_calling_code;
        public static final int tv_error = R.id.tv_error;
        public static final int tv_region = R.id.tv_region;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_title_bar = R.id.tv_title_bar;
    }

    /**
     * Two layouts, both also listed in layout, so LayoutRes.activity_switch_account and
     * layout.activity_switch_account name the same resource.
     */
    public static final class LayoutRes {
        public static final int activity_switch_account = R.layout.activity_switch_account;
        public static final int sign_layout_phone_order_item = R.layout.sign_layout_phone_order_item;
    }

    /**
     * Holds only activity_find_account, the same int as layout.activity_find_account.
     */
    public static final class Layouts {
        public static final int activity_find_account = R.layout.activity_find_account;
    }

    /**
     * title_find_account is reachable only through this class; string does not list it.
     */
    public static final class StringRes {
        public static final int title_find_account = R.string.title_find_account;
    }

    /**
     * data_error and suc repeat entries of string with equal values, while fill_verify_code and
     * please_enter_mobile_number are listed only here.
     */
    public static final class Strings {
        public static final int data_error = R.string.data_error;
        public static final int fill_verify_code = R.string.fill_verify_code;
        public static final int please_enter_mobile_number = R.string.please_enter_mobile_number;
        public static final int suc = R.string.suc;
    }

    /**
     * A color resource id, not a color value. Resolve it through a Context, for example with
     * ContextCompat.getColor, before handing it to a view method that expects an ARGB int.
     */
    public static final class color {
        public static final int f_blue = R.color.f_blue;
    }

    /**
     * Six drawable ids. The two ic_sign_up_eye entries also appear in h with equal values, so an
     * icon set from one class compares equal to the other's.
     */
    public static final class drawable {
        public static final int ic_gray_arrow_down = R.drawable.ic_gray_arrow_down;
        public static final int ic_gray_arrow_up = R.drawable.ic_gray_arrow_up;
        public static final int ic_sign_up_eyeclose = R.drawable.ic_sign_up_eyeclose;
        public static final int ic_sign_up_eyeopen = R.drawable.ic_sign_up_eyeopen;
        public static final int shape_bind_phone_box = R.drawable.shape_bind_phone_box;
        public static final int shape_bind_phone_box_error = R.drawable.shape_bind_phone_box_error;
    }

    /**
     * Holds the same two drawables as drawable.ic_sign_up_eyeclose and drawable.ic_sign_up_eyeopen
     * and nothing else.
     */
    public static final class h {
        public static final int ic_sign_up_eyeclose = R.drawable.ic_sign_up_eyeclose;
        public static final int ic_sign_up_eyeopen = R.drawable.ic_sign_up_eyeopen;
    }

    /**
     * The largest id set, 35 view ids. btn_submit, iv_back, tv_submit and tv_title repeat entries
     * of the smaller id classes above with the same values; the rest are listed only here.
     */
    public static final class id {
        public static final int btn_submit = R.id.btn_submit;
        public static final int cl_confirm_password = R.id.cl_confirm_password;
        public static final int cl_reset_password = R.id.cl_reset_password;
        public static final int cl_title = R.id.cl_title;
        public static final int cl_user = R.id.cl_user;
        public static final int empty_view = R.id.empty_view;
        public static final int et_confirm_password = R.id.et_confirm_password;
        public static final int et_password = R.id.et_password;
        public static final int fl_action = R.id.fl_action;
        public static final int iv_app_logo = R.id.iv_app_logo;
        public static final int iv_avatar = R.id.iv_avatar;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_confirm_pass_toggle = R.id.iv_confirm_pass_toggle;
        public static final int iv_reset_password_toggle = R.id.iv_reset_password_toggle;
        public static final int iv_warm = R.id.iv_warm;
        public static final int tv_access_1 = R.id.tv_access_1;
        public static final int tv_access_2 = R.id.tv_access_2;
        public static final int tv_access_title = R.id.tv_access_title;
        public static final int tv_account = R.id.tv_account;
        public static final int tv_app_name = R.id.tv_app_name;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_current_account = R.id.tv_current_account;
        public static final int tv_device = R.id.tv_device;
        public static final int tv_nickname = R.id.tv_nickname;
        public static final int tv_no = R.id.tv_no;
        public static final int tv_not_logged_in = R.id.tv_not_logged_in;
        public static final int tv_reset_code_tips = R.id.tv_reset_code_tips;
        public static final int tv_reset_password_error_tips = R.id.tv_reset_password_error_tips;
        public static final int tv_submit = R.id.tv_submit;
        public static final int tv_switch = R.id.tv_switch;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_wallet = R.id.tv_wallet;
        public static final int tv_warm_tips = R.id.tv_warm_tips;
        public static final int tv_yes = R.id.tv_yes;
    }

    /**
     * Holds only the view id fl_container, which no other class here lists.
     */
    public static final class j {
        public static final int fl_container = R.id.fl_container;
    }

    /**
     * The fullest layout list, 37 entries; SignActivity inflates activity_register from here
     * through DataBindingUtil.setContentView. LayoutRes, Layouts and m repeat some of these
     * entries. m's activity_main is the one layout not listed here.
     */
    public static final class layout {
        public static final int activity_bind_phone_input = R.layout.activity_bind_phone_input;
        public static final int activity_bind_phone_result = R.layout.activity_bind_phone_result;
        public static final int activity_bind_phone_verify_code = R.layout.activity_bind_phone_verify_code;
        public static final int activity_find_account = R.layout.activity_find_account;
        public static final int activity_mail_check_captcha_code = R.layout.activity_mail_check_captcha_code;
        public static final int activity_mail_reset_code = R.layout.activity_mail_reset_code;
        public static final int activity_mail_send_reset_code = R.layout.activity_mail_send_reset_code;
        public static final int activity_mail_sign = R.layout.activity_mail_sign;
        public static final int activity_open_auth = R.layout.activity_open_auth;
        public static final int activity_phone_list = R.layout.activity_phone_list;
        public static final int activity_phone_verify = R.layout.activity_phone_verify;
        public static final int activity_quick_sign = R.layout.activity_quick_sign;
        public static final int activity_register = R.layout.activity_register;
        public static final int activity_switch_account = R.layout.activity_switch_account;
        public static final int activity_switch_phone_verify = R.layout.activity_switch_phone_verify;
        public static final int dialog_email_bind_tips = R.layout.dialog_email_bind_tips;
        public static final int dialog_not_bound_prompt = R.layout.dialog_not_bound_prompt;
        public static final int dialog_switch_confirm = R.layout.dialog_switch_confirm;
        public static final int dialog_switch_prompt = R.layout.dialog_switch_prompt;
        public static final int dialog_switch_tips = R.layout.dialog_switch_tips;
        public static final int fragment_email_send_success = R.layout.fragment_email_send_success;
        public static final int layout_item_quick_sign = R.layout.layout_item_quick_sign;
        public static final int layout_pay_success_bind_phone = R.layout.layout_pay_success_bind_phone;
        public static final int layout_phone_list_item = R.layout.layout_phone_list_item;
        public static final int layout_quick_sign_error_dialog = R.layout.layout_quick_sign_error_dialog;
        public static final int layout_sign_in_others = R.layout.layout_sign_in_others;
        public static final int layout_switch_account_item = R.layout.layout_switch_account_item;
        public static final int layout_switch_account_title = R.layout.layout_switch_account_title;
        public static final int sign_activity_email_verify_activity = R.layout.sign_activity_email_verify_activity;
        public static final int sign_activity_phone_order = R.layout.sign_activity_phone_order;
        public static final int sign_dialog_order_switch = R.layout.sign_dialog_order_switch;
        public static final int sign_fragment_email_verify = R.layout.sign_fragment_email_verify;
        public static final int sign_fragment_email_verify_error = R.layout.sign_fragment_email_verify_error;
        public static final int sign_fragment_email_verify_result = R.layout.sign_fragment_email_verify_result;
        public static final int sign_layout_order_item = R.layout.sign_layout_order_item;
        public static final int sign_layout_phone_order_header = R.layout.sign_layout_phone_order_header;
        public static final int sign_layout_phone_order_item = R.layout.sign_layout_phone_order_item;
    }

    /**
     * Three layouts. activity_mail_send_reset_code and activity_mail_sign repeat entries of
     * layout, while activity_main appears only here.
     */
    public static final class m {
        public static final int activity_mail_send_reset_code = R.layout.activity_mail_send_reset_code;
        public static final int activity_mail_sign = R.layout.activity_mail_sign;
        public static final int activity_main = R.layout.activity_main;
    }

    /**
     * Holds one string id, sign_enter_email, equal to R.string.sign_enter_email. It is a nested
     * class of LoginResources, not the module's R class.
     */
    public static final class r {
        public static final int sign_enter_email = R.string.sign_enter_email;
    }

    /**
     * Thirty-four string ids. Cancel and Payment keep their capital letters because each field
     * name copies its R name exactly. data_error and suc repeat Strings.
     */
    public static final class string {
        public static final int Cancel = R.string.Cancel;
        public static final int Payment = R.string.Payment;
        public static final int account_change_phone_number = R.string.account_change_phone_number;
        public static final int account_code_sent_to = R.string.account_code_sent_to;
        public static final int account_code_sent_to_current_number = R.string.account_code_sent_to_current_number;
        public static final int account_code_sent_to_new_number = R.string.account_code_sent_to_new_number;
        public static final int account_get_verification_code = R.string.account_get_verification_code;
        public static final int account_mobile_number = R.string.account_mobile_number;
        public static final int account_phone_bound_success = R.string.account_phone_bound_success;
        public static final int account_phone_number_updated = R.string.account_phone_number_updated;
        public static final int account_verify_code_wrong = R.string.account_verify_code_wrong;
        public static final int account_verify_phone_number = R.string.account_verify_phone_number;
        public static final int add_cart_number = R.string.add_cart_number;
        public static final int arrival_reminder_phone_addSuccess = R.string.arrival_reminder_phone_addSuccess;
        public static final int bind_email_send_notice = R.string.bind_email_send_notice;
        public static final int bind_email_tips_2 = R.string.bind_email_tips_2;
        public static final int bind_email_tips_3 = R.string.bind_email_tips_3;
        public static final int confirm = R.string.confirm;
        public static final int data_error = R.string.data_error;
        /**
         * Like every field here this is an int resource id. The text it names has to be read with
         * Context.getString; the int itself is not that text.
         */
        public static final int google_client_id = R.string.google_client_id;
        public static final int resend = R.string.resend;
        public static final int resend_verify_email = R.string.resend_verify_email;
        public static final int sign_email_password_at_least_6 = R.string.sign_email_password_at_least_6;
        public static final int sign_enter_phone = R.string.sign_enter_phone;
        public static final int sign_need_support = R.string.sign_need_support;
        public static final int sign_password_not_match = R.string.sign_password_not_match;
        public static final int sign_register_new_account = R.string.sign_register_new_account;
        public static final int sign_resent_code = R.string.sign_resent_code;
        public static final int sign_sign_new_account = R.string.sign_sign_new_account;
        public static final int sign_sms_already_sent = R.string.sign_sms_already_sent;
        public static final int sign_verify_exit_login_confirm = R.string.sign_verify_exit_login_confirm;
        public static final int suc = R.string.suc;
        public static final int switch_account_last_accessed = R.string.switch_account_last_accessed;
        public static final int switch_account_switch = R.string.switch_account_switch;
    }

    /**
     * A style resource id. Like the other fields it is an int, for APIs that take a style
     * resource.
     */
    public static final class style {
        public static final int DialogStyle = R.style.DialogStyle;
    }
}
