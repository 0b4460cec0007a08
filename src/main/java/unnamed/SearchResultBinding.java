/*
 * Binds the search result screen to a SearchResultViewModel, two LiveData result streams and two
 * click listeners. It also drives three included layout bindings and a view stub. Setters and
 * LiveData change callbacks set bits and request a rebind, and executeBindings later applies those
 * bits to the empty views, the clickable overlay and the menus. Invalidation, pending-binding
 * checks, the lifecycle owner and execution are each passed on to the sort menu, banner and filter
 * menu bindings. The constructor maps and assigns every view before invalidateAll, so the first
 * pass reads fully set fields and refreshes everything.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.search.R;
import com.brimeto.android.model.category.SearchResult;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.NestedCoordinatorLayout;
import com.brimeto.android.view.NestedScrollableHost;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.viewmodel.search.SearchResultViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

/**
 * Pending work is kept as bits in mDirtyFlags (see the flag mapping at the end). executeBindings() clears the
 * bits and refreshes only the views whose bits were set.
 */
@SuppressWarnings("unchecked")
public class SearchResultBinding extends FragmentSearchResultBinding  {
    /**
     * Shared by all instances. It is filled once in the static block and read by mapBindings in
     * the first constructor to expand include tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings find views that carry only an id, placing each in a fixed slot of the
     * bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    // views
    @Nullable
    public final IncludedLayoutBinding mIncludedBinding;
    /**
     * Slot 3 view. It receives the sort panel toggle listener, and its visibility follows
     * sortPanelOpenLive.
     */
    @NonNull
    public final View mClickableView;
    /**
     * Created lazily in executeBindings the first time a non-null view model is bound, then reused
     * on later passes.
     */
    public SearchResultBinding.ViewModelClickListener viewModelClickListener;
    
    /**
     * The constructor's invalidateAll() call overwrites this with 0x200 before any binding runs.
     */
    public long mDirtyFlags = -1L;
    static {
        // 33 matches the slot count passed to mapBindings, and the constructor reads slots 0 to
        // 32.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The LinearLayout in slot 2 contains two includes, whose bindings land in slots 9 (sort
        // menu) and 10 (banner).
        sIncludes.setIncludes(
            2,
            new String[] {"search_head_sort_menu","item_banner_2"},
            new int[] {9,10},
            new int[] {R.layout.search_head_sort_menu,R.layout.item_banner_2});
        // The NavigationView in slot 6 contains the filter menu include, whose binding lands in
        // slot 11.
        sIncludes.setIncludes(6, new String[]{"search_filter_menu"}, new int[]{11}, new int[]{R.layout.search_filter_menu});
        // Fills slot 7 and slots 12 to 32, which the constructor casts to their view types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multi_level_goods, 7);
        sViewsWithIds.put(R.id.nav_filter_bar, 12);
        sViewsWithIds.put(R.id.rv_nav_filter, 13);
        sViewsWithIds.put(R.id.cl_content, 14);
        sViewsWithIds.put(R.id.layout_app_bar, 15);
        sViewsWithIds.put(R.id.rv_relatives, 16);
        sViewsWithIds.put(R.id.rv_children, 17);
        sViewsWithIds.put(R.id.divider_children, 18);
        sViewsWithIds.put(R.id.refresh_layout, 19);
        sViewsWithIds.put(R.id.refresh_header_view, 20);
        sViewsWithIds.put(R.id.content_view, 21);
        sViewsWithIds.put(R.id.cl_chat, 22);
        sViewsWithIds.put(R.id.bg_chat, 23);
        sViewsWithIds.put(R.id.chat_tip_group, 24);
        sViewsWithIds.put(R.id.iv_chat_closed, 25);
        sViewsWithIds.put(R.id.tv_chat_tip, 26);
        sViewsWithIds.put(R.id.iv_chat, 27);
        sViewsWithIds.put(R.id.cl_return_top, 28);
        sViewsWithIds.put(R.id.iv_return_top, 29);
        sViewsWithIds.put(R.id.navigation_bar_container, 30);
        sViewsWithIds.put(R.id.b_feedback, 31);
        sViewsWithIds.put(R.id.vs_new_user_coupon, 32);
    }
    
    public SearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds every view and include binding into a 33-slot array before the field-assigning
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local slots, matching cases 0 to 5 in onFieldChange. Slot
        // 7 holds a plain view, so its binding is created here with MultiLevelGoodsBinding.bind,
        // or null when the slot is empty.
        super(bindingComponent, root, 6
            , (View) bindings[31]
            , (ItemBanner2Binding) bindings[10]
            , (View) bindings[23]
            , (Layer) bindings[24]
            , (ConstraintLayout) bindings[22]
            , (NestedCoordinatorLayout) bindings[14]
            , (ConstraintLayout) bindings[28]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[21]
            , (View) bindings[18]
            , (DrawerLayout) bindings[0]
            , (EmptyView) bindings[5]
            , (SearchFilterMenuBinding) bindings[11]
            , (ImageView) bindings[27]
            , (ImageView) bindings[25]
            , (ImageView) bindings[29]
            , (AppBarLayout) bindings[15]
            , (LinearLayout) bindings[2]
            , bindings[7] != null ? MultiLevelGoodsBinding.bind((View) bindings[7]) : null
            , (NestedScrollableHost) bindings[12]
            , (FrameLayout) bindings[30]
            , (NavigationView) bindings[6]
            , (RefreshHeaderView) bindings[20]
            , (RefreshLayout) bindings[19]
            , (EmptyView) bindings[4]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[16]
            , (SearchHeadSortMenuBinding) bindings[9]
            , (TextView) bindings[26]
            , new ViewStubProxy((ViewStub) bindings[32]));
        // Clears the tags that mapBindings used to locate these views.
        this.thirdConstraintLayout.setTag(null);
        this.drawerLayout.setTag(null);
        this.firstEmptyView.setTag(null);
        // Links each included binding to this one as its containing binding.
        this.setContainedBinding(sortMenuBinding);
        this.setContainedBinding(bannerBinding);
        this.setContainedBinding(filterMenuBinding);
        this.linearLayout.setTag(null);
        // Null when slot 8 was not mapped, so any use must check it.
        this.mIncludedBinding = bindings[8] != null ? IncludedLayoutBinding.bind((View) bindings[8]) : null;
        this.mClickableView = (View) bindings[3];
        this.mClickableView.setTag(null);
        this.navigationView.setTag(null);
        this.secondEmptyView.setTag(null);
        // Gives the stub proxy this binding as its owner, so an inflated stub's binding can be
        // executed in executeBindings().
        this.stubProxy.setContainingBinding(this);
        // Tags the root with this binding before the first invalidation.
        setRootTag(root);
        // Marks everything dirty and requests the first pass. This must come last, because
        // executeBindings reads the fields assigned above.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are replaced rather than OR-ed in. 0x200 is part of every mask
                // executeBindings tests (0x248, 0x240, 0x302, 0x2a0), so every branch runs.
                mDirtyFlags = 512L;
        }
        // Included bindings keep their own dirty state, so each needs its own invalidation.
        sortMenuBinding.invalidateAll();
        bannerBinding.invalidateAll();
        filterMenuBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked under the lock first; pending work in any
            // included binding also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sortMenuBinding.hasPendingBindings()) {
            return true;
        }
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        if (filterMenuBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observed object was registered under. For example,
        // setResultsLiveData registers slot 1, so a change to that LiveData arrives as case 1 and
        // sets 0x2. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerBinding((ItemBanner2Binding) object, fieldId);
            case 1 :
                return onChangeSearchResult((androidx.lifecycle.LiveData<Resource<SearchResult>>) object, fieldId);
            case 2 :
                return onChangeFilterMenuBinding((SearchFilterMenuBinding) object, fieldId);
            case 3 :
                return onChangeBooleanState((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeSortMenuBinding((SearchHeadSortMenuBinding) object, fieldId);
            case 5 :
                return onChangeCouponResult((androidx.lifecycle.LiveData<Resource<SearchResult>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBannerBinding(ItemBanner2Binding object, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit. A notification for a single field
        // returns false and leaves the bits alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchResult(androidx.lifecycle.LiveData<Resource<SearchResult>> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterMenuBinding(SearchFilterMenuBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBooleanState(androidx.lifecycle.LiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 3 is the sortPanelOpenLive registration made in executeBindings, so its
                    // updates land in mask 0x248 and refresh the overlay's visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortMenuBinding(SearchHeadSortMenuBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCouponResult(androidx.lifecycle.LiveData<Resource<SearchResult>> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x20 is in mask 0x2a0, so a new moreResultsLiveData value refreshes only the
                    // second empty view.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings observe their own data, so each also needs the new owner.
        super.setLifecycleOwner(lifecycleOwner);
        sortMenuBinding.setLifecycleOwner(lifecycleOwner);
        bannerBinding.setLifecycleOwner(lifecycleOwner);
        filterMenuBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so a caller can tell
        // that nothing was set.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SearchResultViewModel) variable);
        }
        else if (BR.resultsLiveData == variableId) {
            setResultsLiveData((androidx.lifecycle.LiveData<Resource<SearchResult>>) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((View.OnClickListener) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((View.OnClickListener) variable);
        }
        else if (BR.moreResultsLiveData == variableId) {
            setMoreResultsLiveData((androidx.lifecycle.LiveData<Resource<SearchResult>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setViewModel(@Nullable SearchResultViewModel ViewModel) {
        // The view model itself is not observed. Only its sortPanelOpenLive is, and that
        // registration is renewed in executeBindings because 0x40 is in mask 0x248.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setResultsLiveData(@Nullable androidx.lifecycle.LiveData<Resource<SearchResult>> ResultsLiveData) {
        // Moves the slot 1 observer to the new LiveData before the field is stored; null removes
        // the observer.
        updateLiveDataRegistration(1, ResultsLiveData);
        this.resultsLiveData = ResultsLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resultsLiveData);
        super.requestRebind();
    }
    @Override
    public void setMoreResultsLiveData(@Nullable androidx.lifecycle.LiveData<Resource<SearchResult>> MoreResultsLiveData) {
        // Same slot handling as setResultsLiveData, using slot 5 and bit 0x20.
        updateLiveDataRegistration(5, MoreResultsLiveData);
        this.moreResultsLiveData = MoreResultsLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.moreResultsLiveData);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable View.OnClickListener RefreshListener) {
        // The listener is a plain field with no observer. 0x100 is only in mask 0x302, so only the
        // first empty view is rebound.
        this.refreshListener = RefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    @Override
    public void setLoadMoreListener(@Nullable View.OnClickListener LoadMoreListener) {
        // 0x80 is only in mask 0x2a0, so only the second empty view is rebound.
        this.loadMoreListener = LoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<Resource<SearchResult>> resultsLiveData = this.resultsLiveData;
        View.OnClickListener refreshListener = this.refreshListener;
        View.OnClickListener loadMoreListener = this.loadMoreListener;
        androidx.lifecycle.LiveData<Resource<SearchResult>> secondResultsLiveData = this.moreResultsLiveData;
    
        Boolean viewModelSortPanelOpenLiveBoolean = null;
        androidx.lifecycle.LiveData<Boolean> viewModelSortPanelOpenLive = null;
        ViewModelClickListener viewModelOnBottomViewClickAndroidViewViewOnClickListener = null;
        Resource<SearchResult> resultsLiveDataF = null;
        Resource<SearchResult> secondResultsLiveDataF = null;
        // 0x248 combines the sort panel boolean (0x8), the view model (0x40) and invalidate all
        // (0x200). Example: after setViewModel alone, dirty is 0x40, so this branch and the 0x240
        // branches run, while the 0x302 and 0x2a0 branches skip and both empty views are left
        // untouched.
        if ((dirtyFlags & 0x248L) != 0) {
    
            if (viewModel != null) {
                // read viewModel.sortPanelOpenLive
                viewModelSortPanelOpenLive = viewModel.getSortPanelOpenLive();
            }
            // Called even when the LiveData is null, so an observer left on slot 3 by a previous
            // view model is removed.
            updateLiveDataRegistration(3, viewModelSortPanelOpenLive);
    
            if (viewModelSortPanelOpenLive != null) {
                // read viewModel.sortPanelOpenLive.getValue()
                viewModelSortPanelOpenLiveBoolean = viewModelSortPanelOpenLive.getValue();
            }
        }
        // Runs only in this branch's own case; a null view model leaves the listener variable
        // null.
        if ((dirtyFlags & 0x240L) != 0) {
    
                if (viewModel != null) {
                    // read viewModel::toggleSortPanel
                    viewModelOnBottomViewClickAndroidViewViewOnClickListener = (((viewModelClickListener == null) ? (viewModelClickListener = new ViewModelClickListener()) : viewModelClickListener).setValue(viewModel));
                }
        }
        // Read only when the results, the refresh listener or full invalidation changed. A null
        // LiveData yields a null Resource.
        if ((dirtyFlags & 0x302L) != 0) {
    
                    // read resultsLiveData.getValue()
                    resultsLiveDataF = (resultsLiveData != null) ? resultsLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
    
                    // read secondResultsLiveData.getValue()
                    secondResultsLiveDataF = (secondResultsLiveData != null) ? secondResultsLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x302L) != 0) {
    
            // The resource and the refresh listener go into the same call, which is why either bit
            // 0x2 or bit 0x100 triggers it.
            BindingAdapters.bindLoadingUi(this.firstEmptyView, resultsLiveDataF, refreshListener, null);
        }
        if ((dirtyFlags & 0x240L) != 0) {
    
            // The filter and sort menus receive the same view model, and their own bindings apply
            // it when they execute below.
            this.filterMenuBinding.setViewModel(viewModel);
            // When the view model is null, the variable is still null here, so this call removes
            // the click listener.
            this.mClickableView.setOnClickListener(viewModelOnBottomViewClickAndroidViewViewOnClickListener);
            this.sortMenuBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x248L) != 0) {
    
            // The Boolean is null when there is no view model, no LiveData or no value yet.
            BindingAdapters.bindVisibleGone(this.mClickableView, viewModelSortPanelOpenLiveBoolean);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
    
            // Mirrors the first empty view, pairing the coupon results with the load-more listener
            // under mask 0x2a0.
            BindingAdapters.bindLoadingUi(this.secondEmptyView, secondResultsLiveDataF, loadMoreListener, null);
        }
        // Included bindings, and the stub once it has been inflated, execute on every pass,
        // whatever this binding's own bits are.
        executeBindingsOn(sortMenuBinding);
        executeBindingsOn(bannerBinding);
        executeBindingsOn(filterMenuBinding);
        if(stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
            }
            // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        /**
         * The view model whose toggleSortPanel runs on each click.
         */
        public SearchResultViewModel value;
        public ViewModelClickListener setValue(SearchResultViewModel value) {
            this.value = value;
            // Returning null for a null view model means a click listener is installed only when
            // onClick has a view model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleSortPanel(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): searchResult
        flag 2 (0x4L): filterMenuBinding
        flag 3 (0x8L): sortPanelOpenLive.boolean
        flag 4 (0x10L): sortMenuBinding
        flag 5 (0x20L): couponResult
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): loadMoreListener
        flag 8 (0x100L): refreshListener
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
