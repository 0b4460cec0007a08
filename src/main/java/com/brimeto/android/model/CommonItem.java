package com.brimeto.android.model;

/**
 * One row of a list with several row kinds: type picks how the row shows, object holds the row's
 * data, and extra holds anything the row needs beside it.
 */
public class CommonItem {
    public int type;
    public Object object;
    public Object extra;

    public CommonItem(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public CommonItem(int type, Object object, Object extra) {
        this(type, object);
        this.extra = extra;
    }
}
