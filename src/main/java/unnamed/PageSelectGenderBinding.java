/*
 * Finds the gender page's four views by id and hands them to SelectGenderBinding, which holds
 * them. The layout has no variables or observed fields. Its dirty flag goes from -1 to 1 on
 * invalidateAll and to 0 once executeBindings runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout page_select_gender (the gender page): its close row and the two options found by id, with no bound expressions.
 */
public class PageSelectGenderBinding extends SelectGenderBinding {
    /**
     * Views for slots 1 to 4, in the order the super constructor takes them. Slot 0 is the root,
     * giving the 5 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.fd.mod.usersettings.R.id.close_button, 1);
        sViewsWithIds.put(com.fd.mod.usersettings.R.id.close_layout, 2);
        sViewsWithIds.put(com.fd.mod.usersettings.R.id.female_option, 3);
        sViewsWithIds.put(com.fd.mod.usersettings.R.id.male_option, 4);
    }

    private long mDirtyFlags = -1L;

    public PageSelectGenderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PageSelectGenderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the four casts must match SelectGenderBinding's parameters: close button,
        // close layout, female option, male option. Swapping two of them hands the wrong view to
        // the parent.
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4]);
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
}
