/*
 * Shows past search terms as text rows and reports the tapped term, with its row index, to a
 * listener. Row layout and holder are supplied through the getLayoutResId and getViewHolder
 * overrides rather than a type switch.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.SearchHistoryInfo;

import java.util.ArrayList;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<ArrayList<SearchHistoryInfo>> {
    /**
     * May stay null; taps do nothing until a listener is set.
     */
    SearchHistoryAdapter.OnHistorySelectListener listener;

    public SearchHistoryAdapter(Context context, ArrayList<SearchHistoryInfo> data) {
        super(context, data);
    }

    public void setOnHistorySelectListener(SearchHistoryAdapter.OnHistorySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fl_item_search_history;
    }

    @Override
    public BaseViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView mTv;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final int position) {
            // The title and position are captured when the row is bound.
            final SearchHistoryInfo history = mData.get(position);

            mTv.setText(history.title);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is the index passed to bind, so it stays as it was at bind time
                        // until the row is rebound.
                        listener.onHistorySelect(history.title, position);
                    }
                }
            });
        }
    }

    public interface OnHistorySelectListener {
        void onHistorySelect(String title, int position);
    }
}
