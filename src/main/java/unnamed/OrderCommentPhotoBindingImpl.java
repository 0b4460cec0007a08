/*
 * Builds the binding for a photo item. It finds six views by id into a seven-slot array and passes
 * them to OrderCommentPhotoBinding2. Pending work is kept as bits in mDirtyFlags. invalidateAll
 * and the two variable setters set bits and request a rebind, and executeBindings clears them. The
 * click listener and photo item are stored and announced, but executeBindings writes neither of
 * them to a view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.brimeto.ordercomment.writecomment.model.UploadPhotoItem;

/**
 * Binding of order_comment_photo: slot 0 is the root, the views follow by id.
 */
public class OrderCommentPhotoBindingImpl extends OrderCommentPhotoBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the array slot that mapBindings fills. These slots must match the
        // indices read in the three-argument constructor, and the size 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.photo_view, 1);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.remove_btn, 2);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.count_text, 3);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.layout_image, 4);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.play_image, 5);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.text_title, 6);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public OrderCommentPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public OrderCommentPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[5]
                , (AppCompatTextView) bindings[6]
        );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks invalidateAll and bit 0x1 a changed variable; hasPendingBindings stays
            // true while any bit is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the BR id. An unknown id returns false so the caller knows it was not
        // handled, and a value of the wrong type throws ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        if (BR.photoItem == variableId) {
            setPhotoItem((UploadPhotoItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Stored first, then announced to observers of clickListener, then a rebind is requested.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setPhotoItem(@Nullable UploadPhotoItem photoItem) {
        this.mPhotoItem = photoItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.photoItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no change is ever
        // handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending bits; no variable is pushed into a view.
            mDirtyFlags = 0;
        }
    }
}
