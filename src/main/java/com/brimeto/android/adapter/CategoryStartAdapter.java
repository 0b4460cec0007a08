/*
 * Lists CategoryInfo titles as single-choice rows: the selected entry is shown selected and bold,
 * and the others normal. A tap or select(pos) stores the entry in selected and refreshes every
 * row; a tap also notifies the CategoryListener.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.CategoryInfo;

import java.util.ArrayList;

public class CategoryStartAdapter extends BaseRecyclerAdapter<ArrayList<CategoryInfo>> {
    CategoryListener listener;
    /**
     * Entries are compared by reference, so only the exact object from mData counts as selected;
     * an equal but distinct CategoryInfo does not.
     */
    CategoryInfo selected;

    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }

    public CategoryStartAdapter(Context context, ArrayList<CategoryInfo> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Every row uses this one layout and MyViewHolder, supplied to the base adapter through these
     * two overrides.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.item_category_start;
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder getViewHolder(View parent) {
        return new MyViewHolder(parent);
    }

    public interface CategoryListener {
        void onCategoryClick(CategoryInfo info);
    }

    class MyViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView mNameTv;

        public MyViewHolder(View v) {
            super(v);
        }

        @Override
        public void bind(final int position) {
            final CategoryInfo category = mData.get(position);
            mNameTv.setText(category.title);
            if (category == selected) {
                mNameTv.setSelected(true);
                mNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                mNameTv.setSelected(false);
                mNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = category;
                    // The full refresh is what un-bolds the previously selected row, since only
                    // bind applies the style. The listener runs after the refresh.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onCategoryClick(category);
                    }
                }
            });
        }
    }

    public void select(int pos) {
        CategoryInfo category = mData.get(pos);
        // Reselecting the current entry skips the refresh. pos must be a valid index, or mData.get
        // throws. Unlike a tap, this path does not call the listener.
        if (category == selected) {
            return;
        }
        selected = category;
        notifyDataSetChanged();
    }

}
