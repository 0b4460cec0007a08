/*
 * Data-binding class for a ConstraintLayout root holding one background view, bound to a single
 * nullable Boolean variable. setHighlighted stores the value, sets dirty bit 1 and requests a
 * rebind. executeBindings then picks one of two top-corner shape drawables and sets it as the
 * background. invalidateAll sets bit 2, so the first bind sets a background even if the variable
 * was never set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import com.fd.mod.refund.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


public class TopCornerBackgroundBinding extends AbstractTopCornerBackgroundBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    public TopCornerBackgroundBinding(@Nullable2 DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: the root in slot 0 and the background view in slot 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public TopCornerBackgroundBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (View) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags of both mapped views before setRootTag links this binding to the root.
        this.backgroundView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setHighlighted(@Nullable2 Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of the property change, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(BR2.highlighted);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        // Returns false for any other variable id, so the caller knows it was not used.
        if (BR2.highlighted != variableId) {
            return false;
        }
        setHighlighted((Boolean) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a set that arrives during binding
            // marks the binding dirty for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean highlighted = this.highlighted;
        // Bit 1: highlighted changed, bit 2: full rebind requested.
        long changed = dirtyFlags & 3L;
        Drawable drawable;
        if (changed != 0L) {
            // safeUnbox turns null into false, so an unset variable gives the plain shape.
            boolean isHighlighted = ViewDataBinding.safeUnbox(highlighted);
            if (changed != 0L) {
                dirtyFlags |= isHighlighted ? 8L : 4L;
            }
            View view = this.backgroundView;
            Context context;
            int drawableRes;
            // For example, after setHighlighted(true) the flags are 1, so the gray shape is
            // chosen. After invalidateAll alone the flags are 2 and the value is null, so the
            // plain shape is chosen.
            if (isHighlighted) {
                context = view.getContext();
                drawableRes = R.drawable.shape_top_corner8_gray;
            } else {
                context = view.getContext();
                drawableRes = R.drawable.shape_top_corner8;
            }
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableRes);
        } else {
            drawable = null;
        }
        // Uses the same mask as changed, so a background is set only when a drawable was chosen
        // above.
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindingAdapters.setBackgroundDrawable(this.backgroundView, drawable);
        }
    }
}
