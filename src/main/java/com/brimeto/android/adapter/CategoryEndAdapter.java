/*
 * Shows a flat list of CategoryInfo entries, where each entry's viewType selects an item row, a
 * section header or a first-section header. Holders read their entry from mData by position on
 * bind. Clicks on items, and on sections that allow viewing all, are reported through one
 * CategoryListener set with setListener.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.CategoryInfo;
import com.brimeto.android.util.ImageLoader;

import java.util.ArrayList;

public class CategoryEndAdapter extends BaseRecyclerAdapter<ArrayList<CategoryInfo>> {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_SECTION = 1;
    /**
     * The values are not contiguous. Any other viewType, including 2, is handed to the base
     * class's onCreateViewHolder.
     */
    public static final int TYPE_FIRST_SECTION = 3;
    CategoryListener listener;

    public CategoryEndAdapter(Context context, ArrayList<CategoryInfo> data) {
        super(context, data);
    }

    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the data, so each entry's viewType must be one of the constants
        // above or one the base class handles.
        return mData.get(position).viewType;
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_category_end, parent, false));
            case TYPE_SECTION:
                return new SectionHolder(mLayoutInflater.inflate(R.layout.item_category_end_section, parent, false));
            case TYPE_FIRST_SECTION:
                return new FirstSectionHolder(mLayoutInflater.inflate(R.layout.item_category_first_section, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public interface CategoryListener {
        void onCategoryClick(CategoryInfo info);
    }

    class SectionHolder extends BaseRecyclerAdapter.BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView mNameTv;
        @BindView(R.id.tv_all)
        TextView mAllTv;

        public SectionHolder(View v) {
            super(v);
        }

        @Override
        public void bind(final int position) {
            final CategoryInfo category = mData.get(position);
            mNameTv.setText(category.title);
            // The title is set before this check. An empty or null title hides the name view
            // rather than leaving blank space.
            if (TextUtils.isEmpty(category.title)) {
                mNameTv.setVisibility(View.GONE);
            } else {
                mNameTv.setVisibility(View.VISIBLE);
            }
            // Holders are recycled, so both branches must set visibility and a click listener.
            // Otherwise a row reused from a can_view_all section would keep showing its all label
            // and reporting clicks.
            if (category.can_view_all) {
                mAllTv.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCategoryClick(category);
                        }
                    }
                });
            } else {
                mAllTv.setVisibility(View.GONE);
                // The empty listener replaces any earlier one, so this section ignores taps;
                // setOnClickListener also leaves the row clickable.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }
    }

    class MyViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        @BindView(R.id.iv_img)
        ImageView mImgIv;
        @BindView(R.id.tv_name)
        TextView mNameTv;

        public MyViewHolder(View v) {
            super(v);
        }

        @Override
        public void bind(final int position) {
            final CategoryInfo category = mData.get(position);
            mNameTv.setText(category.title);
            // ImageLoader fills mImgIv from category.img using the adapter's context.
            ImageLoader.loadImage(mContext, category.img, mImgIv);
            // category is captured on each bind, so a reused holder reports the entry it currently
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCategoryClick(category);
                    }
                }
            });
        }
    }

    class FirstSectionHolder extends BaseRecyclerAdapter.BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView mNameTv;

        public FirstSectionHolder(View v) {
            super(v);
        }

        @Override
        public void bind(final int position) {
            CategoryInfo category = mData.get(position);
            // First sections only show a title. They set no click listener and do not hide an
            // empty title.
            mNameTv.setText(category.title);

        }
    }

}
