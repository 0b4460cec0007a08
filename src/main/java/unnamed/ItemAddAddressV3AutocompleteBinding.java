/*
 * Holds the two text views of an autocomplete item, found once by id, so callers can set the
 * primary and secondary text without searching the tree. No variables are declared, so the dirty
 * flag only records whether the library's pending pass, which changes nothing, has run.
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
 * Binding of layout item_add_address_v3_autocomplete: its views by id, with no bound expressions.
 */
public class ItemAddAddressV3AutocompleteBinding extends ViewDataBinding {
    /**
     * Slot 1 is the primary text and slot 2 the secondary text. The array from mapBindings
     * therefore has 3 slots, with slot 0 holding the view tagged as the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_primary_text, 1);
        sViewsWithIds.put(R.id.tv_secondary_text, 2);
    }

    @NonNull
    public final TextView tvPrimaryText;

    @NonNull
    public final TextView tvSecondaryText;

    private long mDirtyFlags = -1L;

    public ItemAddAddressV3AutocompleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemAddAddressV3AutocompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvPrimaryText = (TextView) bindings[1];
        this.tvSecondaryText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks a pass pending at creation, so hasPendingBindings stays true until executeBindings
        // clears the flag.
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

    /**
     * There are no variables, so every id is refused with false.
     */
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
    public static ItemAddAddressV3AutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes null as the component rather than DataBindingUtil.getDefaultComponent(), so a default
     * component set for the app is not given to this binding.
     */
    @NonNull
    public static ItemAddAddressV3AutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_address_v3_autocomplete, root, attachToRoot, null);
    }

    /**
     * Also passes null as the component, so bindings made here match those made by inflate.
     */
    public static ItemAddAddressV3AutocompleteBinding bind(@NonNull View view) {
        return (ItemAddAddressV3AutocompleteBinding) ViewDataBinding.bind(null, view, R.layout.item_add_address_v3_autocomplete);
    }

}
