/*
 * ObjectBox entity for a search placeholder. Gson fills placeholder from JSON keyword and link
 * from client_url; the other fields use their own names.
 */
package com.brimeto.android.model;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

import unnamed.Id;

@Entity
public class SearchPlaceholder {
    @Id
    public long _id;
    @SerializedName(value = "keyword")
    public String placeholder;
    @SerializedName(value = "client_url")
    public String link;
    public int isLink;
    public int status;

    @SerializedName(value = "ctm")
    public String ctm;

    public String sf;
}
