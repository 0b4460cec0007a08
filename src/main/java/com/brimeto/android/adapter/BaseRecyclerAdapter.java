package com.brimeto.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A RecyclerView adapter over one data object (usually the list of rows). Each row's holder binds
 * itself by position; an adapter with a single row type names its layout in getLayoutResId and its
 * holder in getViewHolder.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {
    protected Context mContext;
    protected T mData;
    protected LayoutInflater mLayoutInflater;

    public BaseRecyclerAdapter(Context context, T data) {
        mContext = context;
        mData = data;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public int getLayoutResId() {
        return 0;
    }

    public BaseViewHolder getViewHolder(View itemView) {
        return null;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolder(mLayoutInflater.inflate(getLayoutResId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        holder.onViewRecycled();
    }

    /** A row holder: its @BindView fields are bound from the row view when it is made. */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public abstract void bind(int position);

        protected void onViewRecycled() {
        }
    }

    /** The holder's name in the Kotlin adapters. */
    public abstract static class RecyclerHolder extends BaseViewHolder {
        public RecyclerHolder(View itemView) {
            super(itemView);
        }
    }
}
