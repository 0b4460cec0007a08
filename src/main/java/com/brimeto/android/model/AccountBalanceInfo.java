/*
 * Holds one account's balance details, raw and formatted, as a Serializable object.
 */
package com.brimeto.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountBalanceInfo implements Serializable {

    private static final long serialVersionUID = 5815140809623658081L;

    public int id;     /* Account ID */
    public String uuid;     /* Account uuid */
    public String user_id;     /* 用户id */
    public int type;           /* 账户类型 */
    public String name;     /* 描述性的账户名 */
    public String currency;     /* 账户余额币种 */
    /**
     * Going by its comment, a balance of 12.34 would be held as 1234.
     */
    public int fenValue;         /* 余额 元*100 */
    /**
     * Starts as an empty string, so it stays non-null when the object is built through its
     * constructor and the key is absent.
     */
    @SerializedName(value = "displayWithCur")
    public String displayWithCur = "";     /* 格式化余额带币种 */
    public String display;     /* 格式化展示金额 */
    private String balance;     /* 产品展示余额 */
    public int is_withdrawable; /* 是否可以提现 */
    public int is_user_visible; /* 是否对用户可见 */
    public int is_overdraftable;    /* 是否可以透支 */
    public String tag;
    public String created_at;

}
