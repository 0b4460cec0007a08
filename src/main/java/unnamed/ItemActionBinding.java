/*
 * Data binding for a layout with two action images inside a LinearLayout; a tap on either image
 * calls the matching ActionViewModel method. The two click listeners are created once and attached
 * in the first executeBindings pass. They dispatch by index to whatever view model is current at
 * tap time. Pending work is tracked in dirty flags guarded by the object's lock.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class ItemActionBinding extends BaseDataBinding3 implements IndexedClickListener.OnIndexedClickListener {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable2
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 marks a view-model change and bit 2 marks that listeners must be attached; -1 sets
     * every bit, so a binding is pending from construction.
     */
    public long dirtyFlags = -1L;

    @Nullable2
    public final View.OnClickListener firstClickListener;
    @Nullable2
    public final View.OnClickListener secondClickListener;

    public ItemActionBinding(@Nullable2 DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ItemActionBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The mapped views arrive as index 0 the layout, 1 the first image and 2 the second image.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[0], (ImageView) objArr[2], (ImageView) objArr[1]);
        this.actionsLayout.setTag(null);
        this.secondActionImage.setTag(null);
        this.firstActionImage.setTag(null);
        setRootTag(view);
        // The index passed here is what onItemClick uses to tell the two images apart.
        this.firstClickListener = new IndexedClickListener(this, 1);
        this.secondClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, @Nullable2 Object obj) {
        // Any variable id other than viewModel is refused with false.
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((ActionViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable2 ActionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only bit 1 is set, which executeBindings does not act on; taps still reach the new
            // model because the handlers read the field when clicked.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Index 1 calls the first action and 2 the second; other indices and a null view model do
        // nothing.
        if (i != 1) {
            if (i == 2) {
                ActionViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSecondActionClick();
                }
            }
        } else {
            ActionViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                viewModel2.onFirstActionClick();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a change arriving while bindings
            // run is kept for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction the flags are 2, so both listeners are attached; after only
        // setViewModel the flags are 1, and nothing is reattached.
        if ((flags & 2) != 0) {
            this.secondActionImage.setOnClickListener(this.secondClickListener);
            this.firstActionImage.setOnClickListener(this.firstClickListener);
        }
    }
}
