/*
 * ObjectBox entity holding uuid and title strings, keyed by the _id field.
 */
package com.brimeto.android.model;

import io.objectbox.annotation.Entity;

import unnamed.Id;

@Entity
public class SearchHistoryInfo {
    @Id
    public long _id;

    public String uuid;

    public String title;
}
