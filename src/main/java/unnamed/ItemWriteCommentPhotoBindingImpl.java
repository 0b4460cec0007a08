/*
 * A binding for a comment-photo item with two variables, an AlbumFile and a click listener, which
 * callers set through setVariable or the typed setters. Each setter stores its value in an
 * inherited field, sets dirty bit 0x1, notifies property observers and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings only clears the flags, so this class never
 * writes either variable to the photo view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brimeto.common.camera.AlbumFile;

/**
 * Binding of item_write_comment_photo: slot 0 is the root, the views follow by id.
 */
public class ItemWriteCommentPhotoBindingImpl extends ItemWriteCommentPhotoBinding {
    /**
     * There are no included layouts, so mapBindings gets null for that table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the index the constructor reads back as the ImageView.
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.photo_view, 1);
    }

    /**
     * Bit 0x1 marks a changed variable and bit 0x2 a full invalidation. The initial -1 sets every
     * bit, so bindings are pending from construction on.
     */
    public long mDirtyFlags = -1L;

    public ItemWriteCommentPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 covers slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemWriteCommentPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so executeBindings runs once even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits instead of adding to them. executeBindings clears all
            // bits at once, and hasPendingBindings only tests for nonzero, so which bits are set
            // doesn't change any result.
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
        // Variables are matched by their BR id. A matching id carrying a value of the wrong type
        // makes the cast throw ClassCastException, and an unknown id returns false so the caller
        // knows the variable isn't in this layout.
        if (BR.album == variableId) {
            setAlbum((AlbumFile) variable);
            return true;
        }
        if (BR.photoClickListener == variableId) {
            setPhotoClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAlbum(@Nullable AlbumFile album) {
        // The field is written outside the lock, and only the flag update is synchronized.
        this.mAlbum = album;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that album changed, and then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(BR.album);
        super.requestRebind();
    }

    @Override
    public void setPhotoClickListener(@Nullable View.OnClickListener photoClickListener) {
        // This works like setAlbum: store the value, set bit 0x1, notify with this variable's id,
        // and request a rebind.
        this.mPhotoClickListener = photoClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.photoClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every flag. No view is updated, so album and photoClickListener only reach
            // the screen through other code.
            mDirtyFlags = 0;
        }
    }
}
