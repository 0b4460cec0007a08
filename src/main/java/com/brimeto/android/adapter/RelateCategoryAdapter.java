/*
 * Lists related categories as plain text rows, all of one view type, and passes the tapped
 * category to a listener.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.CategoryInfo;

import java.util.ArrayList;

public class RelateCategoryAdapter extends BaseRecyclerAdapter<ArrayList<CategoryInfo>> {

    public static final int TYPE_ITEM = 0;

    /**
     * May stay null; taps do nothing until a listener is set.
     */
    OnCategoryClickListener listener;

    public RelateCategoryAdapter(Context context, ArrayList<CategoryInfo> data) {
        super(context, data);
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only TYPE_ITEM is built here and any other type goes to the base adapter, though
        // getItemViewType returns nothing else.
        switch (viewType) {
            case TYPE_ITEM:
                View view = mLayoutInflater.inflate(R.layout.item_relate_category, parent, false);
                return new ItemHolder(view);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {

        return TYPE_ITEM;
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(CategoryInfo category);
    }

    class ItemHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView mTv;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // The row text and the click target come from the same item, captured when the row is
            // bound.
            final CategoryInfo category = mData.get(position);

            mTv.setText(category.title);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at tap time, so a listener set after binding still receives taps.
                    if (listener != null) {
                        listener.onCategoryClick(category);
                    }
                }
            });
        }
    }
}
