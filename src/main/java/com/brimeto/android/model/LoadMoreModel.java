/*
 * Load-more row model: it keeps whether more data exists and a message, both changeable through
 * setters, and reports the fixed holder type 1000 through BaseModel.
 */
package com.brimeto.android.model;

/**
 * 加载更多
 */
public class LoadMoreModel implements BaseModel {
    private boolean hasMore;
    private String msg;

    public LoadMoreModel(boolean hasMore, String msg) {
        this.hasMore = hasMore;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int getHolderType() {
        return 1000;
    }
}
