package com.brimeto.android.model;

/**
 * One search suggestion: its text (sug), the post count shown beside it (feed_post), the tracking context
 * (ctm, sf) and the page it opens instead of a search (client_url).
 */
public class SuggestInfo {
    public String sug;
    public String feed_post;
    public String ctm;
    public String sf;
    public String client_url;
}
