/*
 * Plain holder for one banner's fields; @Keep stops code shrinking from removing or renaming the
 * class, so its field names stay as written.
 */
package com.brimeto.android.model;

import androidx.annotation.Keep;

@Keep
public class ResourceBannerInfo {
    public int id;
    public String title;
    public String background_color;
    public String img;
    public int height;
    public String client_url;
    public String native_url;
    public String ab_group;
    public int sort;
    public String ctm;
    public int startTime;
    public int endTime;
    public int created;
    public int sorting;
}
