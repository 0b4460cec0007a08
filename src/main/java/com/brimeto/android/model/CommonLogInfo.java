/*
 * ObjectBox entity for one stored log record with a type, JSON text, a retry count and a creation
 * time.
 */
package com.brimeto.android.model;

import io.objectbox.annotation.Entity;

import unnamed.Id;

@Entity
public class CommonLogInfo {
    @Id
    public long _id;
    public int type;        //类型
    public String data;     //数据 json string
    public int retry;
    public long created_at;
}
