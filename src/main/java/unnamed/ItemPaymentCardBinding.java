/*
 * Exposes a payment card row's number text and check image through slots 1 and 2 of the array that
 * mapBindings fills from the id table. inflate and bind go through ViewDataBinding's
 * inflateInternal and bind with a null component and the item_payment_card layout id, so data
 * binding's layout mapping chooses the binding type that is then cast. Construction marks the
 * binding dirty once, and executeBindings only clears that flag.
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
 * Binding of layout item_payment_card: its views by id, with no bound expressions.
 */
public class ItemPaymentCardBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_card_number, 1);
        // Slot numbers must match the casts in the private constructor, because slot 0 is taken by
        // the root.
        sViewsWithIds.put(R.id.iv_check, 2);
    }

    @NonNull
    public final TextView tvCardNumber;

    @NonNull
    public final ImageView ivCheck;

    private long mDirtyFlags = -1L;

    public ItemPaymentCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemPaymentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvCardNumber = (TextView) bindings[1];
        this.ivCheck = (ImageView) bindings[2];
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
            // Returns true from construction until executeBindings runs, since only invalidateAll
            // sets the flag after that.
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
    public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The null component means the new binding receives no DataBindingComponent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_card, root, attachToRoot, null);
    }

    public static ItemPaymentCardBinding bind(@NonNull View view) {
        // The cast fails if data binding returns another binding class for item_payment_card.
        return (ItemPaymentCardBinding) ViewDataBinding.bind(null, view, R.layout.item_payment_card);
    }

}
