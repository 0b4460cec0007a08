/*
 * Plain data holder for one transaction record: account and order ids, balance, amount and
 * currency strings, display text and colors, and creation and deletion timestamps.
 */
package com.brimeto.android.model;

public class TransactionRecordInfo {

    public long id;

    public String object_account_id;

    public String order_id;

    public String subject_account_id;

    public String subject_account_balance;

    public String amount;

    public String cur;

    public String deleted_at;

    private String updated_at;

    public String title;

    public String display_amount;

    public String status_text;

    public String status_color;

    public String desc;

    public String amountColor;

    public long createdAt;
}
