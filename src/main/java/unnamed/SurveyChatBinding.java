/*
 * Concrete data binding built on BaseSurveyChatBinding. The static block maps three view ids to
 * slots 1 to 3 of a four-entry bindings array. mapBindings fills that array from the root view.
 * The second constructor then hands the slots to the base class and calls invalidateAll, so the
 * first check reports pending work.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;

public class SurveyChatBinding extends BaseSurveyChatBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * This starts at -1, so every bit is set and hasPendingBindings reports pending work until executeBindings clears the flags.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // No id is mapped to slot 0; the constructor reads that slot as a ConstraintLayout.
        sViewsWithIds.put(com.fd.mod.customservice.AppResources.Id.tv_title, 1);
        sViewsWithIds.put(com.fd.mod.customservice.AppResources.Id.iv_close, 2);
        sViewsWithIds.put(com.fd.mod.customservice.AppResources.Id.survey_chat_container, 3);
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
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is set here, which is still nonzero, so hasPendingBindings returns true
            // until executeBindings resets the flags.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // Accepts any id and any value without storing it, and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    // Nothing is bound in this layout, so only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public SurveyChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SurveyChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order: slot 2 becomes the ImageView, 3 the
        // FrameLayout, 0 the ConstraintLayout and 1 the TextView. A slot holding another view type
        // fails its cast with ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2], (FrameLayout) bindings[3]
                , (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
