/*
 * Binds the address guide layout into its base class with no expressions, tracking a single dirty
 * flag. The public constructor has mapBindings walk the root into a six-slot array and place each
 * id'd view by the table below. The private constructor casts slots 1 to 5 and passes them to the
 * superclass. invalidateAll sets the flag and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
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
import androidx.viewpager2.widget.ViewPager2;
import com.fd.mod.address.view.AddressGuideStepView;

import com.brimeto.android.R;

/**
 * Binding of layout activity_address_guide: its views by id, with no bound expressions.
 */
public class ActivityAddressGuideBinding extends AddressGuideBinding {
    /**
     * Id-to-slot table: step_view goes to bindings[1] and so on up to tv_country in bindings[5],
     * while slot 0 holds the tagged view the constructor untags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.step_view, 1);
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.tv_country, 5);
    }

    /**
     * Starts as -1, all bits set, so the binding counts as pending until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddressGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityAddressGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the table: if a TextView landed in slot 2, the cast to ViewPager2
        // would throw ClassCastException.
        super(bindingComponent, root, 0, (AddressGuideStepView) bindings[1], (ViewPager2) bindings[2], (ViewPager2) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first, empty binding pass.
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

}
