/*
 * Binds the pickup point location dialog's title, confirm text and close icon, which mapBindings
 * finds in the root through a three-entry id map. inflate always inflates detached and binds
 * before optionally attaching. bind first asks DataBindingUtil for a binding already stored on the
 * view, so repeated bind calls on one root return the same object. The dirty flag only tracks that
 * a rebind is pending, since no variables are bound.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.trade.R;

/**
 * Binding of layout dialog_select_pickup_point_location: its views by id.
 */
public class DialogSelectPickupPointLocationBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final ImageView ivClose;

    private long mDirtyFlags = -1L;

    public DialogSelectPickupPointLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the three mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogSelectPickupPointLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (TextView) bindings[1];
        this.tvConfirm = (TextView) bindings[2];
        this.ivClose = (ImageView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the fresh binding as pending, so hasPendingBindings is true until the first
        // executeBindings.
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
    public static DialogSelectPickupPointLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false keeps the return value as the new layout's root; with true, LayoutInflater
        // would return the parent instead and the binding would be built on the wrong view.
        View view = inflater.inflate(R.layout.dialog_select_pickup_point_location, root, false);
        DialogSelectPickupPointLocationBinding binding = bind(view);
        // If attachToRoot is true but root is null, the view stays detached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static DialogSelectPickupPointLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static DialogSelectPickupPointLocationBinding bind(@NonNull View view) {
        // getBinding finds the binding that setRootTag stored during construction; a view never
        // bound gives null, and a new binding is then built with the default component.
        DialogSelectPickupPointLocationBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new DialogSelectPickupPointLocationBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
