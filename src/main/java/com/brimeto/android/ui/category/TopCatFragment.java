/*
 * Shows the categories passed in the LIST argument as a four-column grid. onCreate reads the list,
 * and onActivityCreated builds the RecyclerView and adapter from it, so the list must be read
 * first. The category-selected listener and the cover click handler do nothing.
 */
package com.brimeto.android.ui.category;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.adapter.TopCatAdapter;
import com.brimeto.android.RtlUtil;
import com.brimeto.android.model.CategoryInfo;
import com.brimeto.android.ui.common.BaseFragment;
import com.brimeto.android.view.decorations.TopCatDecoration;

import java.util.ArrayList;

public class TopCatFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Read from the arguments in onCreate and given to the adapter in setupRecyclerView.
     */
    ArrayList<CategoryInfo> categories;

    TopCatAdapter adapter;

    GridLayoutManager layoutManager;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_top_cat;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Four categories per row.
        layoutManager = new GridLayoutManager(mActivity, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        // The decoration is told whether the layout is right-to-left.
        mRecyclerView.addItemDecoration(new TopCatDecoration(RtlUtil.isRtl(mActivity)));
        adapter = new TopCatAdapter(mActivity, categories);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new TopCatAdapter.OnCategorySelectedListener() {
            @Override
            public void onCategorySelected(String id) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        // An unchecked cast of the serialized argument; a missing LIST becomes an empty list.
        categories = (ArrayList<CategoryInfo>) args.getSerializable("LIST");
        if (categories == null) {
            categories = new ArrayList<>();
        }
    }

    @OnClick(R.id.v_cover)
    public void clickCover() {

    }

}
