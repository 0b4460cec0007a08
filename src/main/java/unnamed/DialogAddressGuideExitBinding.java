/*
 * Wraps the address-guide exit dialog by handing its five TextViews to AddressGuideExitBinding.
 * The constructor has mapBindings walk the view tree once into a six-slot array: slot 0 is the
 * root and slots 1 to 5 hold the views whose ids sViewsWithIds lists. The binding takes no
 * variables and observes no fields, so its only state is a dirty flag. invalidateAll sets that
 * flag and asks for a rebind, executeBindings clears it, and hasPendingBindings reports it.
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
 * Binding of layout dialog_address_guide_exit: its views by id, with no bound expressions.
 */
public class DialogAddressGuideExitBinding extends AddressGuideExitBinding {
    /**
     * Maps each view id to its slot in the bindings array; for example, R.id.title_text goes to
     * slot 1. It is filled once, when the class loads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.help_text, 2);
        sViewsWithIds.put(R.id.desc_text, 3);
        sViewsWithIds.put(R.id.exit_button, 4);
        sViewsWithIds.put(R.id.stay_button, 5);
    }

    /**
     * The value -1 has every bit set and already counts as pending; the constructor's
     * invalidateAll then replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public DialogAddressGuideExitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogAddressGuideExitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 go to the superclass in the order sViewsWithIds numbers them, each cast to
        // TextView.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found again from the view; the root's own
        // tag was cleared just before.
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
            // No view depends on an expression, so a rebind does nothing but clear the flag.
            mDirtyFlags = 0L;
        }
    }

}
