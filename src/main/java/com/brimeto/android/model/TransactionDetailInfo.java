/*
 * Serializable details of one transaction: serial number, status, amount, times, a list of title
 * and content rows and, in a nested class, withdrawal progress fields. The nested classes
 * implement Serializable because serializing the outer object also serializes them.
 */
package com.brimeto.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TransactionDetailInfo implements Serializable {

    public String sn;

    public String status;

    public ArrayList<DetailItems> detailItems;
    public int type;
    public long createTime;
    public int displayType;
    public WithdrawInfo withdraw;
    public String amount;

    public static class DetailItems implements Serializable {
        public String title;
        public String content;
    }

    public static class WithdrawInfo implements Serializable{
        public int status;
        public String sn;
        public String bankOrderRecord;
        public String createTime;
        public String statusText;
        public String to;
        public String eta;
        public ArrayList<String> statusDict;
        public String failedRemark;
    }
}
