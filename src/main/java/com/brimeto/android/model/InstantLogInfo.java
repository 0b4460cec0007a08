package com.brimeto.android.model;

import io.objectbox.annotation.Entity;

import unnamed.Id;

/**
 * An attribution log (a deep link or install source) kept until AttributionLogHandler has uploaded it. An ObjectBox
 * entity: MyObjectBox's model gives its fields their ids.
 */
@Entity
public class InstantLogInfo {
    @Id
    public long _id;
    /** The source's "f" value. */
    public String data;
    public int retry;
    public long created_at;
    public String deeplink;
    public String dpSource;
    public int isFirstSession;
}
