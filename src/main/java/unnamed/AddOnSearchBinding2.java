/*
 * Binds an add-on search screen's views to an AddOnSearchViewModel2, a TextViewModel, two click
 * listeners and a bottom bar type, and refreshes only the parts whose inputs changed. Each setter
 * and each observed field change ORs a bit into mDirtyFlags. executeBindings takes and clears
 * those bits under the object lock, reads the LiveData and ObservableField values it needs, and
 * pushes them into views through BindingAdapters and TextBindings. Four included child bindings
 * (head sort menu, price range, sort param and filter menu) get the same view model, lifecycle
 * owner and invalidation, and run at the end of each pass. invalidateAll is called from the
 * constructor and sets the bit that every update block tests, so the first pass fills every view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.search.R;
import com.brimeto.android.model.category.SearchResult;
import com.brimeto.android.ui.addon.AddOnSearchViewModel2;
import com.brimeto.android.ui.addon.AddonBottomUiType;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import java.util.List;
import androidx.databinding.DataBindingComponent;

/**
 * Implements ClickCallbackListener.ClickHandler so that mCallback can route a click back into
 * onClick(int, View) together with its source id. Most view references it uses come from
 * BaseAddOnSearchBinding through the long super call in the second constructor.
 */
public class AddOnSearchBinding2 extends BaseAddOnSearchBinding implements ClickCallbackListener.ClickHandler {

    /**
     * Describes the included layouts. For each host view slot it gives the include tag names, the
     * slot in the bindings array where each child binding lands, and each child's layout resource.
     */
    @CanBeNull
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids that have no binding expression to their slot in the bindings array, so
     * mapBindings can find those views by id. Slots 41 to 55 are filled this way.
     */
    @CanBeNull
    public static final SparseIntArray sViewsWithIds;
    /**
     * Cached click listener that is reused across binding passes. executeBindings creates it the
     * first time it is needed and points it at the current view model on each view model change.
     */
    public ClickListener clickListener;
    /**
     * Pending-change bits, read and written only inside synchronized(this). Bits 0x1 to 0x800
     * match local field ids 0 to 11 (bit = 1 << id). Bits 0x1000 to 0x10000 match the five
     * variable setters, and 0x20000 asks for a full rebind.
     */
    public long mDirtyFlags = -1L;
    /**
     * Bound views that this class holds itself rather than through the base class. The second
     * constructor takes each one straight from the bindings array.
     */
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final View viewAction;
    @NonNull
    public final TextView textPrice;
    @NonNull
    public final ConstraintLayout layoutEmpty;
    @NonNull
    public final FrameLayout flKeysContainer;
    /**
     * Click handler with source id 1. It is passed to bindEmptyView for emptyView, and its clicks
     * reach onClick(int, View) below.
     */
    @CanBeNull
    public final View.OnClickListener mCallback;

    static {
        // 56 is the number of slots in the bindings array, so every slot index used in the tables
        // below must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(56);
        // The child binding included under slot 1 (linearLayout) is stored at slot 37.
        sIncludes.setIncludes(
            1,
            new String[] {"add_on_search_head_sort_menu"},
            new int[] {37},
            new int[] {R.layout.add_on_search_head_sort_menu}
        );

        // Two children share host slot 9 (flKeysContainer): the price range popup at slot 38 and
        // the sort param layout at slot 39. The three arrays line up by position.
        sIncludes.setIncludes(
            9,
            new String[] {"pop_add_on_price_range", "search_sort_param"},
            new int[] {38, 39},
            new int[] {R.layout.pop_add_on_price_range, R.layout.search_sort_param}
        );

        // The filter menu is included under slot 36, the NavigationView, and stored at slot 40.
        sIncludes.setIncludes(
            36,
            new String[] {"search_filter_menu"},
            new int[] {40},
            new int[] {R.layout.search_filter_menu}
        );
        // The id-only slots continue after the included slots 37 to 40, so no two entries share a
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 41);
        sViewsWithIds.put(R.id.cl_content, 42);
        sViewsWithIds.put(R.id.layout_app_bar, 43);
        sViewsWithIds.put(R.id.cl_search, 44);
        sViewsWithIds.put(R.id.fl_keys, 45);
        sViewsWithIds.put(R.id.iv_search, 46);
        sViewsWithIds.put(R.id.divider_keys, 47);
        sViewsWithIds.put(R.id.refresh_layout, 48);
        sViewsWithIds.put(R.id.refresh_header_view, 49);
        sViewsWithIds.put(R.id.content_view, 50);
        sViewsWithIds.put(R.id.iv_empty, 51);
        sViewsWithIds.put(R.id.tv_action, 52);
        sViewsWithIds.put(R.id.iv_return_top, 53);
        sViewsWithIds.put(R.id.barrier_bottom, 54);
        sViewsWithIds.put(R.id.flow, 55);
    }

    /**
     * Finds the tagged and id-listed views under root, and the included child bindings, in one
     * pass. The result is the 56-slot array that the other constructor unpacks by index.
     */
    public AddOnSearchBinding2(@CanBeNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds)
        );
    }

    /**
     * Unpacks the bindings array into typed fields. If a view moves to a different slot, both the
     * cast here and the static tables above must change to match.
     */
    public AddOnSearchBinding2(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // 12 is the number of observable local fields this binding can register, ids 0 to 11,
        // which match the cases in onFieldChange.
        super(
            bindingComponent,
            root,
            12,
            (Barrier) bindings[54],
            (ConstraintLayout) bindings[31],
            (CoordinatorLayout) bindings[42],
            (ConstraintLayout) bindings[11],
            (ConstraintLayout) bindings[20],
            (ConstraintLayout) bindings[17],
            (ConstraintLayout) bindings[13],
            (PopAddOnPriceRangeBinding) bindings[38],
            (ConstraintLayout) bindings[44],
            (ConstraintLayout) bindings[41],
            (RecyclerView) bindings[50],
            (View) bindings[8],
            (View) bindings[47],
            (DrawerLayout) bindings[0],
            (EmptyView) bindings[35],
            (SearchFilterMenuBinding) bindings[40],
            (ConstraintLayout) bindings[45],
            (Flow) bindings[55],
            (ImageView) bindings[21],
            (ImageView) bindings[22],
            (ImageView) bindings[23],
            (ImageView) bindings[24],
            (ImageView) bindings[25],
            (ImageView) bindings[26],
            (ImageView) bindings[27],
            (ImageView) bindings[28],
            (ImageView) bindings[29],
            (ImageView) bindings[30],
            (ImageView) bindings[6],
            (ImageView) bindings[51],
            (ImageView) bindings[53],
            (ImageView) bindings[46],
            (AppBarLayout) bindings[43],
            (NavigationView) bindings[36],
            (SeekBar) bindings[15],
            (RefreshHeaderView) bindings[49],
            (RefreshLayout) bindings[48],
            (EmptyView) bindings[12],
            (ImageView) bindings[2],
            (SearchSortParamBinding) bindings[39],
            (AddOnSearchFilterBinding) bindings[37],
            (TextView) bindings[32],
            (TextView) bindings[33],
            (TextView) bindings[18],
            (TextView) bindings[52],
            (TextView) bindings[34],
            (TextView) bindings[19],
            (TextView) bindings[14],
            (TextView) bindings[7],
            (TextView) bindings[5],
            (View) bindings[3]
        );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.bottomActionView.setTag(null);
        this.noResultView.setTag(null);
        this.chipsLayout.setTag(null);
        this.itemBottomBar.setTag(null);
        this.priceBottomBar.setTag(null);
        // Registers the included child binding as contained in this binding.
        setContainedBinding(this.priceRangeBinding);
        this.maskView.setTag(null);
        this.drawerLayout.setTag(null);
        this.emptyView.setTag(null);
        setContainedBinding(this.filterMenuBinding);
        this.chipView0.setTag(null);
        this.chipView1.setTag(null);
        this.chipView2.setTag(null);
        this.chipView3.setTag(null);
        this.chipView4.setTag(null);
        this.chipView5.setTag(null);
        this.chipView6.setTag(null);
        this.chipView7.setTag(null);
        this.chipView8.setTag(null);
        this.chipView9.setTag(null);
        this.imageAction.setTag(null);
        // Fields declared in this class are assigned here first, because they are still null until
        // these lines and their tags are cleared right after.
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.viewAction = (View) bindings[10];
        this.viewAction.setTag(null);
        this.textPrice = (TextView) bindings[16];
        this.textPrice.setTag(null);
        this.layoutEmpty = (ConstraintLayout) bindings[4];
        this.layoutEmpty.setTag(null);
        this.flKeysContainer = (FrameLayout) bindings[9];
        this.flKeysContainer.setTag(null);
        this.navigationView.setTag(null);
        this.seekBar.setTag(null);
        this.emptyStateView.setTag(null);
        this.headerImage.setTag(null);
        setContainedBinding(this.sortParamBinding);
        setContainedBinding(this.headSortMenuBinding);
        this.subtotalLabel.setTag(null);
        this.subtotalValue.setTag(null);
        this.promoTitleText.setTag(null);
        this.bottomActionText.setTag(null);
        this.promoDescText.setTag(null);
        this.promoHintText.setTag(null);
        this.searchHintText.setTag(null);
        this.keywordText.setTag(null);
        this.searchBarView.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback = new ClickCallbackListener(this, 1);
        // Must run last. It sets the full-rebind bit and schedules a pass, and every view and
        // child binding that executeBindings touches is assigned by this point.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only mDirtyFlags. The children are asked afterwards, in a fixed order,
        // and the first one with pending work ends the check with true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headSortMenuBinding.hasPendingBindings()) {
            return true;
        }
        if (priceRangeBinding.hasPendingBindings()) {
            return true;
        }
        if (sortParamBinding.hasPendingBindings()) {
            return true;
        }
        if (filterMenuBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Any partial bits are replaced by the single
            // full-rebind bit 0x20000, which every update block in executeBindings tests. The
            // children are invalidated too, and then one rebind is scheduled.
            mDirtyFlags = 0x20000L;
        }
        headSortMenuBinding.invalidateAll();
        priceRangeBinding.invalidateAll();
        sortParamBinding.invalidateAll();
        filterMenuBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @CanBeNull Object variable) {
        // Sends a BR id to the matching typed setter; each cast throws ClassCastException if the
        // object has the wrong type. For ids this layout does not declare it returns false, so
        // callers can tell the variable was ignored.
        boolean variableSet = true;
        if (BR.closeClickListener == variableId) {
            setCloseClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AddOnSearchViewModel2) variable);
        } else if (BR.bottomUiType == variableId) {
            setBottomUiType((AddonBottomUiType) variable);
        } else if (BR.bottomClickListener == variableId) {
            setBottomClickListener((View.OnClickListener) variable);
        } else if (BR.filterMenu == variableId) {
            setFilterMenu((TextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@CanBeNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down to the four children, so their LiveData observers follow the same
        // lifecycle as this binding's observers.
        super.setLifecycleOwner(lifecycleOwner);
        this.headSortMenuBinding.setLifecycleOwner(lifecycleOwner);
        this.priceRangeBinding.setLifecycleOwner(lifecycleOwner);
        this.sortParamBinding.setLifecycleOwner(lifecycleOwner);
        this.filterMenuBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setCloseClickListener(@CanBeNull View.OnClickListener CloseClickListener) {
        // Each setter stores its value, ORs its own bit, notifies observers of the BR id and
        // schedules a pass. Bit 0x1000 is tested only by the outer 0x23597 mask and the 0x23010
        // mask, so a new close listener rebinds just emptyStateView.
        this.closeClickListener = CloseClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.closeClickListener);
        super.requestRebind();
    }

    @Override
    public void setBottomUiType(@CanBeNull AddonBottomUiType BottomUiType) {
        // Bit 0x4000 is tested only by the 0x24000 mask, so a new type changes only the visibility
        // of the item and price bottom bars.
        this.bottomUiType = BottomUiType;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.bottomUiType);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@CanBeNull AddOnSearchViewModel2 ViewModel) {
        // Bit 0x2000 is part of every mask that depends on the view model (0x22000, 0x22001,
        // 0x22002, 0x22084, 0x22100, 0x22400, 0x23010). A new view model therefore re-reads every
        // LiveData and registers each one again under its field id, which replaces the old
        // observation.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFilterMenu(@CanBeNull TextViewModel FilterMenu) {
        // The value is stored in the searchViewModel field. Bit 0x10000 is tested only through the
        // 0x30020 mask, which drives the keyword text and the two visibility toggles that depend
        // on it.
        this.searchViewModel = FilterMenu;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.filterMenu);
        super.requestRebind();
    }

    @Override
    public void setBottomClickListener(@CanBeNull View.OnClickListener BottomClickListener) {
        // Bit 0x8000 feeds only the 0x28000 mask, which sets this listener on four views.
        this.bottomClickListener = BottomClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.bottomClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable changes, with the id it was registered under. Each
        // handler sets its bit only for BR._all, the id used for a whole-value change, and returns
        // true so a rebind is requested. Any other fieldId returns false and nothing is scheduled.
        // The cast for each id must match what executeBindings registers under it; for example, id
        // 0 is getSearchResults and id 7 is getSortPanelOpenLive.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchResult((LiveData<Resource<SearchResult>>) object, fieldId);
            case 1 :
                return onChangeTitleList((LiveData<List<String>>) object, fieldId);
            case 2 :
                return onChangeVisibility((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeSortMenu((SearchSortParamBinding) object, fieldId);
            case 4 :
                return onChangeItemList((LiveData<Resource<SearchResult>>) object, fieldId);
            case 5 :
                return onChangeKeyword((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeFilterMenu((SearchFilterMenuBinding) object, fieldId);
            case 7 :
                return onChangeRefreshing((LiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangePriceInfo((LiveData<CalcPriceAndPromotionInfo>) object, fieldId);
            case 9 :
                return onChangeHeadSortMenu((AddOnSearchFilterBinding) object, fieldId);
            case 10 :
                return onChangeLoadingFlag((LiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangePriceRange((PopAddOnPriceRangeBinding) object, fieldId);
            default :
                return false;
        }
    }

    /**
     * Bit 0x1 is part of 0x22001, so a new search result only re-reads that LiveData and rebinds
     * emptyView.
     */
    public final boolean onChangeSearchResult(LiveData<Resource<SearchResult>> viewModelSearchResultLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the chips block (0x22002): chip images, chip visibility and the gravity of
     * the promotion texts.
     */
    public final boolean onChangeTitleList(LiveData<List<String>> viewModelListTypes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 shares the 0x22084 mask with the sort panel flag. A change here recomputes enabled
     * and, when enabled is false, re-reads the filter-expanded value for the mask views.
     */
    public final boolean onChangeVisibility(LiveData<Boolean> viewModelFilterExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSortMenu(SearchSortParamBinding sortParamBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the 0x23010 mask, so only emptyStateView is rebound.
     */
    public final boolean onChangeItemList(LiveData<Resource<SearchResult>> viewModelAlternateResultLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 sits in 0x30020 together with the filter menu setter bit, so both paths re-read the
     * same title text.
     */
    public final boolean onChangeKeyword(ObservableField<String> searchViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFilterMenu(SearchFilterMenuBinding filterMenuBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 sits in the same 0x22084 mask as 0x4, so either change recomputes showMask.
     */
    public final boolean onChangeRefreshing(LiveData<Boolean> viewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 covers the whole price block (0x22100): the price texts, the seek bar progress and
     * the promotion texts.
     */
    public final boolean onChangePriceInfo(LiveData<CalcPriceAndPromotionInfo> viewModelResultSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeadSortMenu(AddOnSearchFilterBinding headSortMenuBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 feeds 0x22400, which controls only the visibility of noResultView.
     */
    public final boolean onChangeLoadingFlag(LiveData<Boolean> viewModelHasNoResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePriceRange(PopAddOnPriceRangeBinding priceRangeBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Fixed argument passed to every chip loadImage call below.
        Integer imageArg = 4;
        long dirtyFlags;
        // The dirty bits are copied and cleared under the lock. A change that arrives during the
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each variable is copied into a local once, so the whole pass sees one consistent set of
        // values even if a setter runs meanwhile.
        View.OnClickListener CloseClickListener = this.closeClickListener;
        AddOnSearchViewModel2 ViewModel = this.viewModel;
        AddonBottomUiType BottomUiType = this.bottomUiType;
        View.OnClickListener BottomClickListener = this.bottomClickListener;
        TextViewModel FilterMenu = this.searchViewModel;
        ClickListener viewModelClickListener;
        String chip7;
        String chip4;
        String chip1;
        String chip2;
        String chip8;
        boolean hasChips;
        boolean showChip6;
        boolean showChip3;
        boolean showChip7;
        boolean showChip4;
        boolean showChip1;
        boolean showChip2;
        boolean showChip0;
        boolean showChip8;
        boolean showChip5;
        boolean enabled;
        boolean hasBuiltTitle;
        int priceMissing;
        Boolean noResult;
        AnalyticsEvent2 searchClickEvent;
        AnalyticsEvent2 actionClickEvent;
        String chip6;
        String chip9;
        String chip0;
        String chip5;
        boolean showChip9;
        String chip3;
        String totalPrice;
        Resource<SearchResult> searchResult;
        Resource<SearchResult> alternateResult;
        int chipGravity;
        CharSequence builtTitle;
        String promoLabel;
        CharSequence builtDescription;
        String promoPrice;
        int progress;
        // 0x23597 is the union of every mask that needs the view model's LiveData or the close
        // listener. When none of those bits are set, the block is skipped and the else branch at
        // the end supplies defaults.
        if ((dirtyFlags & 0x23597L) != 0L) {
            // 0x22001 means a full rebind, a view model change or a search result change (field
            // 0). The LiveData is registered again under id 0 before its value is read, so a
            // replaced view model no longer feeds old results.
            if ((dirtyFlags & 0x22001L) != 0L) {
                LiveData<Resource<SearchResult>> viewModelSearchResultLive;
                if (ViewModel != null) {
                    viewModelSearchResultLive = ViewModel.getSearchResults();
                } else {
                    viewModelSearchResultLive = null;
                }
                updateLiveDataRegistration(0, viewModelSearchResultLive);
                if (viewModelSearchResultLive != null) {
                    searchResult = viewModelSearchResultLive.getValue();
                } else {
                    searchResult = null;
                }
            } else {
                searchResult = null;
            }
            // The analytics events and the reset listener are rebuilt only on a view model change
            // or a full rebind. After its first use, the cached ClickListener is pointed at the
            // new model rather than recreated.
            if ((dirtyFlags & 0x22000L) != 0L && ViewModel != null) {
                searchClickEvent = ViewModel.createSearchBarAction();
                ClickListener listener = this.clickListener;
                if (listener == null) {
                    listener = new ClickListener();
                    this.clickListener = listener;
                }
                viewModelClickListener = listener.withViewModel(ViewModel);
                actionClickEvent = ViewModel.createGoToCartAction();
            } else {
                viewModelClickListener = null;
                searchClickEvent = null;
                actionClickEvent = null;
            }
            long chipsFlags = dirtyFlags & 0x22002L;
            // Reads the chip strings by index. getFromList returns null for any index past the end
            // of the list, so a short list leaves the remaining chips null.
            if (chipsFlags != 0L) {
                LiveData<List<String>> viewModelListTypes;
                if (ViewModel != null) {
                    viewModelListTypes = ViewModel.getListTypes();
                } else {
                    viewModelListTypes = null;
                }
                updateLiveDataRegistration(1, viewModelListTypes);
                List<String> chips;
                if (viewModelListTypes != null) {
                    chips = viewModelListTypes.getValue();
                } else {
                    chips = null;
                }
                int size;
                if (chips != null) {
                    chip9 = ViewDataBinding.getFromList(chips, 9);
                    chip6 = ViewDataBinding.getFromList(chips, 6);
                    chip3 = ViewDataBinding.getFromList(chips, 3);
                    chip7 = ViewDataBinding.getFromList(chips, 7);
                    chip4 = ViewDataBinding.getFromList(chips, 4);
                    chip1 = ViewDataBinding.getFromList(chips, 1);
                    chip2 = ViewDataBinding.getFromList(chips, 2);
                    chip0 = ViewDataBinding.getFromList(chips, 0);
                    size = chips.size();
                    chip8 = ViewDataBinding.getFromList(chips, 8);
                    chip5 = ViewDataBinding.getFromList(chips, 5);
                } else {
                    chip6 = null;
                    chip9 = null;
                    chip3 = null;
                    chip5 = null;
                    chip0 = null;
                    chip1 = null;
                    chip7 = null;
                    chip4 = null;
                    chip2 = null;
                    size = 0;
                    chip8 = null;
                }
                // Worked case: the list [a, b] gives size 2, so hasChips is true and chipGravity
                // is START. showChipN is true only for a non-empty string, so chips 0 and 1 show
                // and chips 2 to 9 are passed false. A null or empty list gives hasChips false and
                // gravity CENTER.
                if (size > 0) {
                    hasChips = true;
                } else {
                    hasChips = false;
                }
                if (chipsFlags != 0L) {
                    dirtyFlags |= hasChips ? 8388608L : 4194304L;
                }
                int chip9Length = chip9 != null ? chip9.length() : 0;
                int chip6Length = chip6 != null ? chip6.length() : 0;
                int chip3Length = chip3 != null ? chip3.length() : 0;
                int chip7Length = chip7 != null ? chip7.length() : 0;
                int chip4Length = chip4 != null ? chip4.length() : 0;
                int chip1Length = chip1 != null ? chip1.length() : 0;
                int chip2Length = chip2 != null ? chip2.length() : 0;
                int chip0Length = chip0 != null ? chip0.length() : 0;
                int chip8Length = chip8 != null ? chip8.length() : 0;
                int chip5Length = chip5 != null ? chip5.length() : 0;
                chipGravity = hasChips ? Gravity.START : Gravity.CENTER;
                showChip9 = chip9Length > 0;
                showChip6 = chip6Length > 0;
                showChip3 = chip3Length > 0;
                showChip7 = chip7Length > 0;
                showChip4 = chip4Length > 0;
                showChip1 = chip1Length > 0;
                showChip2 = chip2Length > 0;
                showChip0 = chip0Length > 0;
                showChip8 = chip8Length > 0;
                showChip5 = chip5Length > 0;
            } else {
                hasChips = false;
                chip6 = null;
                chip9 = null;
                chip3 = null;
                chip5 = null;
                showChip9 = false;
                chip0 = null;
                chip1 = null;
                chip7 = null;
                chip4 = null;
                chip2 = null;
                showChip6 = false;
                chip8 = null;
                showChip3 = false;
                showChip7 = false;
                showChip4 = false;
                showChip1 = false;
                showChip2 = false;
                showChip0 = false;
                showChip8 = false;
                showChip5 = false;
                chipGravity = 0;
            }
            if ((dirtyFlags & 0x23010L) != 0L) {
                LiveData<Resource<SearchResult>> viewModelAlternateResultLive;
                if (ViewModel != null) {
                    viewModelAlternateResultLive = ViewModel.getResultState();
                } else {
                    viewModelAlternateResultLive = null;
                }
                updateLiveDataRegistration(4, viewModelAlternateResultLive);
                if (viewModelAlternateResultLive != null) {
                    alternateResult = viewModelAlternateResultLive.getValue();
                } else {
                    alternateResult = null;
                }
            } else {
                alternateResult = null;
            }
            // Reads the sort panel flag; safeUnbox turns a null value into false. When the flag is
            // false, bit 0x100000 is set in the local snapshot, and that bit later makes the pass
            // read the filter-expanded LiveData.
            long enabledFlags = dirtyFlags & 0x22084L;
            if (enabledFlags != 0L) {
                LiveData<Boolean> ViewModelEnabled;
                if (ViewModel != null) {
                    ViewModelEnabled = ViewModel.getSortPanelOpenLive();
                } else {
                    ViewModelEnabled = null;
                }
                updateLiveDataRegistration(7, ViewModelEnabled);
                enabled = ViewDataBinding.safeUnbox(ViewModelEnabled != null ? ViewModelEnabled.getValue() : null);
                if (enabledFlags != 0L) {
                    if (enabled) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                enabled = false;
            }
            // Reads the price info and then its promotion info; a null at any step leaves the
            // values derived from it null. A null total price sets priceMissing to 1, and a later
            // step then shows 0.00 instead.
            long priceInfoFlags = dirtyFlags & 0x22100L;
            if (priceInfoFlags != 0L) {
                LiveData<CalcPriceAndPromotionInfo> ViewModelPriceInfo;
                if (ViewModel != null) {
                    ViewModelPriceInfo = ViewModel.getPriceInfo();
                } else {
                    ViewModelPriceInfo = null;
                }
                updateLiveDataRegistration(8, ViewModelPriceInfo);
                CalcPriceAndPromotionInfo viewModelPriceInfo;
                if (ViewModelPriceInfo != null) {
                    viewModelPriceInfo = ViewModelPriceInfo.getValue();
                } else {
                    viewModelPriceInfo = null;
                }
                AddOnPromotionInfo viewModelPricePromoInfo;
                if (viewModelPriceInfo != null) {
                    totalPrice = viewModelPriceInfo.getTotalPriceWithCur();
                    viewModelPricePromoInfo = viewModelPriceInfo.getAddOnPromotionInfo();
                } else {
                    viewModelPricePromoInfo = null;
                    totalPrice = null;
                }
                if (totalPrice == null) {
                    priceMissing = 1;
                } else {
                    priceMissing = 0;
                }
                // buildTitle and buildDescription are called even when the promotion info is null,
                // and whatever they return is what the two promotion texts show.
                builtTitle = TextFormatUtils.buildTitle(viewModelPricePromoInfo);
                builtDescription = TextFormatUtils.buildDescription(viewModelPricePromoInfo);
                if (priceInfoFlags != 0L) {
                    dirtyFlags |= priceMissing != 0 ? 524288L : 262144L;
                }
                Double progressRate;
                if (viewModelPricePromoInfo != null) {
                    promoLabel = viewModelPricePromoInfo.getActivityName();
                    promoPrice = viewModelPricePromoInfo.getFreeShipThreshold();
                    progressRate = viewModelPricePromoInfo.getFreeShipProgressRate();
                } else {
                    progressRate = null;
                    promoLabel = null;
                    promoPrice = null;
                }
                int builtTitleLength = builtTitle != null ? builtTitle.length() : 0;
                // The result goes only to SeekBarBindingAdapter.setProgress in the price update
                // block.
                progress = TextFormatUtils.progressPercent(progressRate);
                // Worked case: a built title of length 0 or a null title makes hasBuiltTitle
                // false, so promoDescText is passed false for visibility.
                hasBuiltTitle = builtTitleLength > 0;
            } else {
                progress = 0;
                totalPrice = null;
                priceMissing = 0;
                builtTitle = null;
                promoLabel = null;
                builtDescription = null;
                promoPrice = null;
                hasBuiltTitle = false;
            }
            // noResult stays a boxed Boolean, which may be null, and is passed to setVisible
            // unchanged.
            if ((dirtyFlags & 0x22400L) != 0L) {
                LiveData<Boolean> ViewModelHasNoResult;
                if (ViewModel != null) {
                    ViewModelHasNoResult = ViewModel.getHasNoResult();
                } else {
                    ViewModelHasNoResult = null;
                }
                updateLiveDataRegistration(10, ViewModelHasNoResult);
                if (ViewModelHasNoResult != null) {
                    noResult = ViewModelHasNoResult.getValue();
                } else {
                    noResult = null;
                }
            } else {
                noResult = null;
            }
        } else {
            // Nothing relevant changed, so these defaults exist only to give every local a value.
            // Every block that reads them has a mask that lies inside 0x23597, so all of those
            // blocks are skipped too.
            noResult = null;
            searchClickEvent = null;
            actionClickEvent = null;
            hasChips = false;
            totalPrice = null;
            chip0 = null;
            searchResult = null;
            viewModelClickListener = null;
            chip6 = null;
            chip9 = null;
            chip3 = null;
            chip5 = null;
            showChip9 = false;
            chip1 = null;
            chip7 = null;
            chip4 = null;
            alternateResult = null;
            chip2 = null;
            showChip6 = false;
            chip8 = null;
            showChip3 = false;
            showChip7 = false;
            showChip4 = false;
            showChip1 = false;
            showChip2 = false;
            showChip0 = false;
            showChip8 = false;
            showChip5 = false;
            chipGravity = 0;
            priceMissing = 0;
            enabled = false;
            builtTitle = null;
            promoLabel = null;
            builtDescription = null;
            promoPrice = null;
            hasBuiltTitle = false;
            progress = 0;
        }
        // Compares by identity with the enum constants. A null type makes both flags false, so
        // both bottom bars are passed false.
        long bottomUiTypeFlags = dirtyFlags & 0x24000L;
        boolean viewModelBottomUiTypeITEM;
        boolean viewModelBottomUiTypePRICE;
        if (bottomUiTypeFlags != 0L) {
            viewModelBottomUiTypePRICE = BottomUiType == AddonBottomUiType.PRICE;
            viewModelBottomUiTypeITEM = BottomUiType == AddonBottomUiType.ITEM;
        } else {
            viewModelBottomUiTypeITEM = false;
            viewModelBottomUiTypePRICE = false;
        }
        long bottomClickFlags = dirtyFlags & 0x28000L;
        // 0x30020 means a full rebind, a filter menu change or a title text change (field 5). The
        // title is an ObservableField, so it is registered with updateRegistration rather than the
        // LiveData form.
        long titleTextFlags = dirtyFlags & 0x30020L;
        boolean titleEmpty;
        boolean hasTitle;
        String FilterMenuTitleText;
        if (titleTextFlags != 0L) {
            ObservableField<String> titleTextField;
            if (FilterMenu != null) {
                titleTextField = FilterMenu.getTitleText();
            } else {
                titleTextField = null;
            }
            updateRegistration(5, titleTextField);
            if (titleTextField != null) {
                FilterMenuTitleText = titleTextField.get();
            } else {
                FilterMenuTitleText = null;
            }
            if (FilterMenuTitleText != null) {
                titleEmpty = FilterMenuTitleText.isEmpty();
            } else {
                titleEmpty = false;
            }
            // Worked cases: null text gives titleEmpty false and hasTitle true. Empty text gives
            // titleEmpty true and hasTitle false. Any other text gives titleEmpty false and
            // hasTitle true.
            hasTitle = !titleEmpty;
        } else {
            FilterMenuTitleText = null;
            titleEmpty = false;
            hasTitle = false;
        }
        // Uses the same mask as the price block, so totalPrice has already been computed when this
        // runs. A missing total becomes 0.00; otherwise the value from getTotalPriceWithCur is
        // kept.
        long priceTextFlags = dirtyFlags & 0x22100L;
        if (priceTextFlags != 0L) {
            if (priceMissing != 0) {
                totalPrice = "0.00";
            }
        } else {
            totalPrice = null;
        }
        boolean viewModelFilterExpandedBoolean;
        // Bit 0x100000 is set above only when the sort panel flag is false. Only then is the
        // filter-expanded LiveData read and registered under id 2.
        if ((dirtyFlags & 0x100000L) != 0L) {
            LiveData<Boolean> ViewModelFilterExpanded;
            if (ViewModel != null) {
                ViewModelFilterExpanded = ViewModel.getFilterExpanded();
            } else {
                ViewModelFilterExpanded = null;
            }
            updateLiveDataRegistration(2, ViewModelFilterExpanded);
            viewModelFilterExpandedBoolean = ViewDataBinding.safeUnbox(ViewModelFilterExpanded != null ? ViewModelFilterExpanded.getValue() : null);
        } else {
            viewModelFilterExpandedBoolean = false;
        }
        long maskFlags = dirtyFlags & 0x22084L;
        boolean showMask;
        if (maskFlags != 0L) {
            // showMask is the sort panel flag OR the filter-expanded flag. When the panel flag is
            // true, the filter value is not read in this pass.
            showMask = enabled ? true : viewModelFilterExpandedBoolean;
        } else {
            showMask = false;
        }
        // Runs on a view model change or a full rebind. It installs the reset listener on three
        // views, passes the view model to the four children and binds the two analytics events. A
        // null ViewModel installs null listeners and null events.
        if ((dirtyFlags & 0x22000L) != 0L) {
            this.bottomActionView.setOnClickListener(viewModelClickListener);
            this.priceRangeBinding.setViewModel(ViewModel);
            this.maskView.setOnClickListener(viewModelClickListener);
            this.filterMenuBinding.setViewModel(ViewModel);
            this.viewAction.setOnClickListener(viewModelClickListener);
            this.sortParamBinding.setViewModel(ViewModel);
            this.headSortMenuBinding.setViewModel(ViewModel);
            BindingAdapters.bindClickDot(this.bottomActionText, actionClickEvent);
            BindingAdapters.bindClickDot(this.searchBarView, searchClickEvent);
        }
        if ((dirtyFlags & 0x22400L) != 0L) {
            BindingAdapters.setVisible(this.noResultView, noResult);
        }
        // For each chip view this sets its visibility and passes it the string at its index. The
        // gravity computed from hasChips is applied to the promotion title and description texts.
        if ((dirtyFlags & 0x22002L) != 0L) {
            BindingAdapters.setVisible(this.chipsLayout, hasChips);
            BindingAdapters.setVisible(this.chipView0, showChip0);
            BindingAdapters.loadImage(this.chipView0, chip0, null, null, null, null, null, null, imageArg, null, null, null, null, null);
            BindingAdapters.setVisible(this.chipView1, showChip1);
            BindingAdapters.loadImage(this.chipView1, chip1, null, null, null, null, null, null, imageArg, null, null, null, null, null);
            BindingAdapters.setVisible(this.chipView2, showChip2);
            BindingAdapters.loadImage(this.chipView2, chip2, null, null, null, null, null, null, imageArg, null, null, null, null, null);
            BindingAdapters.setVisible(this.chipView3, showChip3);
            BindingAdapters.loadImage(this.chipView3, chip3, null, null, null, null, null, null, imageArg, null, null, null, null, null);
            BindingAdapters.setVisible(this.chipView4, showChip4);
            BindingAdapters.loadImage(this.chipView4, chip4, null, null, null, null, null, null, imageArg, null, null, null, null, null);
            BindingAdapters.setVisible(this.chipView5, showChip5);
            BindingAdapters.loadImage(this.chipView5, chip5, null, null, null, null, null, null, imageArg, null, null, null, null, null);
            BindingAdapters.setVisible(this.chipView6, showChip6);
            BindingAdapters.loadImage(this.chipView6, chip6, null, null, null, null, null, null, imageArg, null, null, null, null, null);
            BindingAdapters.setVisible(this.chipView7, showChip7);
            BindingAdapters.loadImage(this.chipView7, chip7, null, null, null, null, null, null, imageArg, null, null, null, null, null);
            BindingAdapters.setVisible(this.chipView8, showChip8);
            BindingAdapters.loadImage(this.chipView8, chip8, null, null, null, null, null, null, imageArg, null, null, null, null, null);
            BindingAdapters.setVisible(this.chipView9, showChip9);
            BindingAdapters.loadImage(this.chipView9, chip9, null, null, null, null, null, null, imageArg, null, null, null, null, null);
            this.promoTitleText.setGravity(chipGravity);
            this.promoDescText.setGravity(chipGravity);
        }
        if (bottomUiTypeFlags != 0L) {
            BindingAdapters.setVisible(this.itemBottomBar, viewModelBottomUiTypeITEM);
            BindingAdapters.setVisible(this.priceBottomBar, viewModelBottomUiTypePRICE);
        }
        // maskView and viewAction always receive the same visibility value.
        if (maskFlags != 0L) {
            BindingAdapters.setVisible(this.maskView, showMask);
            BindingAdapters.setVisible(this.viewAction, showMask);
        }
        // emptyView is bound with the search result and mCallback. Clicks on mCallback call
        // refreshIfNeeded on the current view model.
        if ((dirtyFlags & 0x22001L) != 0L) {
            BindingAdapters.bindEmptyView(this.emptyView, searchResult, mCallback, null);
        }
        // The same bottom click listener is set on four views. bottomActionText and searchBarView
        // also get click-dot events in the view-model block above.
        if (bottomClickFlags != 0L) {
            this.imageAction.setOnClickListener(BottomClickListener);
            this.headerImage.setOnClickListener(BottomClickListener);
            this.bottomActionText.setOnClickListener(BottomClickListener);
            this.searchBarView.setOnClickListener(BottomClickListener);
        }
        // promoDescText shows builtTitle and promoHintText shows builtDescription. The visibility
        // of promoDescText follows hasBuiltTitle.
        if (priceTextFlags != 0L) {
            TextBindings.setText(this.textPrice, promoPrice);
            SeekBarBindingAdapter.setProgress(this.seekBar, progress);
            TextBindings.setText(this.subtotalValue, totalPrice);
            TextBindings.setText(this.promoTitleText, promoLabel);
            BindingAdapters.setVisible(this.promoDescText, hasBuiltTitle);
            TextBindings.setText(this.promoDescText, builtTitle);
            TextBindings.setText(this.promoHintText, builtDescription);
        }
        if (titleTextFlags != 0L) {
            BindingAdapters.setVisible(this.layoutEmpty, hasTitle);
            BindingAdapters.setVisible(this.searchHintText, titleEmpty);
            TextBindings.setText(this.keywordText, FilterMenuTitleText);
        }
        // Runs only on a full rebind, never for a specific change. The seek bar is passed false to
        // bindEnable, and the subtotal label gets the subtotal string resource followed by a
        // colon.
        if ((dirtyFlags & 0x20000L) != 0L) {
            BindingAdapters.bindEnable(this.seekBar, false);
            TextBindings.setText(this.subtotalLabel, this.subtotalLabel.getResources().getString(R.string.subtotal) + ":");
        }
        // The 0x23010 mask includes the close listener bit 0x1000, so a new close listener rebinds
        // emptyStateView with the current alternate result.
        if ((dirtyFlags & 0x23010L) != 0L) {
            BindingAdapters.bindEmptyView(this.emptyStateView, alternateResult, CloseClickListener, null);
        }
        // The children run after this binding's own updates, so they bind with the view model that
        // was passed to them through setViewModel in this pass.
        ViewDataBinding.executeBindingsOn(headSortMenuBinding);
        ViewDataBinding.executeBindingsOn(priceRangeBinding);
        ViewDataBinding.executeBindingsOn(sortParamBinding);
        ViewDataBinding.executeBindingsOn(filterMenuBinding);
    }

    /**
     * Target of mCallback, source id 1. It reads viewModel once into a local and ignores the click
     * if that value is null. sourceId and the view are not used.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        AddOnSearchViewModel2 ViewModel = this.viewModel;
        if (ViewModel != null) {
            ViewModel.refreshIfNeeded();
        }
    }

    // Listener Stub Implementations
    public static class ClickListener implements View.OnClickListener {
        /**
         * Set by withViewModel before the listener is handed to any view.
         */
        public AddOnSearchViewModel2 viewModel;

        /**
         * Points this shared instance at the given model and returns it. A null model returns
         * null, so views get no listener rather than one that would call through null.
         */
        public ClickListener withViewModel(AddOnSearchViewModel2 ViewModel) {
            this.viewModel = ViewModel;
            return ViewModel == null ? null : this;
        }

        /**
         * Passes the clicked view to resetPriceFilter. This listener is installed on
         * bottomActionView, maskView and viewAction.
         */
        @Override
        public void onClick(View arg0) {
            this.viewModel.resetPriceFilter(arg0);
        }
    }
}
