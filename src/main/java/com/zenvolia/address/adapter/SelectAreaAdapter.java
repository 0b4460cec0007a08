/*
 * Feeds a flat list of CommonItem entries to a RecyclerView as two kinds of rows: section headers
 * whose object is a String, and selectable District rows. Each entry's type picks the holder in
 * onCreateViewHolder, and that holder's bind reads the same entry's object. A District row shows a
 * check mark when its id equals selectedId, and a tap hands that District to the registered
 * OnAreaSelectListener.
 */
package com.zenvolia.address.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.adapter.BaseRecyclerAdapter;
import com.brimeto.android.model.CommonItem;
import com.zenvolia.address.model.District;

import java.util.ArrayList;

public class SelectAreaAdapter extends BaseRecyclerAdapter<ArrayList<CommonItem>> {

    public static final int TYPE_SECTION = 0;
    public static final int TYPE_ITEM = 1;

    OnAreaSelectListener listener;
    String selectedId;

    public SelectAreaAdapter(Context context, ArrayList<CommonItem> mData) {
        super(context, mData);
    }

    public void setListener(OnAreaSelectListener listener) {
        this.listener = listener;
    }

    public interface OnAreaSelectListener{
        public void onAreaSelected(District item);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An entry's type should be TYPE_SECTION or TYPE_ITEM; any other value is passed on to the
        // base class in onCreateViewHolder.
        return mData.get(position).type;
    }


    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        // Rebinds every row, because the newly checked row and the previously checked row may be
        // anywhere in the list.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SECTION:
                return new SectionHolder(mLayoutInflater.inflate(R.layout.item_select_area_pinned_section, parent, false));
            case TYPE_ITEM:
                return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_select_area, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    class SectionHolder extends BaseViewHolder{
        @BindView(R.id.tv)
        TextView mTv;
        public SectionHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            // A TYPE_SECTION entry must carry a String, or this cast throws ClassCastException.
            String section = (String) mData.get(position).object;
            mTv.setText(section);
        }
    }


    class MyViewHolder extends BaseViewHolder{
        @BindView(R.id.tv)
        TextView mTv;
        @BindView(R.id.iv_check)
        ImageView mCheckIv;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final District district = (District) mData.get(position).object;
            mTv.setText(district.value);

            // A null selectedId never matches, so no check mark shows. GONE rather than INVISIBLE
            // keeps the hidden icon from taking space.
            if (district.id.equals(selectedId)) {
                mCheckIv.setVisibility(View.VISIBLE);
            } else {
                mCheckIv.setVisibility(View.GONE);
            }

            // A new listener is set on every bind so that it captures this position's district.
            // Without this, a recycled view would report the row it showed before. When no
            // listener is set, taps do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null)
                        listener.onAreaSelected(district);
                }
            });
        }
    }
}
