/*
 * Shows a list of festival categories as a three-column grid with rounded corners and reports taps
 * on a category. The constructor wires a grid layout manager, an item decoration given the RTL
 * flag, and an adapter over mData. setData replaces mData's contents in place and refreshes the
 * grid. Each row is a CategoryHolder that fills title, description and icon from the category at
 * its position and calls the ViewInterface set through setInterface when tapped.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.adapter.BaseRecyclerAdapter;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.model.HomeActivityData;
import com.brimeto.android.util.DensityUtil;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.view.decorations.FestivalSessionDecoration;

import java.util.ArrayList;

public class FestivalSessionView extends RecyclerView {
    GridLayoutManager mLayoutManager;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place, never
     * replaced.
     */
    ArrayList<HomeActivityData.Category> mData;
    InnerAdapter mAdapter;

    ViewInterface mInterface;

    public FestivalSessionView(Context context) {
        this(context, null);
    }

    public FestivalSessionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FestivalSessionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Tells RecyclerView that changes to the adapter's contents do not change this view's own
        // size.
        setHasFixedSize(true);

        mLayoutManager = new GridLayoutManager(context, 3);
        setLayoutManager(mLayoutManager);
        addItemDecoration(new FestivalSessionDecoration(RtlUtil.isRtl(context)));
        mData = new ArrayList<>();
        mAdapter = new InnerAdapter(context, mData);
        setAdapter(mAdapter);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                setRoundCorner();
            }
        }, 50);

    }

    /**
     * Copies categories into the existing list so the adapter keeps seeing it; a null argument
     * makes addAll throw, and an empty list clears the grid.
     */
    public void setData(ArrayList<HomeActivityData.Category> categories) {
        mData.clear();
        mData.addAll(categories);
        mAdapter.notifyDataSetChanged();
    }

    public void setInterface(ViewInterface i) {
        mInterface = i;
    }

    private void setRoundCorner() {
        int radius = DensityUtil.dp(5.0F);
        // Outline clipping needs API 21; on older versions the grid keeps square corners.
        if (Build.VERSION.SDK_INT>=21) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is computed from the view's current width and height each time,
                    // so the rounded clip follows resizes; the radius comes from
                    // DensityUtil.dp(5.0F).
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            setClipToOutline(true);
        }
    }

    public interface ViewInterface {
        void onItemClick(HomeActivityData.Category category);
    }

    public class InnerAdapter extends BaseRecyclerAdapter<ArrayList<HomeActivityData.Category>> {
        public static final int TYPE_CATEGORY = 0;

        public InnerAdapter(Context context, ArrayList<HomeActivityData.Category> data) {
            super(context, data);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType always returns TYPE_CATEGORY, so any other view type falls back to
            // the base adapter.
            if (viewType == TYPE_CATEGORY) {
                return new CategoryHolder(mLayoutInflater.inflate(R.layout.item_festival_session, parent, false));
            }

            return super.onCreateViewHolder(parent, viewType);
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_CATEGORY;
        }

        class CategoryHolder extends BaseRecyclerAdapter.BaseViewHolder {
            @BindView(R.id.tv_title)
            TextView titleTv;
            @BindView(R.id.tv_desc)
            TextView descTv;
            @BindView(R.id.iv)
            ImageView iv;

            public CategoryHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void bind(int position) {
                // category is final so the click listener below reports the item this row was
                // bound to at bind time.
                final HomeActivityData.Category category = mData.get(position);
                titleTv.setText(category.cate_title);
                descTv.setText(category.desc);

                ImageLoader.load(mContext, category.icon, iv);

                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mInterface is read at tap time, so a listener set after binding still
                        // receives clicks; with none set, taps do nothing.
                        if (null != mInterface) {
                            mInterface.onItemClick(category);
                        }
                    }
                });

            }
        }
    }
}
