/*
 * Shows a list of SearchHotTag entries in two row styles. Entries whose flag is 1 use the hot-tag
 * layout through FireHolder, and all others use the history layout through MyViewHolder.
 * getItemViewType picks the style and onCreateViewHolder inflates the matching layout. Each
 * holder's bind writes the tag name and sends row taps to the one listener set with setListener.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.SearchHotTag;

import java.util.ArrayList;

public class SearchHotTagAdapter extends BaseRecyclerAdapter<ArrayList<SearchHotTag>> {

    public final static int TYPE_HISTORY = 0;
    public final static int TYPE_FIRE = 1;

    /**
     * May stay null; taps are then ignored.
     */
    OnTagClickListener listener;

    public SearchHotTagAdapter(Context context, ArrayList<SearchHotTag> data) {
        super(context, data);
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only flag 1 means hot; any other value, such as 0 or 2, gets the history style.
        return mData.get(position).flag == 1 ? TYPE_FIRE : TYPE_HISTORY;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HISTORY: {
                View root = mLayoutInflater.inflate(R.layout.item_search_history, parent, false);
                return new MyViewHolder(root);
            }
            case TYPE_FIRE: {
                View root = mLayoutInflater.inflate(R.layout.item_search_hot_tag, parent, false);
                return new FireHolder(root);
            }
            // getItemViewType returns only 0 or 1, so other types reach this branch only from
            // outside callers and are left to the base adapter.
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView mTv;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            SearchHotTag tag = mData.get(position);
            mTv.setText(tag.name);
            // A new click listener is set on every bind, so a recycled row reports the tag now at
            // its position and not the one it first showed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so calling setListener after rows
                    // are bound still takes effect.
                    if(listener != null) listener.onTagClick(tag);
                }
            });
        }
    }

    class FireHolder extends BaseViewHolder{
        @BindView(R.id.tv)
        TextView mTv;

        public FireHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            SearchHotTag tag = mData.get(position);
            mTv.setText(tag.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) listener.onTagClick(tag);
                }
            });
        }
    }

    public interface OnTagClickListener{
        void onTagClick(SearchHotTag tag);
    }
}
