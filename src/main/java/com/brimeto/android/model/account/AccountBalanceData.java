package com.brimeto.android.model.account;

import com.brimeto.android.model.AccountBalanceInfo;

import java.io.Serializable;

/** One account of the user's balance list (currentAccount): its name, its kind (accountTag, e.g. USER_BALANCE) and amount. */
public class AccountBalanceData implements Serializable {
    public String name;
    public String accountTag;
    public AccountBalanceInfo amount;
}
