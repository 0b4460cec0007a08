/*
 * Binds one photo tile of the feedback form. setPhoto and setBinder, also reached through
 * setVariable with the data and binder ids, store their value, set a dirty bit and request a
 * rebind. executeBindings then applies only the parts whose bits are set: bit 0x1 loads the photo
 * path into iv with Glide, and bit 0x2 puts the single click listener on both iv and ivDelete. The
 * flags are shared between the setters and executeBindings, and every read or write of them
 * happens under synchronized(this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;
import com.brimeto.common.camera.AlbumFile;
import com.bumptech.glide.Glide;

/**
 * Binding of item_feedback_submit_photo: the row's photo (the list sets it as `data`) shown in iv, and the row's
 * binder (`binder`, a click listener) on iv and iv_delete.
 */
public class ItemFeedbackSubmitPhotoBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.iv_delete, 2);
    }

    @NonNull public final ImageView iv;
    @NonNull public final ImageView ivDelete;

    @Nullable private AlbumFile mPhoto;
    @Nullable private View.OnClickListener mBinder;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to the two real
     * bits 0x3.
     */
    private long mDirtyFlags = -1L;

    public ItemFeedbackSubmitPhotoBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ItemFeedbackSubmitPhotoBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.iv = (ImageView) bindings[1];
        this.ivDelete = (ImageView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks both bits so the first pass loads the photo, or null when there is none, and sets
        // the listeners.
        invalidateAll();
    }

    @NonNull
    public static ItemFeedbackSubmitPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_feedback_submit_photo, parent, attachToParent);
    }

    @Nullable
    public AlbumFile getPhoto() {
        return mPhoto;
    }

    public void setPhoto(@Nullable AlbumFile photo) {
        this.mPhoto = photo;
        // Takes the same lock that executeBindings holds while it copies and clears the flags, so
        // a bit set during a bind pass is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setBinder(@Nullable View.OnClickListener binder) {
        this.mBinder = binder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step. A setter that runs after the copy sets
        // its bit again and requests another rebind, so its change isn't wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // With no photo, null is passed as the model rather than the load being skipped.
            Glide.with(iv).load(mPhoto == null ? null : mPhoto.getPath()).into(iv);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // One listener serves both views, so it has to tell the tap on the picture from the
            // tap on delete by the view it receives.
            iv.setOnClickListener(mBinder);
            ivDelete.setOnClickListener(mBinder);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The data id goes to setPhoto and the binder id to setBinder. A value of the wrong type
        // fails the cast, and any other id returns false.
        if (BR.data == variableId) {
            setPhoto((AlbumFile) variable);
        } else if (BR.binder == variableId) {
            setBinder((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
