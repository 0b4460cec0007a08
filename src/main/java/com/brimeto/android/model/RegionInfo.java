/*
 * Region record stored as an ObjectBox entity with an id assigned by the store, and also parsed by
 * Gson.
 */
package com.brimeto.android.model;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

import unnamed.Id;

@Entity
public class RegionInfo {
    @Id
    public long id;

    public String imgUrl;
    public String name;
    public String title;
    public String mainName;
    public String region;
    public boolean isDefault;
    public String cur;

    /**
     * Gson maps the JSON key callingCode to this field.
     */
    @SerializedName("callingCode")
    public String calling_code;

    public boolean available;
}
