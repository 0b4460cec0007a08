/*
 * Lists SuggestInfo suggestions, one text row each, all of a single view type. onCreateViewHolder
 * inflates the suggestion layout, and bind shows the sug text. A tap on a row passes that
 * suggestion to the listener set with setListener, or is ignored if no listener is set.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.SuggestInfo;

import java.util.ArrayList;

public class SearchSuggestAdapter extends BaseRecyclerAdapter<ArrayList<SuggestInfo>>{

    public final static int TYPE_ITEM = 0;

    OnSuggestClickListener listener;

    public SearchSuggestAdapter(Context context, ArrayList<SuggestInfo> data) {
        super(context, data);
    }

    public void setListener(OnSuggestClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM: {
                View root = mLayoutInflater.inflate(R.layout.item_search_suggest, parent, false);
                return new ItemHolder(root);
            }
            default:
                // getItemViewType always returns TYPE_ITEM, so this branch serves only types
                // passed in from elsewhere.
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    class ItemHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView mTv;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final SuggestInfo suggest = mData.get(position);
            mTv.setText(suggest.sug);
            // The listener is replaced on every bind, so a recycled row reports its current
            // suggestion and not an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so a listener set after binding still receives clicks.
                    if(listener != null) {
                        listener.onSuggestClick(suggest);
                    }
                }
            });
        }
    }

    public interface OnSuggestClickListener{
        void onSuggestClick(SuggestInfo info);
    }
}
