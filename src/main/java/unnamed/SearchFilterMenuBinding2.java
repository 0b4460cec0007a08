/*
 * Binds a FoldCatMenu view model to a filter menu layout: it observes ten LiveData values from the
 * model, redraws only the views tied to the values that changed, and forwards clicks back to the
 * model. The constructors locate the views in 28 binding slots through mapBindings, keep the ones
 * that have no base-class field, and start with a full rebind. Each change notification or
 * setViewModel call ORs a bit into mDirtyFlags. executeBindings takes and clears those bits,
 * re-reads the affected LiveData, derives extra local bits for the search-count and error states,
 * then updates views and runs the included service-cell binding. onClick receives the four
 * callback ids 1 to 4 and calls the current view model if one is set.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.drabebex.android.base.netclient.repository.Status;
import com.brimeto.android.model.category.FetchSearchCount;
import com.brimeto.android.model.category.FilterCatProp;
import com.brimeto.android.model.category.FilterProp;
import com.brimeto.lib.view.EmptyView;

public class SearchFilterMenuBinding2 extends SearchFilterMenuBinding implements ClickCallbackListener.ClickHandler {

    /**
     * The include map and the id map are built once in the static block and shared by every
     * instance; both feed mapBindings in the two-argument constructor.
     */
    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the invalidateAll call in the constructor replaces it with 0x800 before
     * any binding pass runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created on the first pass that has a non-null view model and reused after that; setValue
     * only swaps its target.
     */
    public OnClickListenerImpl mViewModelOnItemClickAndroidViewViewOnClickListener;
    /**
     * Views with no base-class field, kept under their binding slot numbers; each one is cast from
     * the bindings array in the constructor.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final EmptyView mboundView10;
    /**
     * Binding of the included layout; it gets the same view model, lifecycle owner and
     * invalidation as this binding.
     */
    @Nullable2
    public final SearchFilterMenuServiceCellBinding mboundView19;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final ImageView mboundView14;
    @NonNull
    public final EmptyView mboundView15;
    @NonNull
    public final ConstraintLayout mboundView16;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final ImageView mboundView6;
    /**
     * Click callbacks built in the constructor: mCallback11 goes to llLoading, mCallback12 to
     * mboundView12, mCallback13 to the loading UI of mboundView15, and mCallback14 to ivClose.
     */
    @Nullable2
    public final View.OnClickListener mCallback14;
    @Nullable2
    public final View.OnClickListener mCallback13;
    @Nullable2
    public final View.OnClickListener mCallback12;
    @Nullable2
    public final View.OnClickListener mCallback11;

    static {
        // 28 is the total slot count, the same number passed to mapBindings, so slots run from 0
        // to 27.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // Slot 19 must match bindings[19] in the constructor, which is cast to SearchFilterMenuServiceCellBinding
        // and kept as mboundView19.
        sIncludes.setIncludes(1,
                new String[] {"search_filter_menu_service_cell"},
                new int[] {19},
                new int[] {com.fd.mod.search.R.layout.search_filter_menu_service_cell});
        sViewsWithIds = new SparseIntArray();
        // Slots 20 to 27 are filled by looking up these ids; the constructor passes bindings[20]
        // through bindings[27] to the base class as its views.
        sViewsWithIds.put(com.fd.mod.search.R.id.nsv, 20);
        sViewsWithIds.put(com.fd.mod.search.R.id.gl_s, 21);
        sViewsWithIds.put(com.fd.mod.search.R.id.gl_e, 22);
        sViewsWithIds.put(com.fd.mod.search.R.id.ll_bottom_btn, 23);
        sViewsWithIds.put(com.fd.mod.search.R.id.ll_apply, 24);
        sViewsWithIds.put(com.fd.mod.search.R.id.tv_apply, 25);
        sViewsWithIds.put(com.fd.mod.search.R.id.rv_all_prop, 26);
        sViewsWithIds.put(com.fd.mod.search.R.id.tv_confirm, 27);
    }

    public SearchFilterMenuBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed fields and matches slots 0 to 9 in onFieldChange; the casts
        // must follow the order of the base-class constructor's parameters.
        super(bindingComponent, root, 10
                , (Guideline) bindings[22]
                , (Guideline) bindings[21]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[24]
                , (ConstraintLayout) bindings[23]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[9]
                , (NestedScrollView) bindings[20]
                , (RecyclerView) bindings[26]
                , (TextView) bindings[8]
                , (TextView) bindings[25]
                , (TextView) bindings[2]
                , (TextView) bindings[27]
                , (TextView) bindings[11]
                , (TextView) bindings[18]
                , (TextView) bindings[7]
        );
        // Clears the binding tag each view carried so mapBindings could find it, here and for each
        // bound view below.
        ivClose.setTag(null);
        llError.setTag(null);
        llLoading.setTag(null);
        llEmpty.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView10 = (EmptyView) bindings[10];
        mboundView10.setTag(null);
        mboundView19 = (SearchFilterMenuServiceCellBinding) bindings[19];
        // Registers the included binding as a child of this one.
        setContainedBinding(mboundView19);
        mboundView12 = (TextView) bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (TextView) bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (ImageView) bindings[14];
        mboundView14.setTag(null);
        mboundView15 = (EmptyView) bindings[15];
        mboundView15.setTag(null);
        mboundView16 = (ConstraintLayout) bindings[16];
        mboundView16.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (ImageView) bindings[6];
        mboundView6.setTag(null);
        tvEmpty.setTag(null);
        tvError.setTag(null);
        tvReset.setTag(null);
        tvPropName.setTag(null);
        emptyErrorView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Ids 1 to 4 are the sourceId values that onClick switches on; changing an id means
        // changing its case there.
        mCallback14 = new ClickCallbackListener(this, 4);
        mCallback13 = new ClickCallbackListener(this, 3);
        mCallback11 = new ClickCallbackListener(this, 1);
        mCallback12 = new ClickCallbackListener(this, 2);
        // Runs last because it touches mboundView19 and schedules the first pass, which attaches
        // the listeners and fills every view.
        invalidateAll();
    }

    public SearchFilterMenuBinding2(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 28-slot array that the main
        // constructor casts from.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    // Dirty bits 0x1..0x200 track the observed values, 0x400 the view model and 0x800 a full rebind.
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so that every block in this pass uses the same view model, even if
        // setViewModel runs meanwhile.
        FoldCatMenu viewModel = mViewModel;
        Boolean errorVisible;
        String searchCountDesc;
        int countText;
        Boolean loadingVisible;
        Boolean expanded;
        boolean notLoading;
        androidx.lifecycle.LiveData<Boolean> emptyLive;
        FetchSearchCount searchCount;
        Resource filterCatPropResource;
        Resource filterCatPropFlowResource;
        OnClickListenerImpl itemClickListener;
        boolean errorShown;
        boolean searchCountSuccess;
        Boolean emptyVisible;
        boolean searchCountLoading;
        String filterPropName;
        Boolean selected;

        // 0xfff covers every bit stored in mDirtyFlags; if none is set, all values take the
        // defaults below and no view update further down runs, because each update mask lies
        // inside 0xfff.
        if ((0xfffL & dirtyFlags) != 0L) {
            // 0xc00 is the view-model bit plus the full-rebind bit; the listener is needed only
            // when one of them changed, and it stays null without a view model.
            if ((dirtyFlags & 0xc00L) != 0L && viewModel != null) {
                OnClickListenerImpl listener = this.mViewModelOnItemClickAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new OnClickListenerImpl();
                    this.mViewModelOnItemClickAndroidViewViewOnClickListener = listener;
                }
                itemClickListener = listener.setValue(viewModel);
            } else {
                itemClickListener = null;
            }
            // Each block below tests 0xc00 plus its slot's bit, for example 0xc01 = 0x800 | 0x400
            // | 0x1, so a LiveData is re-read and re-registered when its value, the view model or
            // the whole layout changed.
            if ((dirtyFlags & 0xc01L) != 0L) {
                androidx.lifecycle.LiveData filterPropLive;
                if (viewModel != null) {
                    filterPropLive = viewModel.getFilterPropFlow();
                } else {
                    filterPropLive = null;
                }
                // The slot number here, the case in onFieldChange and the dirty bit must agree: slot 0, case
                // 0, bit 0x1, up to slot 9 and bit 0x200.
                updateLiveDataRegistration(0, filterPropLive);
                FilterProp filterProp;
                if (filterPropLive != null) {
                    filterProp = (FilterProp) filterPropLive.getValue();
                } else {
                    filterProp = null;
                }
                // A null LiveData value leaves the name null, and that null is what tvPropName
                // receives.
                if (filterProp != null) {
                    filterPropName = filterProp.getName();
                } else {
                    filterPropName = null;
                }
            } else {
                filterPropName = null;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                androidx.lifecycle.LiveData<Resource<FilterCatProp>> filterCatPropLive;
                if (viewModel != null) {
                    filterCatPropLive = viewModel.getFilterCatPropLive();
                } else {
                    filterCatPropLive = null;
                }
                updateLiveDataRegistration(1, filterCatPropLive);
                if (filterCatPropLive != null) {
                    filterCatPropResource = filterCatPropLive.getValue();
                } else {
                    filterCatPropResource = null;
                }
            } else {
                filterCatPropResource = null;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                androidx.lifecycle.LiveData<Integer> countLive;
                if (viewModel != null) {
                    countLive = viewModel.getCountLive();
                } else {
                    countLive = null;
                }
                updateLiveDataRegistration(2, countLive);
                // safeUnbox turns a null Integer into 0, so with no view model or no value the
                // count is 0.
                countText = androidx.databinding.ViewDataBinding.safeUnbox(countLive != null ? countLive.getValue() : null);
            } else {
                countText = 0;
            }
            long searchCountFlags = dirtyFlags & 0xc08L;
            if (searchCountFlags != 0L) {
                androidx.lifecycle.LiveData<Resource<FetchSearchCount>> searchCountLive;
                if (viewModel != null) {
                    searchCountLive = viewModel.getSearchCountLive();
                } else {
                    searchCountLive = null;
                }
                updateLiveDataRegistration(3, searchCountLive);
                Resource searchCountResource;
                if (searchCountLive != null) {
                    searchCountResource = searchCountLive.getValue();
                } else {
                    searchCountResource = null;
                }
                Status searchCountStatus;
                // A null resource counts as not successful, with no payload and a null status.
                if (searchCountResource != null) {
                    searchCount = (FetchSearchCount) searchCountResource.getPayload();
                    searchCountStatus = searchCountResource.status;
                    searchCountSuccess = searchCountResource.isSuccess();
                } else {
                    searchCountSuccess = false;
                    searchCount = null;
                    searchCountStatus = null;
                }
                // Bits 0x1000 (not successful) and 0x2000 (successful) exist only in this local
                // copy; they are never written back to mDirtyFlags and let later steps test the
                // outcome by bit.
                if (searchCountFlags != 0L) {
                    if (searchCountSuccess) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if (searchCount != null) {
                    searchCountDesc = searchCount.getDesc();
                } else {
                    searchCountDesc = null;
                }
                Status loading = Status.LOADING;
                // A null status is not LOADING, so a missing resource counts as not loading and
                // gets 0x8000; 0x4000 marks LOADING.
                notLoading = searchCountStatus != loading;
                searchCountLoading = searchCountStatus == loading;
                if ((dirtyFlags & 0xc08L) != 0L) {
                    if (notLoading) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                // Defaults for when the search-count bits are clear; the search-count views are
                // left untouched in that case anyway.
                searchCountDesc = null;
                searchCountSuccess = false;
                searchCount = null;
                searchCountLoading = false;
                notLoading = false;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                if (viewModel != null) {
                    emptyLive = viewModel.getEmptyLive();
                } else {
                    emptyLive = null;
                }
                updateLiveDataRegistration(4, emptyLive);
                if (emptyLive != null) {
                    emptyVisible = emptyLive.getValue();
                } else {
                    emptyVisible = null;
                }
            } else {
                emptyLive = null;
                emptyVisible = null;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                androidx.lifecycle.LiveData filterCatPropFlow;
                if (viewModel != null) {
                    filterCatPropFlow = viewModel.getFilterCatPropFlow();
                } else {
                    filterCatPropFlow = null;
                }
                updateLiveDataRegistration(5, filterCatPropFlow);
                if (filterCatPropFlow != null) {
                    filterCatPropFlowResource = (Resource) filterCatPropFlow.getValue();
                } else {
                    filterCatPropFlowResource = null;
                }
            } else {
                filterCatPropFlowResource = null;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                androidx.lifecycle.LiveData<Boolean> loadingLive;
                if (viewModel != null) {
                    loadingLive = viewModel.getLoadingLive();
                } else {
                    loadingLive = null;
                }
                updateLiveDataRegistration(6, loadingLive);
                if (loadingLive != null) {
                    loadingVisible = loadingLive.getValue();
                } else {
                    loadingVisible = null;
                }
            } else {
                loadingVisible = null;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                androidx.lifecycle.LiveData expandedFlow;
                if (viewModel != null) {
                    expandedFlow = viewModel.getExpandedFlow();
                } else {
                    expandedFlow = null;
                }
                updateLiveDataRegistration(7, expandedFlow);
                if (expandedFlow != null) {
                    expanded = (Boolean) expandedFlow.getValue();
                } else {
                    expanded = null;
                }
            } else {
                expanded = null;
            }
            // 0xd00 is 0xc00 plus bit 0x100 for slot 8; the value read here drives the selected
            // state of mboundView6, not a visibility.
            if ((dirtyFlags & 0xd00L) != 0L) {
                androidx.lifecycle.LiveData visibleFlow;
                if (viewModel != null) {
                    visibleFlow = viewModel.getVisibleFlow();
                } else {
                    visibleFlow = null;
                }
                updateLiveDataRegistration(8, visibleFlow);
                if (visibleFlow != null) {
                    selected = (Boolean) visibleFlow.getValue();
                } else {
                    selected = null;
                }
            } else {
                selected = null;
            }
            // 0xe10 adds bit 0x10 from the empty LiveData to slot 9's 0x200, so this step reruns
            // when either value changes, since the combined error-and-empty view depends on both.
            long errorFlags = dirtyFlags & 0xe10L;
            if (errorFlags != 0L) {
                androidx.lifecycle.LiveData<Boolean> errorLive;
                if (viewModel != null) {
                    errorLive = viewModel.getErrorLive();
                } else {
                    errorLive = null;
                }
                updateLiveDataRegistration(9, errorLive);
                if (errorLive != null) {
                    errorVisible = errorLive.getValue();
                } else {
                    errorVisible = null;
                }
                // A null error value unboxes to false; bit 0x20000 then means the error is shown
                // and 0x10000 that it is not, again only in the local copy.
                errorShown = androidx.databinding.ViewDataBinding.safeUnbox(errorVisible);
                if (errorFlags != 0L) {
                    if (errorShown) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                errorVisible = null;
                errorShown = false;
            }
        } else {
            // Nothing stored was dirty: every value takes its default, and no view changes except
            // through the included binding at the end.
            errorVisible = null;
            loadingVisible = null;
            expanded = null;
            errorShown = false;
            selected = null;
            countText = 0;
            itemClickListener = null;
            searchCountDesc = null;
            filterCatPropFlowResource = null;
            filterPropName = null;
            filterCatPropResource = null;
            searchCountSuccess = false;
            searchCount = null;
            searchCountLoading = false;
            emptyLive = null;
            notLoading = false;
            emptyVisible = null;
        }
        // Needs the not-loading bit 0x8000 and a payload; a null resource has no payload, so the
        // count text stays hidden.
        boolean showSearchCount = (dirtyFlags & 0x8000L) != 0L && searchCount != null;
        boolean errorAndEmpty;
        // The empty value is read again, re-registering slot 4, only when the error is shown, so
        // errorAndEmpty is true only when both are true: error true and empty true shows
        // emptyErrorView, error true and empty false hides it.
        if ((dirtyFlags & 0x20000L) != 0L) {
            androidx.lifecycle.LiveData<Boolean> emptyLiveForError = viewModel != null ? viewModel.getEmptyLive() : emptyLive;
            updateLiveDataRegistration(4, emptyLiveForError);
            if (emptyLiveForError != null) {
                emptyVisible = emptyLiveForError.getValue();
            }
            errorAndEmpty = androidx.databinding.ViewDataBinding.safeUnbox(emptyVisible);
        } else {
            errorAndEmpty = false;
        }
        // A missing payload counts as 0, but 0x2000 is also required: a successful result with
        // count 0 makes noResults true and disables mboundView12, count 3 leaves it enabled, and a
        // failed or null result never disables it.
        boolean noResults = (dirtyFlags & 0x2000L) != 0L && (searchCount != null ? searchCount.getCount() : 0) == 0;
        long searchCountFlags = dirtyFlags & 0xc08L;
        boolean confirmEnabled;
        if (searchCountFlags != 0L) {
            if (!searchCountSuccess) {
                noResults = false;
            }
            if (!notLoading) {
                showSearchCount = false;
            }
            confirmEnabled = !noResults;
        } else {
            // These defaults are never applied, since the search-count views update only under the
            // same mask.
            confirmEnabled = false;
            showSearchCount = false;
        }
        long errorFlags = dirtyFlags & 0xe10L;
        // Forces the combined view hidden whenever the error step did not run or the error is not
        // shown.
        if (errorFlags == 0L || !errorShown) {
            errorAndEmpty = false;
        }

        // Listeners and dot tags do not depend on data, so they are set only on a full rebind,
        // which is the first pass or a pass after invalidateAll.
        if ((dirtyFlags & 0x800L) != 0L) {
            // ivClose, llLoading and mboundView12 reach onClick cases 4, 1 and 2, which call
            // collapseMenu, toggleFoldCatMenu and refresh.
            this.ivClose.setOnClickListener(mCallback14);
            this.llLoading.setOnClickListener(mCallback11);
            this.mboundView12.setOnClickListener(mCallback12);
            BindingAdapters.bindDotTags(this.mboundView12, "filter_confirm_click", "", null);
            BindingAdapters.bindDotTags(this.tvReset, "filter_reset_click", "", null);
        }
        // 0xe00 leaves out the empty bit 0x10, so these two views follow only the error value.
        if ((dirtyFlags & 0xe00L) != 0L) {
            BindingAdapters.bindVisibleGone(this.llError, errorVisible);
            BindingAdapters.bindVisibleGone(this.tvError, errorVisible);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            BindingAdapters.bindVisibleGone(this.llLoading, loadingVisible);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            BindingAdapters.bindVisibleGone(this.llEmpty, emptyVisible);
            BindingAdapters.bindVisibleGone(this.tvEmpty, emptyVisible);
        }
        // mboundView10 gets the slot 1 resource with no click callback, unlike mboundView15 below.
        if ((dirtyFlags & 0xc02L) != 0L) {
            BindingAdapters.bindLoadingUi(this.mboundView10, filterCatPropResource, null, null);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            // The included layout gets the same view model; its own views update when
            // executeBindingsOn runs at the end of this pass.
            this.mboundView19.setViewModel(viewModel);
            // tvReset gets the cached listener, which forwards to onItemClick, or null when there
            // is no view model.
            this.tvReset.setOnClickListener(itemClickListener);
        }
        // One search-count result drives four view properties: the enabled state of mboundView12,
        // the text and visibility of mboundView13, and mboundView14, which is shown only while the
        // status is LOADING.
        if (searchCountFlags != 0L) {
            this.mboundView12.setEnabled(confirmEnabled);
            BindingAdapters.bindVisibleGone(this.mboundView13, showSearchCount);
            TextBindingAdapter.setText(this.mboundView13, searchCountDesc);
            BindingAdapters.bindVisibleGone(this.mboundView14, searchCountLoading);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            // mCallback13 is handed to the loading UI of mboundView15, so whatever that adapter
            // wires to it ends up in onClick case 3, which calls resetSelection.
            BindingAdapters.bindLoadingUi(this.mboundView15, filterCatPropFlowResource, mCallback13, null);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            BindingAdapters.bindVisibleGone(this.mboundView16, expanded);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            this.mboundView5.setText(countText);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            BindingAdapters.bindSelected(this.mboundView6, selected);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            TextBindingAdapter.setText(this.tvPropName, filterPropName);
        }
        if (errorFlags != 0L) {
            BindingAdapters.bindVisibleGone(this.emptyErrorView, errorAndEmpty);
        }
        // Runs the included binding's pending work in this same pass, after its view model was set
        // above.
        executeBindingsOn(this.mboundView19);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: 0x800 lies inside every mask in
                // executeBindings, so the full rebind covers any field bits that were pending.
                mDirtyFlags = 0x800L;
        }
        // The included layout is invalidated too, so it redraws everything as well.
        mboundView19.invalidateAll();
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock; the included binding is asked
            // outside it, and its pending work also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        // Only BR.viewModel is accepted and any other id returns false; a non-null value that is
        // not a FoldCatMenu fails the cast with ClassCastException.
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((FoldCatMenu) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable2 FoldCatMenu ViewModel) {
        // The field is written before the 0x400 bit, so the pass that bit triggers reads the new
        // model; every block then fetches its LiveData from that model and re-registers each slot.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that viewModel changed; requestRebind then schedules the
        // pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable2 LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its own LiveData.
        mboundView19.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId)
    {
        // Slot to source: 0 getFilterPropFlow, 1 getFilterCatPropLive, 2 getCountLive, 3
        // getSearchCountLive, 4 getEmptyLive, 5 getFilterCatPropFlow, 6 getLoadingLive, 7
        // getExpandedFlow, 8 getVisibleFlow, 9 getErrorLive; each cast must fit what
        // executeBindings registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onFilterPropChanged(( androidx.lifecycle.MutableLiveData<FilterProp> ) localFieldObj, fieldId);
            case 1 :
                return onFilterCatChanged(( androidx.lifecycle.LiveData<Resource<FilterCatProp>> ) localFieldObj, fieldId);
            case 2 :
                return onCountChanged(( androidx.lifecycle.LiveData<Integer> ) localFieldObj, fieldId);
            case 3 :
                return onFetchResultChanged(( androidx.lifecycle.LiveData<Resource<FetchSearchCount>> ) localFieldObj, fieldId);
            case 4 :
                return onHintFlagChanged(( androidx.lifecycle.LiveData<Boolean> ) localFieldObj, fieldId);
            case 5 :
                return onCatPropListChanged(( androidx.lifecycle.MutableLiveData<Resource<FilterCatProp>> ) localFieldObj, fieldId);
            case 6 :
                return onClearFlagChanged(( androidx.lifecycle.LiveData<Boolean> ) localFieldObj, fieldId);
            case 7 :
                return onSelectionChanged(( androidx.lifecycle.MutableLiveData<Boolean> ) localFieldObj, fieldId);
            case 8 :
                return onVisibilityFlagChanged(( androidx.lifecycle.MutableLiveData<Boolean> ) localFieldObj, fieldId);
            case 9 :
                return onEmptyFlagChanged(( androidx.lifecycle.LiveData<Boolean> ) localFieldObj, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
    /**
     * Each handler below sets bit 1 << slot, only for a whole-value change (BR.all). For
     * example, slot 4 sets 0x10 and slot 9 sets 0x200.
     */
    public final boolean onFilterPropChanged(androidx.lifecycle.MutableLiveData<FilterProp> ViewModelFilterProp, int fieldId) {
        // Slot 0; the change re-reads the name shown in tvPropName. Any other fieldId is ignored
        // and returns false, here and in each handler below.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFilterCatChanged(androidx.lifecycle.LiveData<Resource<FilterCatProp>> ViewModelFilterCatProp, int fieldId) {
        // Slot 1; the change redraws the loading UI of mboundView10.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(androidx.lifecycle.LiveData<Integer> ViewModelCount, int fieldId) {
        // Slot 2; the change re-reads the count set on mboundView5.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFetchResultChanged(androidx.lifecycle.LiveData<Resource<FetchSearchCount>> ViewModelFetchResult, int fieldId) {
        // Slot 3; the change reruns the search-count step that drives mboundView12, mboundView13
        // and mboundView14.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHintFlagChanged(androidx.lifecycle.LiveData<Boolean> ViewModelHintFlag, int fieldId) {
        // Slot 4 holds the empty LiveData; the change updates llEmpty and tvEmpty and, through
        // mask 0xe10, also reruns the error step.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCatPropListChanged(androidx.lifecycle.MutableLiveData<Resource<FilterCatProp>> ViewModelCatPropList, int fieldId) {
        // Slot 5; the change redraws the loading UI of mboundView15.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onClearFlagChanged(androidx.lifecycle.LiveData<Boolean> ViewModelClearFlag, int fieldId) {
        // Slot 6 holds the loading LiveData; the change updates the visibility of llLoading.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectionChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelSelection, int fieldId) {
        // Slot 7 holds the expanded LiveData; the change updates the visibility of mboundView16.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVisibilityFlagChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelVisibilityFlag, int fieldId) {
        // Slot 8 holds the visible LiveData; the change updates the selected state of mboundView6.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmptyFlagChanged(androidx.lifecycle.LiveData<Boolean> ViewModelEmptyFlag, int fieldId) {
        // Slot 9 holds the error LiveData; the change updates llError, tvError and the combined
        // error-and-empty view.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each ClickCallbackListener in the constructor; an id outside
        // 1 to 4 does nothing.
        switch(sourceId) {
            case 1: {
                // Each case reads mViewModel once and ignores the click when no view model is set.
                FoldCatMenu viewModel = mViewModel;
                if (viewModel != null) {
                    // Case 1 comes from llLoading and passes the root view's context along with
                    // true.
                    viewModel.toggleFoldCatMenu(getRoot().getContext(), true);
                }
                break;
            }
            case 2: {
                FoldCatMenu viewModel = mViewModel;
                if (viewModel != null) {
                    // Case 2 comes from mboundView12.
                    viewModel.refresh();
                }
                break;
            }
            case 3: {
                FoldCatMenu viewModel = mViewModel;
                if (viewModel != null) {
                    // Case 3 comes from mCallback13, which was given to the loading UI of
                    // mboundView15.
                    viewModel.resetSelection();
                }
                break;
            }
            case 4: {
                FoldCatMenu viewModel = mViewModel;
                if (viewModel != null) {
                    // Case 4 comes from ivClose.
                    viewModel.collapseMenu();
                }
                break;
            }
        }
    }
    /**
     * Reusable listener bound to tvReset that forwards clicks to the current view model's
     * onItemClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public FoldCatMenu value;
        public OnClickListenerImpl setValue(FoldCatMenu value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener instead of one with no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on; the listener is attached only after setValue has set a
            // non-null value in executeBindings.
            this.value.onItemClick(arg0);
        }
    }
}
