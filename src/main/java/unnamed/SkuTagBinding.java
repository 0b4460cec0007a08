/*
 * Binds a SkuValue to one TextView: the name becomes the text, the enable flag drives
 * BindingAdapters.bindActive, and the selected flag sets the view's selected state. mDirtyFlags
 * records what changed: 0x1 for enable, 0x2 for selected, 0x4 for a new SkuValue, and 0x8 for
 * invalidateAll. Setters and observable callbacks set bits under a lock, and a rebind follows.
 * executeBindings takes and clears the bits, then updates only the parts whose masks overlap them.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brimeto.android.model.SkuValue;

public class SkuTagBinding extends BaseDataBinding {

    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable2
    public static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x8, so the first
     * executeBindings refreshes everything.
     */
    public long mDirtyFlags = -1;

    public SkuTagBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for one view from the root; that view arrives as bindings[0].
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    public SkuTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[0]);
        // Clears the layout tag used to locate the view, then links this binding to its root.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        // Only BR.skuValue is handled; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.skuValue == variableId) {
            setSkuValue((SkuValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkuValue(@Nullable2 SkuValue SkuValue) {
        this.skuValue = SkuValue;
        synchronized(this) {
            // 0x4 lies in all three masks in executeBindings, so a new SkuValue causes name,
            // enable and selected to be read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.skuValue);
        super.requestRebind();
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
            // Assigns rather than ORs, which drops earlier bits; 0x8 lies in every mask, so
            // nothing is skipped.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the enable observable and 1 is selected, matching the ids given to
        // updateRegistration in executeBindings. Returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onEnableChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onEnableChanged(ObservableBoolean EnableChanged, int fieldId) {
        // Only a change to the whole observable value (BR.self) counts; any other field id is
        // ignored.
        if (fieldId == BR.self) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableBoolean SelectedChanged, int fieldId) {
        if (fieldId == BR.self) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a change made during binding leaves
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkuValue skuValue = this.skuValue;
        java.lang.String skuValueName = null;
        ObservableBoolean skuValueEnable = null;
        ObservableBoolean skuValueSelected = null;
        boolean skuValueEnableSelf = false;
        boolean skuValueSelectedSelf = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // If only selected changed, the flags are 0x2. 0x2 & 0xd is 0, so enable is
                // skipped, while 0x2 & 0xe is non-zero, so selected is read again.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (skuValue != null) {
                            // read skuValue.enable
                            skuValueEnable = skuValue.getEnable();
                        }
                        // Moves the listener for id 0 to the current enable observable, or drops
                        // it when that observable is null. A replaced SkuValue's observable then
                        // stops triggering this binding.
                        updateRegistration(0, skuValueEnable);

                        // A null SkuValue or a null observable leaves false, so the view ends up
                        // inactive and unselected, with null text.
                        if (skuValueEnable != null) {
                            skuValueEnableSelf = skuValueEnable.get();
                        }
            }


                if ((dirtyFlags & 0xcL) != 0) {

                        if (skuValue != null) {
                            // read skuValue.name
                            skuValueName = skuValue.getName();
                        }
                }


                if ((dirtyFlags & 0xeL) != 0) {
                        if (skuValue != null) {
                            // read skuValue.selected
                            skuValueSelected = skuValue.getSelected();
                        }
                        updateRegistration(1, skuValueSelected);

                        if (skuValueSelected != null) {
                            skuValueSelectedSelf = skuValueSelected.get();
                        }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.bindActive(this.textView, skuValueEnableSelf);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.textView.setSelected(skuValueSelectedSelf);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.textView, skuValueName);
        }
    }
}
