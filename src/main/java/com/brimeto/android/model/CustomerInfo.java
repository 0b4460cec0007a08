/*
 * Holds a customer's phone, gender code, birthday value and two status flags.
 */
package com.brimeto.android.model;

public class CustomerInfo {
    public String phone;
    public int gender;
    public long birthday;
    public boolean is_member;
    public boolean is_complete;
}
