/*
 * Shared start, end and creation times plus a ctm string, inherited by Atmosphere.
 */
package com.brimeto.android.model;

public class BaseDceInfo {
    public long startTime;
    public long endTime;
    public long created;
    public String ctm;
}
