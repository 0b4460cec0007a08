package com.brimeto.android.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * What a share offers: the link and its text and image, the channels to offer, the title image
 * (and its height), whether to open the only channel at once, and the link to report the content;
 * per channel its icon and the text to copy. As a tile of the share sheet: the channel, its name and icon.
 */
public class ShareInfo implements Serializable {
    public String url;
    public String content;
    public String imageUrl;
    public List<String> channel_list;
    public String titleImg;
    public String titleImgHight;
    public String direct_open;
    public String reportUrl;
    public Map<String, String> channelIconMap;
    public Map<String, String> copyMap;
    public String channel;
    public String name;
    public int icon_id;
    public String icon_url;
}
