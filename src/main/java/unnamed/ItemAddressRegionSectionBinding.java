/*
 * Gives access to the title text of a region section row, looked up by id in a layout with no
 * bound expressions. Setting a variable is always refused and a binding pass only resets the dirty
 * flag, so callers write the title through sectionTitle themselves. Use inflate for a new view
 * tree, or bind for a view already inflated from item_address_region_section.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout item_address_region_section: its views by id, with no bound expressions.
 */
public class ItemAddressRegionSectionBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.section_title, 1);
    }

    @NonNull
    public final TextView sectionTitle;

    private long mDirtyFlags = -1L;

    public ItemAddressRegionSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root, matched by its tag, and the section title, matched by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemAddressRegionSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.sectionTitle = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings stays true until the first (empty) pass
        // runs.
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
        // Returning false for every id tells the caller that the layout declares no variables.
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

    @NonNull
    public static ItemAddressRegionSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressRegionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null component means no DataBindingComponent is supplied to this binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_address_region_section, root, attachToRoot, null);
    }

    public static ItemAddressRegionSectionBinding bind(@NonNull View view) {
        return (ItemAddressRegionSectionBinding) ViewDataBinding.bind(null, view, R.layout.item_address_region_section);
    }

}
