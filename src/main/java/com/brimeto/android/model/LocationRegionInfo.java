/*
 * Region and country; country is read from the JSON key "name".
 */
package com.brimeto.android.model;

import com.google.gson.annotations.SerializedName;

public class LocationRegionInfo {
    @SerializedName("name")
    public String country;//国家名称
    public String region;
    public boolean notChange;
}
