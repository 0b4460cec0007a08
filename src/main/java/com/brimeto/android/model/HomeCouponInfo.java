package com.brimeto.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The new-user coupon of the home page: before it is taken, its receive texts and button; once
 * taken, its amount, currency, title and expiry (seconds). background is its colour; native_url the
 * links that open it.
 */
public class HomeCouponInfo implements Serializable {
    public String background;
    public String receive_title;
    public String receive_text;
    public String receive_btn_text;
    public String consume_title;
    public String consume_amount;
    public String consume_cur;
    public long consume_expire_time;
    public ArrayList<String> native_url;
}
