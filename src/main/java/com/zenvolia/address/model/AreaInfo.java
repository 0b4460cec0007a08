/*
 * Plain mutable holder for one address's area choice. It carries names with ids for country,
 * state, city and district, a region name without an id, zip and calling codes, and boolean flags.
 */
package com.zenvolia.address.model;

import java.util.ArrayList;

public class AreaInfo {

    public String country;
    public String country_id;

    public String state;
    public String state_id;

    public String region;

    public String city;
    public String city_id;

    public String district;
    public String district_id;

    public String zipCode;
    public String calling_code;
    public boolean is_force_zipcode;
    public AddressControl addressControl;
    public boolean show_zipcode;
    public boolean show_identify;
    public boolean show_addr_details;

    public boolean complete;

    public ArrayList<String> idList;
    public boolean sucGeo;
    public boolean franceZipCodeList;
    //法国县城页面
    public boolean showFranceDivisionUi;
    public boolean showLandmark;
}
