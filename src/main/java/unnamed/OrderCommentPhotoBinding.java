/*
 * Binds a layout with an add-photo button view, a plus icon and a cash-back text, and wires the
 * cash-back click listener variable onto the root ConstraintLayout. Setting the listener raises a
 * dirty bit and requests a rebind. executeBindings takes a snapshot of the flags under the lock,
 * clears them, and applies the listener if the full-invalidate bit or the listener bit is set. A
 * cash-back text variable is accepted as well.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;

public class OrderCommentPhotoBinding extends BaseOrderCommentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers in the bindings array; slot 0 holds the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.add_photo_button, 1);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.iv_add_photo_plus, 2);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.tv_get_cash_back, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OrderCommentPhotoBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 is the array length: the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public OrderCommentPhotoBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; executeBindings tests it together with the
                // listener bit 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the two ids handled here are taken; any other id returns false.
        if (BR.cashBackText == variableId) {
            setCashBackText((java.lang.String) variable);
        }
        else if (BR.onCashBackClickListener == variableId) {
            setOnCashBackClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCashBackClickListener(@Nullable android.view.View.OnClickListener listener) {
        this.mOnCashBackClickListener = listener;
        synchronized(this) {
            // The OR keeps other pending bits, and 0x2 alone is enough for executeBindings to
            // reapply the listener.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the property change before scheduling the rebind that applies it.
        notifyPropertyChanged(BR.onCashBackClickListener);
        super.requestRebind();
    }
    @Override
    public void setCashBackText(@Nullable java.lang.String text) {
        this.mCashBackText = text;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a setter running during the
            // rebind sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mOnCashBackClickListener;
        // 0x6 covers both bits. After invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so the
        // listener is applied, and a null listener clears the click handler. Flags of 0x1 alone
        // would skip it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(listener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
