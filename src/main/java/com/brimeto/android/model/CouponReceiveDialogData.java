package com.brimeto.android.model;

/**
 * A coupon pop-up's content as the landing coupon sends it: the text with its colour and the
 * button's word.
 */
public class CouponReceiveDialogData {
    public TextInfo text_info;
    public String btn_text;

    public static class TextInfo {
        public String text;
        public String text_color;
    }
}
