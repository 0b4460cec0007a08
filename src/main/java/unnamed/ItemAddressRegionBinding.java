/*
 * Holds the region name text and the selected-state icon of one region row, found by id when the
 * layout is inflated or bound. The layout declares no variables, so setVariable rejects every id
 * and executeBindings only clears the dirty flag. Callers set the text and icon directly through
 * the public fields. The static methods are the entry points: inflate builds a new view tree, and
 * bind wraps one already inflated from this layout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout item_address_region: its views by id, with no bound expressions.
 */
public class ItemAddressRegionBinding extends ViewDataBinding {
    /**
     * Both child views are found by layout id. Slot 0 is the root, found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.region_name, 1);
        sViewsWithIds.put(R.id.selected_icon, 2);
    }

    @NonNull
    public final TextView regionName;

    @NonNull
    public final ImageView selectedIcon;

    private long mDirtyFlags = -1L;

    public ItemAddressRegionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemAddressRegionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.regionName = (TextView) bindings[1];
        this.selectedIcon = (ImageView) bindings[2];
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

    @NonNull
    public static ItemAddressRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's layout_* attributes are not applied by a parent,
        // and the caller must add the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_address_region, root, attachToRoot, null);
    }

    public static ItemAddressRegionBinding bind(@NonNull View view) {
        // The view must be the root of this layout, and the returned binding is cast to this
        // class.
        return (ItemAddressRegionBinding) ViewDataBinding.bind(null, view, R.layout.item_address_region);
    }

}
