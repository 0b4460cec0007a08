/*
 * Gives typed access to the RecyclerView of the dialog_gifts_list layout and runs the data-binding
 * dirty-flag cycle with nothing to bind. The public constructor has mapBindings collect the views
 * into a two-slot array, with slot 0 the root and slot 1 the list, and the private constructor
 * reads them out. invalidateAll marks the binding dirty and requests a rebind, and executeBindings
 * later clears the flag, so hasPendingBindings is true only in between.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;

/**
 * Binding of layout dialog_gifts_list: its views by id, with no bound expressions.
 */
public class DialogGiftsListBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills, so the array size of 2 must be
     * larger than every slot listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_gifts, 1);
    }

    @NonNull
    public final RecyclerView rvGifts;

    /**
     * All bits are set, so the binding counts as pending from creation until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public DialogGiftsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogGiftsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvGifts = (RecyclerView) bindings[1];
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
        // There are no variables, so every variable id is refused with false.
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
    public static DialogGiftsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGiftsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes no binding component; with a parent and attachToRoot true, the new view is added
        // to that parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gifts_list, root, attachToRoot, null);
    }

    public static DialogGiftsListBinding bind(@NonNull View view) {
        return (DialogGiftsListBinding) ViewDataBinding.bind(null, view, R.layout.dialog_gifts_list);
    }

}
