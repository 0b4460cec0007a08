/*
 * Binds a list item whose root is a single ConstraintLayout and wires only the click listener into
 * a view. Position and badge count are stored on superclass fields without setting a dirty bit, so
 * they never cause a rebind. setClickListener and invalidateAll set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later copies the flags, resets them to zero
 * and applies the listener only when the listener bit or the full-refresh bit is set.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ItemDetailBindingImpl extends ViewMoreItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout container;

    public ItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array. With no includes and no id map, only the view in
        // slot 0 is collected, and the other constructor casts it to the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local observable fields, which matches onFieldChange handling none.
        super(bindingComponent, root, 0
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit, so the first
        // executeBindings applies the click listener.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit. It is assigned rather than ORed, and it is part of
            // executeBindings' 0xa mask, so the listener is reapplied even if it has not changed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by BR id to the typed setters. A wrong object type fails the cast, a null for
        // position or badge count fails when unboxed to int, and unknown ids return false.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.badgeCount == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        // Stores the value only. No dirty bit, notification or rebind follows, and executeBindings
        // never reads it.
        this.position = Position;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 marks the listener as changed. executeBindings tests it through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setBadgeCount(int BadgeCount) {
        this.badgeCount = BadgeCount;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change made during binding sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListenerGet = clickListener;

        // 0xa is 0x2 (listener) plus 0x8 (full refresh). For example, after setClickListener alone
        // the flags are 0x2, and 0x2 & 0xa is nonzero, so the container gets the listener.
        if ((dirtyFlags & 0xaL) != 0) {
            this.container.setOnClickListener(clickListenerGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
