/*
 * Subclasses turn each data item into a view with generateMarqueeItemView; setData builds them all
 * at once, and a MarqueeView then adds getMarqueeViews as its children. Each view's click hands a
 * holder of the view, its item and its list index to whatever listener is set at the time of the
 * click.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the views that a MarqueeView flips through, one per data item; a click on one hands its
 * holder (view, item and position) to the listener.
 */
public abstract class MarqueeFactory<T extends View, E> {
    public interface OnItemClickListener<V extends View, D> {
        void onItemClickListener(ViewHolder<V, D> holder);
    }

    public static class ViewHolder<V extends View, D> {
        public final V mView;
        public final D data;
        public final int position;

        public ViewHolder(V view, D data, int position) {
            this.mView = view;
            this.data = data;
            this.position = position;
        }
    }

    protected final Context mContext;
    private final List<T> views = new ArrayList<>();
    private OnItemClickListener<T, E> onItemClickListener;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        // Earlier views are dropped, so each call replaces the whole list; a null data list
        // throws.
        views.clear();
        for (int i = 0; i < data.size(); i++) {
            E item = data.get(i);
            T view = generateMarqueeItemView(item);
            ViewHolder<T, E> holder = new ViewHolder<>(view, item, i);
            view.setOnClickListener(v -> {
                // The listener is read on click, so one set after setData still receives clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(holder);
                }
            });
            views.add(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        onItemClickListener = listener;
    }

    /**
     * Returns the live list itself, so a later setData changes what a caller holds.
     */
    public List<T> getMarqueeViews() {
        return views;
    }
}
