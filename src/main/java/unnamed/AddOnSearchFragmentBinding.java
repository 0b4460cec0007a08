/*
 * Maps the add-on search fragment's layout in one pass into fifteen slots. It keeps the drawer,
 * header, list and back views, and owns two included bindings, the sort bar and the filter panel.
 * Those children get the view model, lifecycle owner, invalidation and execution from this
 * binding, which binds no expressions of its own: its dirty flag only says that a pass is pending.
 * The click listener is not applied at execution time; setClickListener sets it on the four
 * buttons at once.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.ui.addon.AddOnSearchViewModel;
import com.brimeto.android.view.RefreshLayout;
import com.fd.mod.search.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of layout add_on_search_fragment (AddOnSearchFragment, the make-order add-on search): the
 * views the fragment reads, its sort bar (search_head_sort_menu), its filter panel (search_filter_menu) and its
 * three variables; the click
 * listener goes to the search box, the clear and back buttons and the back-to-cart button.
 */
public class AddOnSearchFragmentBinding extends ViewDataBinding {
    /** The sort bar is included in the page's content column (binding_14) and bound in slot 13. */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);

    /**
     * Id-to-slot map for mapBindings; slots 0, 7, 8, 13 and 14 are absent because they come from
     * layout tags or from the two includes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(14, new String[] {"search_head_sort_menu"}, new int[] {13},
                new int[] {R.layout.search_head_sort_menu});
        // The filter panel is included in the drawer's container (binding_7) and bound in slot 8.
        sIncludes.setIncludes(7, new String[] {"search_filter_menu"}, new int[] {8},
                new int[] {R.layout.search_filter_menu});
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.swipe, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.back, 6);
        // Slots 9 to 12 are read only in the constructor, into clickViews, and get no fields of
        // their own.
        sViewsWithIds.put(R.id.v_search_box, 9);
        sViewsWithIds.put(R.id.iv_close, 10);
        sViewsWithIds.put(R.id.result_iv_back, 11);
        sViewsWithIds.put(R.id.tv_back_cart, 12);
    }

    @NonNull
    public final DrawerLayout main;

    @NonNull
    public final AppBarLayout top;

    @NonNull
    public final View topbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final RefreshLayout swipe;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ImageView back;

    @NonNull
    public final FrameLayout filterContainer;

    @NonNull
    public final SearchFilterMenuBinding filter;

    @NonNull
    public final SearchSortBinding sortBar;

    /**
     * The four clickable views in slot order 9, 10, 11, 12, which are the search box, the close
     * icon, the result back icon and the back-to-cart text.
     */
    private final View[] clickViews;

    @Nullable
    private AddOnSearchViewModel mViewModel;

    @Nullable
    private TextViewModel mActivityViewModel;

    /**
     * The starting value -1 marks everything dirty until the constructor's invalidateAll sets it
     * to 1; guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public AddOnSearchFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen must match the size of sIncludes, since the slot indexes used below run from 0
        // to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AddOnSearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: no observable is registered, so onFieldChange never has work.
        super(bindingComponent, root, 0);
        this.main = (DrawerLayout) bindings[0];
        this.top = (AppBarLayout) bindings[1];
        this.topbar = (View) bindings[2];
        this.title = (TextView) bindings[3];
        this.swipe = (RefreshLayout) bindings[4];
        this.list = (RecyclerView) bindings[5];
        this.back = (ImageView) bindings[6];
        this.filterContainer = (FrameLayout) bindings[7];
        this.filter = (SearchFilterMenuBinding) bindings[8];
        // Registered before invalidateAll runs at the end, so the filter panel takes part in this
        // binding's first pass.
        setContainedBinding(this.filter);
        this.filterContainer.setTag(null);
        // Only the views are kept; a renumbered slot in sViewsWithIds must be renumbered here too,
        // or the wrong view gets the listener.
        this.clickViews = new View[] {(View) bindings[9], (View) bindings[10], (View) bindings[11], (View) bindings[12]};
        this.sortBar = (SearchSortBinding) bindings[13];
        setContainedBinding(this.sortBar);
        this.main.setTag(null);
        ((View) bindings[14]).setTag(null);
        setRootTag(root);
        // Marks this binding and both children dirty and requests the first rebind.
        invalidateAll();
    }

    public void setViewModel(@Nullable AddOnSearchViewModel viewModel) {
        // Stored, then handed straight to both includes; no dirty bit is set here, so any refresh
        // depends on the included bindings' setters.
        mViewModel = viewModel;
        sortBar.setViewModel(viewModel);
        filter.setViewModel(viewModel);
    }

    @Nullable
    public AddOnSearchViewModel getViewModel() {
        return mViewModel;
    }

    public void setActivityViewModel(@Nullable TextViewModel activityViewModel) {
        // Only stored; within this class, nothing reads it except the getter.
        mActivityViewModel = activityViewModel;
    }

    @Nullable
    public TextViewModel getActivityViewModel() {
        return mActivityViewModel;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Applied at once to each button rather than in executeBindings; passing null removes all
        // four listeners.
        for (View view : clickViews) {
            view.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children need the owner too, or LiveData in their layouts would not be observed.
        sortBar.setLifecycleOwner(lifecycleOwner);
        filter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        sortBar.invalidateAll();
        filter.invalidateAll();
        // Called after the children are invalidated, so the pass that follows finds them dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: the filter panel is not asked once the sort bar reports pending work.
        return sortBar.hasPendingBindings() || filter.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for these three ids, so a caller can tell that any other variable is
        // not part of this layout.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a value of another type is passed with this
            // id.
            setViewModel((AddOnSearchViewModel) variable);
        } else if (BR.activityViewModel == variableId) {
            setActivityViewModel((TextViewModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared without being read, because this binding has no expressions of
            // its own to apply.
            mDirtyFlags = 0L;
        }
        // The children run in a fixed order, sort bar first and filter panel second, each applying
        // its own pending bindings.
        executeBindingsOn(sortBar);
        executeBindingsOn(filter);
    }
}
