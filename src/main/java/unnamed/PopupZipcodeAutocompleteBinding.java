/*
 * A binding with no ids to map: mapBindings gets an array of size 1, which holds only the root. It
 * is built directly, or through inflate and bind, which leave it to ViewDataBinding to produce the
 * binding for popup_zipcode_autocomplete. As in the other generated bindings, invalidateAll marks
 * it dirty and asks for a rebind. executeBindings only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout popup_zipcode_autocomplete: its views by id, with no bound expressions.
 */
public class PopupZipcodeAutocompleteBinding extends ViewDataBinding {
    /**
     * Left empty because the layout has no view ids to bind. Only the root at index 0 is mapped.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public PopupZipcodeAutocompleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the array size: the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private PopupZipcodeAutocompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The binding is dirty as soon as it is built. The first executeBindings clears the flag.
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
            // True from each invalidateAll until executeBindings next runs.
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
    public static PopupZipcodeAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the root to its view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupZipcodeAutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The null last argument means no DataBindingComponent is used for this binding's
        // adapters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_zipcode_autocomplete, root, attachToRoot, null);
    }

    public static PopupZipcodeAutocompleteBinding bind(@NonNull View view) {
        // The view passed must be the root of a popup_zipcode_autocomplete layout, since the
        // binding is looked up by that layout id.
        return (PopupZipcodeAutocompleteBinding) ViewDataBinding.bind(null, view, R.layout.popup_zipcode_autocomplete);
    }

}
