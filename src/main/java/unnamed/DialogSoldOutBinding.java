/*
 * Gives the sold-out dialog typed access to its title, subtitle, close icon, item list and two
 * action buttons. mapBindings collects them from a six-entry id map, and the private constructor
 * assigns them. Inflate and bind go through ViewDataBinding with the dialog_sold_out layout and a
 * null component. No variables or observed fields exist; the only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;

/**
 * Binding of layout dialog_sold_out: its views by id, with no bound expressions: the sold-out dialog of the cart check and checkout.
 */
public class DialogSoldOutBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers 1 to 6 are the indices read in the private constructor: tv_title is
        // bindings[1] and btn_remove is bindings[6].
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_sub_title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.rv_items, 4);
        sViewsWithIds.put(R.id.btn_change_address, 5);
        sViewsWithIds.put(R.id.btn_remove, 6);
    }

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final TextView btnChangeAddress;

    @NonNull
    public final TextView btnRemove;

    private long mDirtyFlags = -1L;

    public DialogSoldOutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 7: six mapped views plus slot 0, which is outside the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogSoldOutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (TextView) bindings[1];
        this.tvSubTitle = (TextView) bindings[2];
        this.ivClose = (ImageView) bindings[3];
        this.rvItems = (RecyclerView) bindings[4];
        this.btnChangeAddress = (TextView) bindings[5];
        this.btnRemove = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves a rebind pending right after construction; hasPendingBindings returns true until
        // executeBindings runs.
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

    @NonNull
    public static DialogSoldOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, so the caller must add getRoot() to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSoldOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sold_out, root, attachToRoot, null);
    }

    public static DialogSoldOutBinding bind(@NonNull View view) {
        // Reads a view already inflated from dialog_sold_out; the cast holds only if the mapper
        // maps that layout to this class.
        return (DialogSoldOutBinding) ViewDataBinding.bind(null, view, R.layout.dialog_sold_out);
    }

}
