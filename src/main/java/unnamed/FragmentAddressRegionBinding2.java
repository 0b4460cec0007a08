/*
 * Finds the region picker's views by id and hands them to FragmentAddressRegionBinding, wrapping
 * the section-header TextView in the nested SectionHeaderBinding. The outer binding keeps the
 * usual dirty cycle: -1 at construction, 1 after invalidateAll with a rebind requested, and 0 once
 * executeBindings runs. The nested binding has no such state and never requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.lib.view.EmptyView;
import com.fd.mod.address.R;

/**
 * Binding of layout fragment_address_region (the region picker's page): its views by id, with no bound
 * expressions; the sticky section header is its own small binding, SectionHeaderBinding.
 */
public class FragmentAddressRegionBinding2 extends FragmentAddressRegionBinding {
    /**
     * Slots 1 to 9 index the array that mapBindings returns, and the constructor below casts by
     * these numbers. Slot 9, the header, is the one view not passed directly.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.cl_search, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_clear, 6);
        sViewsWithIds.put(R.id.rv_region, 7);
        sViewsWithIds.put(R.id.rv_sidebar, 8);
        sViewsWithIds.put(R.id.tv_section_header, 9);
    }

    private long mDirtyFlags = -1L;

    public FragmentAddressRegionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root plus nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentAddressRegionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent's parameters: divider, search bar, empty view,
        // search input, back and clear icons, region list, sidebar list, then the header binding
        // built on slot 9.
        super(bindingComponent, root, 0, (View) bindings[1], (ConstraintLayout) bindings[2], (EmptyView) bindings[3],
                (EditText) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (RecyclerView) bindings[7],
                (RecyclerView) bindings[8], new SectionHeaderBinding(bindingComponent, (TextView) bindings[9]));
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /** The sticky section header over the region list: one TextView, nothing bound. */
    static class SectionHeaderBinding extends ContentViewModel {
        SectionHeaderBinding(Object bindingComponent, TextView header) {
            // The header TextView is passed both as the binding's root and as its one view.
            super(bindingComponent, header, 0, header);
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            // Always false, and invalidateAll does nothing, so this nested binding never schedules
            // or runs a rebind of its own.
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
        }
    }
}
