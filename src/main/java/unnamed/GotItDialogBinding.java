/*
 * Data binding for the dialog layout holding tv_title, tv_msg and tv_got_it; it binds no
 * variables. The constructor maps the root and the three text views through mapBindings, then
 * invalidateAll marks the binding dirty, and executeBindings only clears that flag. setVariable
 * accepts any index and ignores the value, and onFieldChange reports no change.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.R;

public class GotItDialogBinding extends GotItDialogBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    /**
     * The value -1 sets every bit, so hasPendingBindings returns true before the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // These ids map to slots 1 to 3 of the bindings array; slot 0 holds the root, which is why
        // the array size below is 4.
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_msg, 2);
        viewsWithIds.put(R.id.tv_got_it, 3);
    }

    @Override
    public boolean setVariable(final int index, final @Nullable Object value) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int index) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public GotItDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public GotItDialogBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // bindings[3], [2] and [1] are tv_got_it, tv_msg and tv_title, passed in the order of the
        // base constructor's parameters.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );

        // 主View
        rootLayout.setTag(null);

        // root设置rootView
        setRootTag(root);
        invalidateAll();
    }
}
