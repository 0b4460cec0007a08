/*
 * Holds three timestamps around a call and an untyped data payload.
 */
package com.brimeto.android.model;

public class AttributeInfo {
    /**
     * 接口监控统计
     */
    public long appOpenTs;
    public long callStartTs;
    public long callEndTs;
    public Object data;
}
