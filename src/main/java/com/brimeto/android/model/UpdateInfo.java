package com.brimeto.android.model;

/**
 * A newer build of the app: the installed build below build is offered it, and one below force_build
 * must take it; show says whether the optional offer is shown at all.
 */
public class UpdateInfo {
    public int build;
    public int force_build;
    public boolean show;
    public String title;
    public String content;
    public String url;
}
