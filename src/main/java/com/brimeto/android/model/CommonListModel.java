/*
 * Holds the state of one paged list: its items, paging flags, a footer item, id and ctm lists, a
 * LiveData signal and weak listener registries. The constructor gives each collection an empty
 * instance so callers can add without null checks. oneMore, getItemList, getHomeTabData and
 * lastResPosition keep their Java defaults.
 */
package com.brimeto.android.model;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import androidx.lifecycle.MutableLiveData;
import unnamed.WeakListenerRegistry;

public class CommonListModel {
    public static final int COUNT_PER_PAGE = 1;
    public ArrayList<CommonItem> data;
    public ItemInfo oneMore;
    public int page;
    public boolean loadingMore;
    public boolean hasMore;
    public int lastPageStartPosition;       //记录最后一页返回加载过来item的起始position
    public MutableLiveData<Boolean> forceExporeSignal;
    public boolean isWaterfall;             //标志是否是瀑布流显示
    public boolean isLoading;               //进入页面初次加载
    public ArrayList<String> idList;
    public WeakListenerRegistry<ItemPageData> getItemList;
    public CommonItem footerItem;                //列表底部提示项
    public int lastResPosition;
    public ArrayList<String> exposuredIdList;
    public ArrayList<String> ctmList;
    public Set<String> ctmSet;
    public ArrayList<String> exposuredCtmList;
    public ArrayList<String> otherCtmList;          //item进入页面逐步加载对应的 item（ctm）
    public WeakListenerRegistry<HomeTabData> getHomeTabData;

    public CommonListModel() {
        data = new ArrayList<>();
        // Paging starts at page 1, not 0.
        page = 1;
        loadingMore = false;
        hasMore = false;
        // Integer.MAX_VALUE is set before any page has loaded, so any real position compares as
        // smaller.
        lastPageStartPosition = Integer.MAX_VALUE;
        forceExporeSignal = new MutableLiveData<>();
        isLoading = false;

        idList = new ArrayList<>();
        footerItem = new CommonItem(-1, false);
        exposuredIdList = new ArrayList<>();
        ctmList = new ArrayList<>();
        // A LinkedHashSet drops duplicate ctm strings while keeping the order they were added in.
        ctmSet = new LinkedHashSet<>();
        exposuredCtmList = new ArrayList<>();
        otherCtmList = new ArrayList<>();
    }
}
