package com.brimeto.android.apm.monitor.speed;

import java.util.ArrayList;

/** A monitored page's settings: the APIs whose requests its load waits for (PageLoadTracker). */
public class PageConfigModel {
    public ArrayList<String> apiList = new ArrayList<>();

    public ArrayList<String> getApiList() {
        return apiList;
    }
}
