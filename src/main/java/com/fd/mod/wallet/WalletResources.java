/*
 * Gathers this module's resource ids into static nested classes: six are named like R's kinds, and
 * IdResources and LayoutResources are named otherwise. Every field reads the fully qualified
 * com.fd.mod.wallet.R, so a same-named field in another module's R can't be picked up in its
 * place. Some ids are published twice: iv_goods, tv_size and v_cover appear in IdResources and in
 * id, and item_wallet_transaction_goods appears in LayoutResources and in layout. Each pair reads
 * the same R field, so the two copies always hold the same value and either may be used.
 */
package com.fd.mod.wallet;

/** Resource ids of this module by kind, each the R field of the same name. */
public final class WalletResources {
    /**
     * Nine view ids; iv_goods, tv_size and v_cover equal the fields of the same names in the id
     * class.
     */
    public static final class IdResources {
        public static final int content_view = com.fd.mod.wallet.R.id.content_view;
        public static final int empty_view = com.fd.mod.wallet.R.id.empty_view;
        public static final int iv_back = com.fd.mod.wallet.R.id.iv_back;
        public static final int iv_contact_us = com.fd.mod.wallet.R.id.iv_contact_us;
        public static final int iv_goods = com.fd.mod.wallet.R.id.iv_goods;
        public static final int refresh_layout = com.fd.mod.wallet.R.id.refresh_layout;
        public static final int rv = com.fd.mod.wallet.R.id.rv;
        public static final int tv_size = com.fd.mod.wallet.R.id.tv_size;
        public static final int v_cover = com.fd.mod.wallet.R.id.v_cover;
    }

    /**
     * The one layout here equals layout.item_wallet_transaction_goods.
     */
    public static final class LayoutResources {
        public static final int item_wallet_transaction_goods = com.fd.mod.wallet.R.layout.item_wallet_transaction_goods;
    }

    /**
     * These are colour resource ids, not colour values; they need a Resources lookup before
     * drawing.
     */
    public static final class color {
        public static final int bg_white = com.fd.mod.wallet.R.color.bg_white;
        public static final int divider = com.fd.mod.wallet.R.color.divider;
        public static final int f_blue = com.fd.mod.wallet.R.color.f_blue;
        public static final int f_gray = com.fd.mod.wallet.R.color.f_gray;
        public static final int f_red = com.fd.mod.wallet.R.color.f_red;
        public static final int wallet_verify_countdown = com.fd.mod.wallet.R.color.wallet_verify_countdown;
        public static final int wallet_verify_link = com.fd.mod.wallet.R.color.wallet_verify_link;
    }

    /**
     * Drawable ids only; nothing here loads or caches a drawable.
     */
    public static final class drawable {
        public static final int ic_transaction_progress_done = com.fd.mod.wallet.R.drawable.ic_transaction_progress_done;
        public static final int ic_transaction_progress_fail = com.fd.mod.wallet.R.drawable.ic_transaction_progress_fail;
        public static final int shape_white_bottom_corner8 = com.fd.mod.wallet.R.drawable.shape_white_bottom_corner8;
        public static final int shape_white_top_corner8 = com.fd.mod.wallet.R.drawable.shape_white_top_corner8;
        public static final int shape_withdraw_dot_gray = com.fd.mod.wallet.R.drawable.shape_withdraw_dot_gray;
        public static final int shape_withdraw_dot_green = com.fd.mod.wallet.R.drawable.shape_withdraw_dot_green;
        public static final int shape_withdraw_dot_red = com.fd.mod.wallet.R.drawable.shape_withdraw_dot_red;
        public static final int shape_withdraw_status_line_gray = com.fd.mod.wallet.R.drawable.shape_withdraw_status_line_gray;
        public static final int shape_withdraw_status_line_green = com.fd.mod.wallet.R.drawable.shape_withdraw_status_line_green;
        public static final int shape_withdraw_status_line_red = com.fd.mod.wallet.R.drawable.shape_withdraw_status_line_red;
        public static final int wallet_cashback_card_corner = com.fd.mod.wallet.R.drawable.wallet_cashback_card_corner;
    }

    /**
     * Five view ids: tv_key and tv_value appear only here, and the other three repeat IdResources.
     */
    public static final class id {
        public static final int iv_goods = com.fd.mod.wallet.R.id.iv_goods;
        public static final int tv_key = com.fd.mod.wallet.R.id.tv_key;
        public static final int tv_size = com.fd.mod.wallet.R.id.tv_size;
        public static final int tv_value = com.fd.mod.wallet.R.id.tv_value;
        public static final int v_cover = com.fd.mod.wallet.R.id.v_cover;
    }

    /**
     * Fifteen layout ids; item_wallet_transaction_goods is also in LayoutResources.
     */
    public static final class layout {
        public static final int activity_balance_withdraw = com.fd.mod.wallet.R.layout.activity_balance_withdraw;
        public static final int activity_bank_info = com.fd.mod.wallet.R.layout.activity_bank_info;
        public static final int dialog_voucher = com.fd.mod.wallet.R.layout.dialog_voucher;
        public static final int fragment_transaction_list = com.fd.mod.wallet.R.layout.fragment_transaction_list;
        public static final int item_balance_help_dialog = com.fd.mod.wallet.R.layout.item_balance_help_dialog;
        public static final int item_transaction_detail_goods = com.fd.mod.wallet.R.layout.item_transaction_detail_goods;
        public static final int item_transaction_detail_notice = com.fd.mod.wallet.R.layout.item_transaction_detail_notice;
        public static final int item_transaction_detail_nowrap = com.fd.mod.wallet.R.layout.item_transaction_detail_nowrap;
        public static final int item_transaction_detail_present_progress = com.fd.mod.wallet.R.layout.item_transaction_detail_present_progress;
        public static final int item_wallet_banner = com.fd.mod.wallet.R.layout.item_wallet_banner;
        public static final int item_wallet_transaction_goods = com.fd.mod.wallet.R.layout.item_wallet_transaction_goods;
        public static final int item_withdraw_bank_form = com.fd.mod.wallet.R.layout.item_withdraw_bank_form;
        public static final int item_withdraw_channel = com.fd.mod.wallet.R.layout.item_withdraw_channel;
        public static final int item_withdraw_cash_form = com.fd.mod.wallet.R.layout.item_withdraw_cash_form;
        public static final int item_withdraw_channel_tip = com.fd.mod.wallet.R.layout.item_withdraw_channel_tip;
    }

    /**
     * String ids only; any format arguments a string expects are supplied by whoever resolves it.
     */
    public static final class string {
        public static final int aboutBalance_balanceKey = com.fd.mod.wallet.R.string.aboutBalance_balanceKey;
        public static final int aboutVoucher_balanceKey = com.fd.mod.wallet.R.string.aboutVoucher_balanceKey;
        public static final int fullWithdrawal_balanceKey = com.fd.mod.wallet.R.string.fullWithdrawal_balanceKey;
        public static final int send = com.fd.mod.wallet.R.string.send;
        public static final int sign_resend = com.fd.mod.wallet.R.string.sign_resend;
        public static final int withdraw_amount = com.fd.mod.wallet.R.string.withdraw_amount;
        public static final int withdraw_amount_min_value_hint = com.fd.mod.wallet.R.string.withdraw_amount_min_value_hint;
        public static final int withdraw_balance_max_limit_tips = com.fd.mod.wallet.R.string.withdraw_balance_max_limit_tips;
        public static final int withdraw_balance_min_limit_hint = com.fd.mod.wallet.R.string.withdraw_balance_min_limit_hint;
        public static final int withdraw_fillbank_phone_empty_error = com.fd.mod.wallet.R.string.withdraw_fillbank_phone_empty_error;
        public static final int you_can_withdraw = com.fd.mod.wallet.R.string.you_can_withdraw;
    }

    /**
     * A single style id, resolved by the caller that applies it.
     */
    public static final class style {
        public static final int BottomSheetDialogStyle = com.fd.mod.wallet.R.style.BottomSheetDialogStyle;
    }

}
