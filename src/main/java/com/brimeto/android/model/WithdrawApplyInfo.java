/*
 * Serializable bundle of withdrawal details: currency, amount, account holder name, bank and
 * branch, IBAN, SWIFT code and address parts.
 */
package com.brimeto.android.model;

import java.io.Serializable;

public class WithdrawApplyInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds while fields stay
     * compatible.
     */
    private static final long serialVersionUID = 7392024389277951739L;

    public String cur;

    public String zipCode;
    public String name;
    public String bankName;
    public String amount;
    public String branchName;
    public String country;
    public String address;
    public String iban;
    public String province;
    public String swiftCode;

}
