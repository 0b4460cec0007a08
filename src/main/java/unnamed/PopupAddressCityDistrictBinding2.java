/*
 * mapBindings walks the inflated tree once. It puts the root at index 0 and each id in
 * sViewsWithIds at the index given there. The private constructor passes the text view and
 * recycler view on to AddressPopupBinding. With no variables, the dirty flag only tracks whether a
 * requested rebind has run: invalidateAll sets it to 1 and executeBindings clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;

/**
 * Binding of layout popup_address_city_district: its views by id, with no bound expressions.
 */
public class PopupAddressCityDistrictBinding2 extends AddressPopupBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The number is where mapBindings puts the view: text_view at 1 and recycler_view at 2,
        // matching the casts of bindings[1] and bindings[2]. Changing one side without the other
        // gives a ClassCastException or the wrong view.
        sViewsWithIds.put(R.id.text_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1 before anyone can read it.
     */
    private long mDirtyFlags = -1L;

    public PopupAddressCityDistrictBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PopupAddressCityDistrictBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so that looking up the binding of the root view finds
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags hold the binding's own lock, so hasPendingBindings sees
        // a value written whole.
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

}
