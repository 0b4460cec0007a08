/*
 * Stores one exposure record as an ObjectBox entity; _id is where ExposureLogInfoCursor writes the
 * stored id.
 */
package com.brimeto.android.model;

import io.objectbox.annotation.Entity;

import unnamed.Id;

@Entity
public class ExposureLogInfo {

    @Id
    public long _id;

    public String data;

    // 上报失败次数
    public int retry;

    // 创建时间
    public long created_at;

}
