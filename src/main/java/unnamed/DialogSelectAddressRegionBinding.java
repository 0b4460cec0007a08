/*
 * Fills in the views of the region picker dialog declared by SelectAddressRegionBinding: a static
 * id-to-slot map lets mapBindings collect sixteen views from the inflated root in one pass. The
 * private constructor hands them to the superclass in slot order. The dirty flag only records that
 * a rebind is due; executeBindings clears it without touching views, because the layout has no
 * bound expressions, variables or observed fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brimeto.android.R;

/**
 * Binding of layout dialog_select_address_region: its views by id, with no bound expressions.
 */
public class DialogSelectAddressRegionBinding extends SelectAddressRegionBinding {
    /**
     * Slot numbers must match the cast and argument order in the private constructor:
     * cancel_button goes to slot 1 and is passed first as a TextView, and district_indicator goes
     * to slot 16 and is passed last.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cancel_button, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.content_panel, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.country_tab, 5);
        sViewsWithIds.put(R.id.country_text, 6);
        sViewsWithIds.put(R.id.country_indicator, 7);
        sViewsWithIds.put(R.id.state_tab, 8);
        sViewsWithIds.put(R.id.state_text, 9);
        sViewsWithIds.put(R.id.state_indicator, 10);
        sViewsWithIds.put(R.id.city_tab, 11);
        sViewsWithIds.put(R.id.city_text, 12);
        sViewsWithIds.put(R.id.city_indicator, 13);
        sViewsWithIds.put(R.id.district_tab, 14);
        sViewsWithIds.put(R.id.district_text, 15);
        sViewsWithIds.put(R.id.district_indicator, 16);
    }

    private long mDirtyFlags = -1L;

    public DialogSelectAddressRegionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the sixteen mapped ids plus slot 0, which the map does not cover.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private DialogSelectAddressRegionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view type in the layout; a mismatch throws ClassCastException
        // while the binding is built.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[3], (ViewPager2) bindings[4], (ConstraintLayout) bindings[5], (TextView) bindings[6], (View) bindings[7], (ConstraintLayout) bindings[8], (TextView) bindings[9], (View) bindings[10], (ConstraintLayout) bindings[11], (TextView) bindings[12], (View) bindings[13], (ConstraintLayout) bindings[14], (TextView) bindings[15], (View) bindings[16]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1 so hasPendingBindings reports true until the requested rebind
            // runs executeBindings.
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
