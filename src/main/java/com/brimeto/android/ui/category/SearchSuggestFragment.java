/*
 * Shows a vertical list of search suggestions and batches exposure reports for the suggestions the
 * user has seen. onCreate subscribes to the SearchViewModel that is shared with the host activity:
 * suggestion results are appended to the list, and a query change flushes reports and then empties
 * the lists. onActivityCreated builds the RecyclerView, whose scroll callback, together with
 * onPause and the query change, calls reportExposure. Suggestions move from pendingReport to
 * reportedItems once ExposureTracker.report sends them. Clicks and touches are passed to the host,
 * which must be a SearchActivity.
 */
package com.brimeto.android.ui.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.adapter.SearchSuggestAdapter;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.ResultCallback;
import com.brimeto.android.model.SuggestData;
import com.brimeto.android.model.SuggestInfo;
import com.brimeto.android.trace.ExposureTracker;
import com.brimeto.android.ui.common.BaseFragment;
import com.brimeto.android.util.CollectionUtils;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.viewmodel.search.SearchViewModel;
import com.drabebex.android.base.netclient.repository.Resource;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestFragment extends BaseFragment {
    static final String TAG = "SearchSuggestFragment";

    private final Gson gson = new Gson();

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Starts empty; onCreate replaces it with the TITLE argument, which is null if that key is
     * absent.
     */
    String title = "";

    SearchSuggestAdapter adapter;

    /**
     * The adapter receives this same list object, so every change here is followed by a notify
     * call on the adapter.
     */
    ArrayList<SuggestInfo> suggestions;

    /**
     * ====================  搜索推荐埋点上报起始  ====================
     */
    private List<SuggestInfo> pendingReport = new ArrayList<>();
    /**
     * Suggestions already sent. They are matched by their sug text in reportExposure, so the same
     * text is not sent twice until the query changes.
     */
    private List<SuggestInfo> reportedItems = new ArrayList<>();

    /**
     * Set only in onCreate when arguments exist; the click listener and all observers rely on it.
     */
    private SearchViewModel viewModel;

    /**
     * ====================  搜索推荐埋点上报终止  ====================
     */

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_suggest;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupRecyclerView();

        if (TextUtils.isEmpty(title)) {

        }
    }

    private LinearLayoutManager layoutManager;

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        suggestions = new ArrayList<>();
        adapter = new SearchSuggestAdapter(mActivity, suggestions);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new SearchSuggestAdapter.OnSuggestClickListener() {
            @Override
            public void onSuggestClick(SuggestInfo suggest) {
                // Records the click in the view model before asking the host activity to search
                // the suggestion's text. An empty sf is sent as "3".
                viewModel.recordClick(suggest.ctm, suggest.sug, TextUtils.isEmpty(suggest.sf)?"3":suggest.sf, suggest.client_url);
                ((SearchActivity) mActivity).searchSuggestion(suggest.sug);
            }
        });
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Only the first event of each gesture notifies the host. Returning false leaves
                // the touch to the rows, so item clicks still fire.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    ((SearchActivity) mActivity).onSuggestListTouched();
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Not forced, so this only collects visible rows and sends them once 20 are
                // pending.
                reportExposure(false);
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

        title = args.getString("TITLE");
        // Scoped to the activity, so this fragment shares the host's view model instance and sees
        // its data.
        viewModel = ViewModelProviders.of(mActivity).get(SearchViewModel.class);
        viewModel.suggestData.observe(this, new ResultCallback<Resource<SuggestData>>() {
            @Override
            public void onSuccess(@NonNull Resource<SuggestData> data) {
                // A response without data leaves the current list unchanged.
                if (data.getData() == null)
                    return;
                // Appends to the list; only a query change empties it.
                suggestions.addAll(data.getData().suggest);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull ApiError error) {
                Toaster.show(error.message);
            }
        });
        viewModel.queryChanged.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // 输入框内容发生改变就上报一下，并清空记录
                reportExposure(true);
                suggestions.clear();
                pendingReport.clear();
                reportedItems.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forced so that pending rows are sent even when fewer than 20 are waiting.
        reportExposure(true);
    }

    public static SearchSuggestFragment newInstance(String title) {
        SearchSuggestFragment fragment = new SearchSuggestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds each visible suggestion that is neither pending nor among reportedItems by text to
     * pendingReport, then sends the ctm values. It sends when 20 or more are pending while
     * resumed, or whenever force is set. Example: rows 0 to 7 visible on a fresh query gives 8
     * pending, which are sent only on pause or on a query change.
     */
    private void reportExposure(boolean force) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        // Returns when nothing is laid out or there are no suggestions.
        if (first == -1 || end == -1 || CollectionUtils.isEmpty(suggestions)) {// 没有展示内容
            return;
        }
        // Keeps get(i) inside the list. With 5 suggestions and a last visible position of 7, the
        // loop stops at index 4.
        end = Math.min(end, suggestions.size() - 1);
        for (int i = first; i <= end; ++i) {
            SuggestInfo suggestInfo = suggestions.get(i);
            // Membership is decided by SuggestInfo.equals.
            if (!pendingReport.contains(suggestInfo)) {
                // 第一次被选中添加到待曝光列表
                // 判断曝光列表中是否存在相同的item
                boolean isCacheEqual = false;
                for (SuggestInfo suggest : reportedItems) {
                    // Reported entries that are null or have empty text never match, so a
                    // suggestion with empty text can be pended again.
                    if (suggest != null && !TextUtils.isEmpty(suggest.sug)
                            && suggest.sug.equals(suggestInfo.sug)) {
                        isCacheEqual = true;
                        break;
                    }
                }
                if (!isCacheEqual) {
                    pendingReport.add(suggestInfo);
                }
            }
        }
        // force skips both the size threshold and the resumed check.
        if ((pendingReport.size() >= 20 && isResumed()) || force) {// 待曝光达到20个，立即上报
            if (pendingReport.size() == 0) { // 没有待曝光，不用走上报
                return;
            }
            ArrayList<String> ctms = new ArrayList<>();
            for (SuggestInfo ctm : pendingReport) {
                ctms.add(ctm.ctm);
            }
            ExposureTracker.report(ctms, mActivity.getPageUrl(), mActivity.mCustomerTrace, mActivity.mCtime);
            // Moving the sent rows into reportedItems keeps them from being pended again by a
            // later scroll.
            reportedItems.addAll(pendingReport);
            pendingReport.clear();
        }
    }
}
