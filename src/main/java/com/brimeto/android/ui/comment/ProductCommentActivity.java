/*
 * Shows a product's reviews in one RecyclerView built from stacked sections: a tag selector, a
 * good-rate row, the review list, a footer text and a load-state row. onCreate reads the item id
 * and tags from the intent and builds the sections. refreshAll then fetches the meta info, handled
 * by MetaInfoCallback, and the first page of reviews, handled by ReviewPageCallback. Both
 * callbacks write into the shared ProductCommentViewModel and update the sections through this
 * activity's getters. Further pages load on scroll, a tag tap restarts paging for that tag, and
 * onDestroy reports how many reviews were scrolled into view.
 */
package com.brimeto.android.ui.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabebex.android.base.netclient.util.GsonUtils;
import com.fd.mod.itemdetail.R;
import com.fd.models.coment.Tag;
import com.brimeto.android.model.comment.CommentDetailInfo;
import com.brimeto.android.ui.comment.product.AllReviewsCommentSection;
import com.brimeto.android.ui.comment.ui.CommentBigImgFragment;
import com.brimeto.android.ui.comment.ui.CommentBigPhotoScene;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.view.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityProductCommentBinding;
import unnamed.BaseListAdapter;
import unnamed.CollectionUtils;
import unnamed.CommentRepository;
import unnamed.CommentTagSection;
import unnamed.CtmReporter;
import unnamed.DataBindingHelper;
import unnamed.GoodRateSection;
import unnamed.LoadStateSection;
import unnamed.MaybeNull;
import unnamed.ProductCommentViewModel;
import unnamed.RequestManager;
import unnamed.ReviewTraceHelper;
import unnamed.RouteConfig;
import unnamed.Router;
import unnamed.SectionAdapter;
import unnamed.SectionDecoration;
import unnamed.SectionGroup;
import unnamed.Services;
import unnamed.TaskExecutors;
import unnamed.TextSection;

public class ProductCommentActivity extends BaseActivity {
    public static final String EXTRA_ITEM_ID = "KEY_ITEM_ID";
    public static final String EXTRA_TAG = "KEY_TAG";
    public static final String EXTRA_SELECT_TAG_NAME = "key_select_tag_name";
    public static final String EXTRA_SELECT_TAG_ID = "key_select_tag_id";
    public static final String EXTRA_FIT_RATE_ITEMS = "key_fit_rate_items";

    public SectionGroup sectionList = new SectionGroup();
    public SectionAdapter adapter = new SectionAdapter(sectionList);
    public ActivityProductCommentBinding binding;
    public ProductCommentViewModel viewModel;
    public RequestManager requestManager = new RequestManager();
    /**
     * Highest last-visible adapter position seen so far. It only grows, and it drives both the
     * load-more check and the count reported in onDestroy.
     */
    public int maxVisiblePosition;
    public GridLayoutManager layoutManager;
    public GoodRateSection tagSection;
    public LoadStateSection summarySection;
    public TextSection footerSection;

    private void refreshAll() {
        // Pending page requests are cancelled before the reset. The meta request is run outside
        // requestManager, so it is not cancelled here.
        requestManager.cancelAll();
        viewModel.reset();
        loadGoodsReviewMeta();
        loadNextPage();
    }

    /**
     * Puts the arguments in the extras that onCreate reads back, then navigates through the router
     * to this screen.
     */
    public static void launch(Context context, String itemId, ArrayList<Tag> tags,
                              String selectedTag, String selectedTagId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ITEM_ID, itemId);
        bundle.putParcelableArrayList(EXTRA_TAG, tags);
        bundle.putString(EXTRA_SELECT_TAG_NAME, selectedTag);
        bundle.putString(EXTRA_SELECT_TAG_ID, selectedTagId);

        Router.build("comment/product").withBundle(bundle).navigate(context);
    }

    @Override
    public void onCreate(@MaybeNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ProductCommentViewModel.class);
        binding = (ActivityProductCommentBinding) DataBindingHelper.setContentView(this, R.layout.activity_product_comment);

        viewModel.itemId = getIntent().getStringExtra(EXTRA_ITEM_ID);
        List<Tag> tags = getIntent().getParcelableArrayListExtra(EXTRA_TAG);
        if (tags != null && tags.size() > 0) {
            viewModel.tags.addAll(tags);
        }
        // The selected tag is stored before refreshAll, so the first page request already filters
        // by the tag passed in.
        setSelectedTag(getIntent().getStringExtra(EXTRA_SELECT_TAG_NAME), getIntent().getStringExtra(EXTRA_SELECT_TAG_ID));

        // initView must run before refreshAll because loadNextPage writes to footerSection and
        // notifies the adapter, and both are set up there.
        initView();
        refreshAll();
    }

    private void initView() {
        layoutManager = new GridLayoutManager(this, 1);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new SectionDecoration(sectionList));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);

        // The order sections are added in sets their order in the list. onDestroy counts the rows
        // in front of the review section, and the callbacks expect the load-state row to be last.
        sectionList.getSections().clear();
        sectionList.getSections().add(new CommentTagSection(this, viewModel, new CommentTagSection.OnTagSelectListener() {
            @Override
            public void onSelectTag(int position) {
                Map<String, String> params = new HashMap<>();

                Tag tag = viewModel.tags.get(position);
                params.put("label_id", tag.enName);
                addTraceEvent("CommentList_ClickLabel", GsonUtils.getGson().toJson(params));

                // Requests for the old tag are cancelled, the new tag is stored and the list is
                // cleared before loadNextPage, because that request reads the selected tag name
                // and id from the view model.
                requestManager.cancelAll();
                setSelectedTag(tag.enName, tag.getCommentTagId());
                viewModel.comments.clear();
                viewModel.reset();
                summarySection.setState(viewModel.loadState);
                adapter.notifyDataSetChanged();
                loadNextPage();
            }
        }));
        tagSection = new GoodRateSection(viewModel.goodRate);
        sectionList.getSections().add(tagSection);
        sectionList.getSections().add(new AllReviewsCommentSection(viewModel.comments, new CtmReporter(this), (data, pos) -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            data.shareInfo = viewModel.shareInfo;
            // The viewer gets only comments that have photos or video covers, because mapNotNull
            // drops those mapped to null. It also gets the tag whose id matches the selected one
            // and whether paging has reached loadState 1.
            CommentBigImgFragment bigImgFragment = CommentBigImgFragment.newInstance(CollectionUtils.mapNotNull(viewModel.comments, it -> CollectionUtils.isEmpty(it.getVideoCoversAndPhotos()) ? null : it), data,
                viewModel.itemId, "", CollectionUtils.find(viewModel.tags, it -> viewModel.selectedTagId != null && viewModel.selectedTagId.equals(it.getCommentTagId())),
                viewModel.deepPageId, viewModel.loadState == 1,
                    pos, CommentBigPhotoScene.ITEM, false);
            fragmentManager.beginTransaction()
                .b(R.id.fl_root, bigImgFragment)
                .P(bigImgFragment)
                .k("")
                .n();
            // Reports the tapped review's media count, with "review" as the source.
            Map<String, String> params = new HashMap<>();
            params.put("total", data.getVideoCoversAndPhotos().size() + "");
            params.put("from", "review");
            addTraceEvent("event_allReviews_scanBigImage", GsonUtils.getGson().toJson(params));
        }, this.viewModel.getCommentConfig(), this));

        footerSection = new TextSection("");
        sectionList.getSections().add(footerSection);

        summarySection = new LoadStateSection(viewModel.loadState);
        sectionList.getSections().add(summarySection);
        adapter.notifyDataSetChanged();

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The back-to-top button appears once the last visible position reaches 30.
                int pos = layoutManager.findLastVisibleItemPosition();
                maxVisiblePosition = Math.max(maxVisiblePosition, pos);
                binding.backToTopButton.setVisibility(pos < 30 ? View.GONE : View.VISIBLE);
                // A new page is requested only on a real scroll (dy not 0), when no request is
                // running and loadState is not 1, which ReviewPageCallback sets when a page comes
                // back empty. For example, with loadMoreStart 14 the next page loads once position
                // 14 has been visible.
                if (dy != 0 && !viewModel.loading && viewModel.loadState != 1) {
                    if (maxVisiblePosition >= viewModel.loadMoreStart) {
                        loadNextPage();
                    }
                }
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshAll();
            }
        });
        binding.backToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.recyclerView.scrollToPosition(0);
            }
        });
    }

    public final void loadNextPage() {
        // loading stays true until ReviewPageCallback.onFinish clears it, which stops the scroll
        // listener from sending duplicate requests.
        viewModel.loading = true;
        // The page number is captured now and handed to the callback, so the callback knows which
        // page it is answering. Mode 1 is treated there as the first page.
        final int mode = viewModel.page;
        footerSection.setText("");
        adapter.notifyDataSetChanged();
        // Each request asks for 20 reviews and passes deepPageId from the previous response. It
        // goes through requestManager, so cancelAll, pause and resume apply to it.
        requestManager.enqueue(
                CommentRepository.getProductComments(viewModel.itemId, viewModel.selectedTagName, viewModel.selectedTagId, "2", viewModel.deepPageId, mode, 20, false)
                        .withCallback(new ReviewPageCallback(this, getLifecycle(), mode)),
                TaskExecutors.getInstance().io()
        );
    }

    public final void loadGoodsReviewMeta() {
        // The request runs directly on the io executor, not through requestManager.
        CommentRepository.getReviewMetaInfo(viewModel.itemId, false).withCallback(new MetaInfoCallback(this,getLifecycle())).execute(TaskExecutors.getInstance().io());
    }

    public final void setSelectedTag(String selectedTag, String tagId) {
        viewModel.selectedTagName = selectedTag;
        viewModel.selectedTagId = tagId;
    }

    @Override
    public String getPageApar() {
        // Gives the page parameters as a JSON object that holds only item_id.
        Map<String, String> params = new HashMap<>();
        params.put("item_id", viewModel.itemId);
        return GsonUtils.getGson().toJson(params);
    }

    @Override
    public String getPageStaticUrl() {
        return Services.get(RouteConfig.class).getScheme() + "://comment/product/";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the page requests that onPause paused.
        requestManager.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        requestManager.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Report how many reviews were scrolled into view before leaving
        AllReviewsCommentSection reviewsCommentSection = null;
        // Adds up the row counts of the sections before the review section. This turns
        // maxVisiblePosition, an adapter position, into an index within the reviews.
        int before = 0;
        for (BaseListAdapter section : sectionList.getSections()) {
            if (section instanceof AllReviewsCommentSection) {
                reviewsCommentSection = (AllReviewsCommentSection) section;
                break;
            }
            before += section.getCount();
        }
        // For example, with 2 rows before the reviews and maxVisiblePosition 11, showCount is 10.
        int showCount = maxVisiblePosition - before + 1;
        if (showCount > 0 && reviewsCommentSection != null) {
            Map<String, Integer> params = new HashMap<>();
            List<CommentDetailInfo> items = (List<CommentDetailInfo>) reviewsCommentSection.data;
            if (items != null && !items.isEmpty()) {
                // The count is capped at the loaded reviews, so a visible position past the list
                // does not overcount; the same cap bounds the subList.
                params.put("count", Math.min(showCount, items.size()));
                addTraceEvent("event_allReviews_scanAllReviewsCount", GsonUtils.getGson().toJson(params));
                addTraceEvent("review_show_detail",ReviewTraceHelper.toShowDetailJson(items.subList(0, Math.min(items.size(), showCount))));
            }

        }
    }

    public ProductCommentViewModel getViewModel() {
        return viewModel;
    }

    public LoadStateSection getSummarySection() {
        return summarySection;
    }

    public SectionAdapter getAdapter() {
        return adapter;
    }

    public TextSection getFooterSection() {
        return footerSection;
    }

    public GoodRateSection getTagSection() {
        return tagSection;
    }

    public ActivityProductCommentBinding getBinding() {
        return binding;
    }
}
