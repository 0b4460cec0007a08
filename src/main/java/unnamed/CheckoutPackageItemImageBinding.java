/*
 * Data binding for checkout_package_item_image that keeps two child views, an ImageView and a
 * TextView, in final fields. It holds no variables, so a rebind only clears the dirty flag, and
 * bind reuses a binding already stored on the view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.trade.R;

/**
 * Binding of layout checkout_package_item_image: its views by id.
 */
public class CheckoutPackageItemImageBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 of the bindings array, which the constructor casts to ImageView; change these
        // indices and those casts together.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.gift_badge, 2);
    }

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView giftBadge;

    private long mDirtyFlags = -1L;

    public CheckoutPackageItemImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 for the root, 1 and 2 for the two ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CheckoutPackageItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (ImageView) bindings[1];
        this.giftBadge = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Registers the binding on the root, which lets bind find it again instead of mapping the
        // views a second time.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind; with no variables, executeBindings then
        // only resets the flags.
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
            // True from construction until executeBindings has run, because the flags start at -1
            // and invalidateAll sets them to 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is refused.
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
    public static CheckoutPackageItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.checkout_package_item_image, root, false);
        CheckoutPackageItemImageBinding binding = bind(view);
        // A null root is never attached, even when attachToRoot is true.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static CheckoutPackageItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static CheckoutPackageItemImageBinding bind(@NonNull View view) {
        CheckoutPackageItemImageBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new CheckoutPackageItemImageBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
