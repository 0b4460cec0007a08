/*
 * One banner entry: an image, several link forms, a ctm string, a sort order, an id, a title and a
 * pixel size.
 */
package com.brimeto.android.model;

public class Banner {

    public String client_url;
    public long created;
    public String img;
    public String native_url;
    public String ctm;
    public String url;
    public int sort;
    public long id;
    public String title;
    public int width;
    public int height;
}
