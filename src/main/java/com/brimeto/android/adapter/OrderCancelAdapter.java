/*
 * Shows a list of string pairs as single-choice rows, each displaying the pair's first value with
 * a checked or unchecked icon. Tapping a row stores its position in selectedPosition, redraws
 * every row so only that one is checked, then tells the optional listener. getSelectedItem reads
 * the same state back.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;

import java.util.ArrayList;

public class OrderCancelAdapter extends
    BaseRecyclerAdapter<ArrayList<Pair<String, String>>> {

    OnItemClickListener clickListener;
    /**
     * The value -1 means nothing is selected, and getSelectedItem returns null for any negative
     * value.
     */
    int selectedPosition = -1;

    public OrderCancelAdapter(Context mContext,
        ArrayList<Pair<String, String>> mData) {
        super(mContext, mData);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public Pair<String, String> getSelectedItem() {
        if (selectedPosition < 0) {
            return null;
        } else {
            // For example, after a tap on row 2 this returns mData.get(2).
            return mData.get(selectedPosition);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_order_cancel;
    }

    @Override
    public BaseViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    class MyViewHolder extends BaseViewHolder {

        @BindView(R.id.tv)
        TextView mTv;

        public MyViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(final int position) {
            Pair<String, String> data = mData.get(position);
            mTv.setText(data.first);
            if (position == selectedPosition) {
                mTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_cart_checked, 0, 0, 0);
            } else {
                mTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_cart_uncheck, 0, 0, 0);
            }
            // The lambda captures the position given at bind time, and each rebind replaces the
            // listener.
            itemView.setOnClickListener(v -> {
                selectedPosition = position;
                // A full refresh is needed so the previously checked row switches back to the
                // unchecked icon.
                notifyDataSetChanged();
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            });
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

}
