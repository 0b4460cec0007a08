/*
 * Concrete data binding for a user-settings screen layout that extends
 * ActivityRecentlyViewedBinding. A static table maps four view ids to binding slots 1 to 4, and
 * slot 0 holds the root ConstraintLayout. The class binds no variables: a single dirty bit is set
 * on construction and cleared by executeBindings, and no views are updated.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserSettingsItemBinding extends ActivityRecentlyViewedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each index here must match the slot read from bindings in the second constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fd.mod.usersettings.UserSettingsRes.id.tv_title, 1);
        sViewsWithIds.put(com.fd.mod.usersettings.UserSettingsRes.id.iv_back, 2);
        sViewsWithIds.put(com.fd.mod.usersettings.UserSettingsRes.id.tv_edit, 3);
        sViewsWithIds.put(com.fd.mod.usersettings.UserSettingsRes.id.fl_container, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public UserSettingsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root layout plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public UserSettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the order the superclass constructor expects; each cast must
        // match the view type in the layout, or construction throws.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so that a later bind on that view can find it.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is the only flag used, and any nonzero value counts as pending in
            // hasPendingBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id without storing anything, because the layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the pending bit; no view is changed.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
