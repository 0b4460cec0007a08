/*
 * Shows a list of the areas under one parent area and returns the one the user taps to the caller
 * as the result. onCreate reads the parent ID, an optional ID list, a title and a pre-selected ID
 * from the launching Intent, and closes at once when the ID is empty. initView wires the list, the
 * empty view and the sticky header, and only then does loadData fetch districts. Results land in
 * the single dataList that the adapter and the sticky-header callbacks both read, so the list is
 * refilled in place rather than replaced. Picking a District returns it under "ITEM" with
 * RESULT_OK and finishes.
 */
package com.zenvolia.address.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.view.Toaster;
import com.brimeto.lib.view.EmptyView;
import com.zenvolia.address.adapter.SelectAreaAdapter;
import com.zenvolia.address.model.District;
import com.zenvolia.address.view.AreaSectionTextView;
import com.zenvolia.address.view.StickyItemDecoration;
import lib.address.core.data.AddressRequest;

import java.util.ArrayList;

public class SelectAreaActivity extends BaseActivity {
    public static final String DEFAULT_ID = "0";

    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_section)
    AreaSectionTextView mSectionTv;

    LinearLayoutManager layoutManager;
    String areaId;
    /**
     * Optional; passed unchanged to the district request along with areaId, and null when the
     * "LIST" extra is absent.
     */
    ArrayList<String> idList;
    String title;
    /**
     * ID of a District to highlight and scroll near once data arrives; null or empty means no
     * pre-selection.
     */
    String selectedItem;
    /**
     * Shared by reference with the adapter and the sticky-header callbacks; it is created once in
     * initView and afterwards only cleared and refilled.
     */
    ArrayList<CommonItem> dataList;
    SelectAreaAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These Intent keys are the contract with whatever starts this screen: "ID" is required,
        // and the rest may be missing.
        areaId = getIntent().getStringExtra("ID");
        idList = (ArrayList<String>) getIntent().getSerializableExtra("LIST");
        title = getIntent().getStringExtra("TITLE");

        selectedItem = getIntent().getStringExtra("SELECTED_ITEM");

        // Without a parent ID there is nothing to query, so the screen closes before any layout is
        // set, and the return keeps initView and loadData from running.
        if (TextUtils.isEmpty(areaId)) {
            this.finish();
            return;
        }

        setContentView(R.layout.activity_select_area);
        // initView must run before loadData because the callbacks use the dataList, adapter and
        // empty view that it sets up.
        initView();
        loadData();
    }

    /**
     * Fetches the child districts of areaId through startTask, and also serves as the retry
     * action. On error the message is toasted, but the retry state shows only if the list is still
     * empty, so a failed reload keeps earlier rows visible.
     */
    private void loadData() {
        startTask(AddressRequest.getDistricts(areaId, idList).request(new ApiCallbacks.ApiCallback<ArrayList<CommonItem>>() {
            @Override
            public void onError(ApiError error) {
                Toaster.show(error.message);
                if (dataList.size() == 0) {
                    mEmptyView.showRetry();
                }
            }

            @Override
            public void onSuccess(ArrayList<CommonItem> items) {
                // The list is cleared and refilled in place because the adapter holds this same
                // instance.
                dataList.clear();
                dataList.addAll(items);
                adapter.notifyDataSetChanged();

                // For an empty result the section header is hidden, so no stale sticky title sits
                // over the empty view.
                if (dataList.size() == 0) {
                    mSectionTv.setVisibility(View.GONE);
                    mEmptyView.showEmpty();
                } else {
                    mSectionTv.setVisibility(View.VISIBLE);
                    mEmptyView.hide();
                }
                // Only rows of type 1 carry a District. The first match sets the adapter's
                // highlight and ends the loop. For a match at index 12 the list scrolls to
                // position 7, which leaves the match a few rows down. A match below index 5 is
                // already near the top and needs no scroll.
                if (!TextUtils.isEmpty(selectedItem)) {
                    for (int i = 0; i < dataList.size(); i++) {
                        CommonItem item = dataList.get(i);
                        if (item.type != 1)
                            continue;
                        District district = (District) item.object;
                        if (district != null && district.id.equals(selectedItem)) {
                            if (i >= 5)
                                mRecyclerView.scrollToPosition(i - 5);
                            adapter.setSelectedId(selectedItem);
                            return;
                        }
                    }
                }
            }
        }));
    }

    /**
     * Sets the title, shows the waiting state and builds the list. Rows whose view type is 0 are
     * section headings: the decoration asks isSticky for each position and takes the text for
     * mSectionTv from getSectionTitle.
     */
    private void initView() {
        mTitleTv.setText(title);
        mEmptyView.showWaiting();
        mEmptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        dataList = new ArrayList<>();
        adapter = new SelectAreaAdapter(mActivity, dataList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new StickyItemDecoration(mSectionTv, new StickyItemDecoration.StickyCallbacks() {
            @Override
            public boolean isSticky(int position) {
                return adapter.getItemViewType(position) == 0;
            }

            @Override
            public String getSectionTitle(int position) {
                // Gives "" for an out-of-range index, a null row, a non-heading row or a heading
                // with a null object, and otherwise the heading object's toString, so positions -1
                // and dataList.size() are harmless.
                return position >= 0 && position < dataList.size() && dataList.get(position) != null
                        && dataList.get(position).type == 0 ? (dataList.get(position).object == null ? "" : dataList.get(position).object.toString()) : "";
            }
        }, layoutManager));


        adapter.setListener(new SelectAreaAdapter.OnAreaSelectListener() {
            @Override
            public void onAreaSelected(District item) {
                Intent intent = new Intent();
                // putExtra only accepts a District here if it is Serializable or Parcelable; the
                // caller reads it back under "ITEM".
                intent.putExtra("ITEM", item);
                setResult(Activity.RESULT_OK, intent);
                SelectAreaActivity.this.finish();
            }
        });
    }

    /**
     * Acts like the system back button, so no result is set and the caller gets no selection.
     */
    @OnClick(R.id.iv_back)
    public void back() {
        this.onBackPressed();
    }
}
