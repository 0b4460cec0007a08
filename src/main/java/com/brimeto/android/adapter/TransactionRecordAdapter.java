/*
 * Lists transaction records followed by one footer row showing either a progress bar or a text.
 * getItemCount adds the footer only when at least one record exists. getItemViewType marks the
 * last position as type 1, and onCreateViewHolder inflates the record layout for type 0 and the
 * footer layout for type 1. Tapping a record hands that record to the listener, if one is set.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.TransactionRecordInfo;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.ConvertUtils;

import java.util.ArrayList;

public class TransactionRecordAdapter extends BaseRecyclerAdapter<ArrayList<TransactionRecordInfo>> {
    OnRecordClickListener listener;

    /**
     * Read only by LoadMoreHolder.bind: true shows the progress bar, false shows the text.
     */
    boolean loadingMore;

    public TransactionRecordAdapter(Context mContext, ArrayList<TransactionRecordInfo> mData) {
        super(mContext, mData);
    }


    public void setListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With no records the footer is dropped too, so an empty list shows nothing at all.
        if (mData.size() == 0) {
            return 0;
        }
        // one extra row for the load-more footer
        return mData.size()+1;
    }


    @Override
    public int getItemViewType(int position) {
        // With 5 records the count is 6, so position 5 is the footer (type 1) and positions 0 to 4
        // are records (type 0).
        if (position == getItemCount()-1) {
            return 1;
        }
        return 0;
    }

    /**
     * Only stores the flag. The footer shows the change once it is rebound, so the caller has to
     * refresh that row.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case 0:
                // attachToRoot is false because the RecyclerView adds the row itself; the parent
                // is passed so the row's layout params fit it.
                itemView = mLayoutInflater.inflate(R.layout.item_transaction_record, parent, false);
                return new MyViewHolder(itemView);
            case 1:
                itemView = mLayoutInflater.inflate(R.layout.item_load_more, parent, false);
                return new LoadMoreHolder(itemView);
        }
        // Any view type other than 0 or 1 is left to the base class's onCreateViewHolder.
        return super.onCreateViewHolder(parent, viewType);
    }

    class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_amount)
        TextView mAmountTv;
        @BindView(R.id.tv_title)
        TextView mTitleTv;
        @BindView(R.id.tv_time)
        TextView mTimeTv;
        @BindView(R.id.tv_status)
        TextView mStatusTv;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // Only positions below mData.size() reach this holder, since the final position is
            // typed as the footer.
            final TransactionRecordInfo record = mData.get(position);
            mTitleTv.setText(record.title);
            mTimeTv.setText(ConvertUtils.format(record.createdAt));
            mAmountTv.setText(record.amount);
            mAmountTv.setTextColor(ColorUtils.getColor(record.amountColor, R.color.f_black));
            // The listener is rebuilt on each bind so a recycled row reports the record it now
            // displays.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRecordClicked(record);
                    }
                }
            });
        }
    }

    public interface OnRecordClickListener {
        void onRecordClicked(TransactionRecordInfo record);
    }

    class LoadMoreHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView mTv;
        @BindView(R.id.pb)
        ProgressBar mPb;

        public LoadMoreHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // Exactly one of the two views is visible, picked from the flag as it stood when this
            // footer was bound.
            if (loadingMore) {
                mPb.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.GONE);
                mTv.setVisibility(View.VISIBLE);
            }
        }
    }
}
