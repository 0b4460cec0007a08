/*
 * Binds an image listener, a text and a boolean flag into an item layout with an empty view and
 * two image views. Each setter stores its value, sets its dirty bit under the object lock and
 * requests a rebind. executeBindings later takes and clears the bits under the same lock and
 * updates only the views those bits cover. The flag shows the empty view and the arrow icon
 * opposite to each other, while the text and listener go to bindImage for the icon.
 */
package unnamed;

import com.bumptech.glide.request.RequestListener;
import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimeto.lib.view.EmptyView;

public class ItemEmptyViewBinding extends ItemEmptyViewBaseBinding {

    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mRoot;
    // bit 0: image, bit 1: text, bit 2: flag, bit 3: rebind everything
    public long mDirtyFlags = -1;

    public ItemEmptyViewBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots, with index 0 holding the root ConstraintLayout; the layout has no
        // includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemEmptyViewBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (EmptyView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
        );
        // Tags are cleared once the views are held in fields.
        this.emptyView.setTag(null);
        this.icon.setTag(null);
        this.arrowIcon.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Starts with only the rebind bit set, so the first executeBindings() pass applies every variable.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        // Dispatches by id to a setter and returns false for an id this layout doesn't bind; for
        // CODE_49 a null value throws NullPointerException when unboxed.
        if (OpCodes.CODE_37 == variableId) {
            setImage((RequestListener<Drawable>) variable);
        } else if (OpCodes.CODE_36 == variableId) {
            setText((String) variable);
        } else if (OpCodes.CODE_49 == variableId) {
            setFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable2 String text) {
        this.mText = text;
        synchronized (this) {
            // Set under the same lock that executeBindings() uses to read and clear the flags, so a change made
            // during a pass is kept for the next one.
            mDirtyFlags |= 0x2L;
        }
        // The bit is set before requestRebind, so the pass it schedules sees the change.
        notifyPropertyChanged(OpCodes.CODE_36);
        super.requestRebind();
    }

    @Override
    public void setImage(@Nullable2 RequestListener<Drawable> image) {
        this.mImage = image;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(OpCodes.CODE_37);
        super.requestRebind();
    }

    @Override
    public void setFlag(boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(OpCodes.CODE_49);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Initial -1 reports pending work until the first invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 3 alone, which both masks in executeBindings
            // include, so every view is refreshed.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean flagNot = false;
        RequestListener<Drawable> image = this.mImage;
        String text = this.mText;
        boolean flag = this.mFlag;
        // Mask 0xc is bits 2 and 3, so only a flag change or a full rebind touches visibility;
        // after setText alone the flags are 0x2, and 0x2 & 0xc is 0.
        if ((dirtyFlags & 0xcL) != 0) {
            flagNot = !flag;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindVisibleGone(this.emptyView, flag);
            BindingAdapters.bindVisibleGone(this.arrowIcon, flagNot);
        }
        // Mask 0xb is bits 0, 1 and 3, so an image change, a text change or a full rebind reloads
        // the icon with the text and listener, all other arguments null.
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.bindImage(this.icon, text, null, image, null, null, null, null, null, null, null, null, null, null);
        }
    }
}
