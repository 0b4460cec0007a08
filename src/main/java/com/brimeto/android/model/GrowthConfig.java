/*
 * Holds settings: four boolean switches, a long delay and a list of channel names, each explained
 * by its field comment.
 */
package com.brimeto.android.model;

import java.util.List;

public class GrowthConfig {

    // branch是否开启深度归因
    public boolean use_branch;

    // 点击分类icon，是否跳转到搜索页
    public boolean category_to_search_page;

    // 搜索页是否显示tab
    public boolean search_page_with_tab;

    // 自动上报Facebook事件开关
    public boolean auto_log_app_events;

    // 延迟发送Facebook AppLaunch事件时间
    public long latd_delay;

    // branch 灰度渠道
    public List<String> branch_grey_channels;
}
