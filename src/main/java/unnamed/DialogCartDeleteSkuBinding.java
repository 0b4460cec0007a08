/*
 * Exposes the cart delete-SKU dialog's cancel and confirm TextViews and its close ImageView.
 * mapBindings fills four slots by the id map in sViewsWithIds. The constructor casts slots 1 to 3
 * into the fields, then clears the root's tag, stores the binding on the root and marks it dirty.
 * The static inflate and bind methods go through ViewDataBinding with this layout's id. After that
 * only a dirty flag changes, because nothing is bound by expression.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout dialog_cart_delete_sku: its views by id, with no bound expressions.
 */
public class DialogCartDeleteSkuBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers fix the reads below: btn_close maps to 3, so bindings[3] must be cast
        // to ImageView, while slots 1 and 2 hold TextViews.
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
    }

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView btnClose;

    private long mDirtyFlags = -1L;

    public DialogCartDeleteSkuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 for the root and one for each mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogCartDeleteSkuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is ViewDataBinding's count of observed fields; with none, onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0);
        this.btnCancel = (TextView) bindings[1];
        this.btnConfirm = (TextView) bindings[2];
        this.btnClose = (ImageView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind; until that runs,
        // hasPendingBindings returns true.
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
            // No view depends on an expression, so clearing the flag is the whole rebind.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static DialogCartDeleteSkuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCartDeleteSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cart_delete_sku, root, attachToRoot, null);
    }

    public static DialogCartDeleteSkuBinding bind(@NonNull View view) {
        // ViewDataBinding.bind builds the binding for this layout id over view, and the result is
        // cast to this class.
        return (DialogCartDeleteSkuBinding) ViewDataBinding.bind(null, view, R.layout.dialog_cart_delete_sku);
    }

}
