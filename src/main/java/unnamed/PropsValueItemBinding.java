/*
 * Data binding for a single TextView that shows a PropsValue's name and selected state and
 * forwards clicks to an optional listener. Setters set a bit in mDirtyFlags (1 for the value, 2
 * for the listener, 4 for all) and request a rebind. executeBindings takes and clears the flags,
 * then updates only the view properties whose inputs changed. Clicks go through a reused
 * ClickDelegate holding the latest listener.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brimeto.android.model.category.PropsValue;

public class PropsValueItemBinding extends PropValueCellBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root TextView in slot 0 is the only bound view, hence a slot count of 1.
     */
    @Nullable2
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView nameView;
    /**
     * Created on the first bind with a non-null listener and reused afterwards.
     */
    public ClickDelegate clickDelegate;
    public long mDirtyFlags;

    public PropsValueItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        // Nonzero from the start; invalidateAll below replaces it with the all-bit 4.
        mDirtyFlags = -1;
        nameView = (TextView) bindings[0];
        nameView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // Other ids return false, so the caller knows they were not handled; a value of the wrong
        // type makes the cast throw.
        if (BR.data == variableId) {
            setPropsValue((PropsValue) variable);
            return true;
        }
        if (BindingConstants.clickHolder != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override
    public void setClickListener(@Nullable2 View.OnClickListener onClickListener) {
        // The field is written before the flag, so the next executeBindings reads the new
        // listener.
        clickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingConstants.clickHolder);
        super.requestRebind();
    }

    @Override
    public void setPropsValue(@Nullable2 PropsValue propsValue) {
        this.propsValue = propsValue;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags == 0 ? false : true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both masks used in executeBindings (5 and 6) include bit 4, so a full invalidation
            // rebinds text, selection and listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so setters called during binding set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name;
        boolean selected;
        PropsValue propsValue = this.propsValue;
        View.OnClickListener onClickListener = clickListener;
        // Example: after only setPropsValue the flags are 1; 1 & 5 is nonzero, so text and
        // selection rebind, while 1 & 6 is 0 and the click listener is left untouched.
        if ((dirtyFlags & 5) != 0) {
            // A null value shows no name and an unselected state.
            if (propsValue != null) {
                name = propsValue.getName();
                selected = propsValue.getSelected();
            } else {
                name = null;
                selected = false;
            }
        } else {
            selected = false;
            name = null;
        }
        if ((dirtyFlags & 6) != 0) {
            if (onClickListener != null) {
                ClickDelegate clickDelegate = this.clickDelegate;
                if (clickDelegate == null) {
                    clickDelegate = new ClickDelegate();
                    this.clickDelegate = clickDelegate;
                }
                // bind returns the delegate itself for a non-null listener, so the view keeps the
                // same delegate object across rebinds.
                onClickListener = clickDelegate.bind(onClickListener);
            } else {
                // A null listener is passed to the view, which clears its click listener.
                onClickListener = null;
            }
        } else {
            onClickListener = null;
        }
        if ((dirtyFlags & 5) != 0) {
            nameView.setSelected(selected);
            TextViewBindingAdapter.setText(nameView, name);
        }
        if ((dirtyFlags & 6) != 0) {
            nameView.setOnClickListener(onClickListener);
        }
    }

    public PropsValueItemBinding(@Nullable2 DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    public static class ClickDelegate implements View.OnClickListener {
        public View.OnClickListener listener;

        public ClickDelegate bind(View.OnClickListener onClickListener) {
            listener = onClickListener;
            // Stores the listener even when null, and returns null for it so the caller clears the
            // view's listener.
            return onClickListener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards to whichever listener the last bind stored.
            listener.onClick(view);
        }
    }
}
