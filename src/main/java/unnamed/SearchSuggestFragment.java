/*
 * Shows search suggestions in a RecyclerView and acts on taps. Suggestion lists and clear events
 * come from an activity-scoped SuggestViewModel observed in onCreate. The RecyclerView is captured
 * in onViewCreated, and the adapter is built in initView from onActivityCreated, so the observers
 * depend on that setup having run before they fire. A tap is logged, then either starts an in-app
 * search through SearchResultViewModel and the host SearchActivity, or routes to the suggestion's
 * URL.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.search.SearchResources;
import com.brimeto.android.FordealBaseActivity;
import com.brimeto.android.model.SuggestData;
import com.brimeto.android.model.SuggestInfo;
import com.brimeto.android.ui.category.SearchActivity;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.viewmodel.search.SearchResultViewModel;

import java.util.HashMap;
import java.util.Map;

public class SearchSuggestFragment extends BaseFragment {

  public static final String TAG = "SearchSuggestFragment";

  /**
   * Static accessor the touch listener uses to reach the host activity field.
   */
  public static FordealBaseActivity activityOf(SearchSuggestFragment fragment) {
    return fragment.mActivity;
  }

  /**
   * The title travels in the fragment arguments under "TITLE" and is read back in onCreate.
   */
  public static SearchSuggestFragment newInstance(String title) {

    final SearchSuggestFragment f = new SearchSuggestFragment();
    final Bundle bundle = new Bundle();
    bundle.putString("TITLE", title);
    f.setArguments(bundle);
    return f;
  }

  public RecyclerView recyclerView;
  public LinearLayoutManager layoutManager;
  public DataBoundListAdapter<SuggestInfo, SearchSuggestBinding> adapter;

  public SuggestViewModel suggestViewModel;
  public SearchResultViewModel viewModel;

  public String title = "";

  @Override public int getLayoutResId() {
    return SearchResources.Layout.fragment_search_suggest;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final BaseBundle bundle = getArguments();
    // Without arguments, no observers are registered and the list is never filled.
    if (bundle == null) {
      return;
    }

    title = bundle.getString("TITLE");

    // Scoped to the activity, so every caller in the same activity gets this same SuggestViewModel
    // instance.
    suggestViewModel = new androidx.lifecycle.ViewModelProvider(mActivity).get(SuggestViewModel.class);
    suggestViewModel.getSuggestRequest().observe(this, new ResultObserver<Resource<SuggestData>>() {
      @Override public void onError(ApiResponse2 error) {
        Toaster.show(error.message);
      }

      // A null payload leaves the current list unchanged.
      @Override public void onSuccess(Resource<SuggestData> data) {
        final SuggestData suggestData = data.getPayload();
        if (suggestData != null) {
          adapter.submitList(suggestData.suggest);
        }
      }
    });

    suggestViewModel.getClearEvent().observe(this, new ValueObserver<String>() {
      // Calls sweepCtm on the adapter, then submits null to empty the list; the emitted string
      // itself is ignored.
      @Override public void onChanged(@Nullable2 String s) {
        adapter.sweepCtm();
        adapter.submitList(null);
      }
    });
  }

  @Override public void onViewCreated(@NonNull View v, @Nullable2 Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);
    final RecyclerView rv = v.findViewById(SearchResources.Id.rv);
    recyclerView = rv;
  }

  @Override public void onActivityCreated(@Nullable2 Bundle savedInstanceState) {
    // Also activity-scoped; it is fetched before initView because suggestion clicks call into it.
    viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(SearchResultViewModel.class);
    super.onActivityCreated(savedInstanceState);
    initView();
    if (TextUtils.isEmpty(title)) {

    }
  }

  private void initView() {
    layoutManager = new LinearLayoutManager(mActivity);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(layoutManager);

    final SearchSuggestFragment fragment = this;
    adapter = DataBindingFactory.createFragmentBindingWithVariables(this,
        SearchResources.Layout.item_search_suggest, DataBindingFactory.emptyDiffCallback(),
        AdapterFactory.createBinder((adapter, tp) -> new ClickActionHolder<SearchSuggestBinding>((holder, view) -> {
          // open the suggestion bound to the clicked item
          BindingViewHolder3<SearchSuggestBinding> provider = holder.getHolder();
          // The holder, its binding or its SuggestInfo may each be null, and in any of those cases
          // the tap is ignored. The lambda returns null as its result.
          if (provider != null && provider.getBinding() != null
              && provider.getBinding().getSuggestInfo() != null) {
            fragment.onSuggestClick(provider.getBinding().getSuggestInfo());
          }
          return null;
        })), null);

    recyclerView.setAdapter(adapter);
    recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

      @Override
      public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

      }

      @Override
      public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // 滑动隐藏键盘
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
          ((SearchActivity) activityOf(SearchSuggestFragment.this)).hideKeyboard();
        }
        // Returning false never takes over the gesture, so scrolling and item taps still reach the
        // list. The host must be a SearchActivity or the cast fails.
        return false;
      }

      @Override
      public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

      }
    });
  }

  public final void onSuggestClick(SuggestInfo info) {

    final Map<String, String> map = new HashMap<>();
    // Null sug and ctm values are logged as empty strings, so both keys are always present in the
    // event.
    map.put("sug", info.sug == null ? "" : info.sug);
    map.put("ctm", info.ctm == null ? "" : info.ctm);

    SearchTracker.INSTANCE.track("search_suggest_click", map);

    // 跳转
    final boolean isInner = SuggestViewModel.isInnerUrl(info.client_url);
    if (isInner) {
      // An empty or null sf falls back to "3". The query is then submitted through the host
      // SearchActivity.
      viewModel.onSearchRequested(info.ctm, info.sug, TextUtils.isEmpty(info.sf) ? "3" : info.sf, info.client_url);
      ((SearchActivity) mActivity).submitSearch(info.sug);
    } else {
      // External targets are logged with the current session id before RouteRegistry opens
      // client_url.
      SearchTracker.INSTANCE.trackOutlinkClick(info.client_url == null ? "" : info.client_url, "suggest_or_category",
      viewModel.getOrFetchSessionId());
      RouteRegistry.resolvePath(info.client_url).navigate(mActivity);
    }
  }

}
