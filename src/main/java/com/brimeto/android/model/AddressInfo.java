/*
 * Holds one shipping address with contact details, location ids and names, a default flag and
 * notes. It also carries easyCheck, easyCheckMsg and msg, kept apart from the address data, and is
 * Serializable so it can be passed as a whole.
 */
package com.brimeto.android.model;

import java.io.Serializable;

public class AddressInfo implements Serializable {

    /**
     * Keeping this value fixed lets serialized copies load after compatible changes; changing it
     * makes older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 8320649332175495523L;
    public String code2;
    public String city_id;
    public String country;
    public String calling_code;
    public String landmark;
    public String created_at;
    public String address1;
    public String identify;
    public String phone;
    public String state;
    public String alternate_phone;
    public String address2;
    public String country_id;
    public boolean is_default;
    public String shipping_note;
    public String note;
    public long id;
    public String firstname;
    public String state_id;
    public String city;
    public String address_type;
    public String lastname;
    public String zipcode;
    public String district;
    public String district_id;
    public String map;

    public boolean easyCheck;
    public String easyCheckMsg;
    public String msg;

}
