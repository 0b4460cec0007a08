/*
 * ObjectBox entity for a hot search tag. Gson maps JSON keyword to name and client_url to
 * itemLink; the other fields use their own names.
 */
package com.brimeto.android.model;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

import unnamed.Id;

@Entity
public class SearchHotTag {
    @Id
    public long _id;

    @SerializedName(value = "keyword")
    public String name;
    public int flag;
    @SerializedName(value = "client_url")
    public String itemLink;
    public int isLink;
    @SerializedName(value = "ctm")
    public String ctm;
    public String sf;
}
