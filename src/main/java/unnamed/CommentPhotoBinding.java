/*
 * Binds a comment photo to a layout holding a container, an image view and a video icon. setPhoto
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, then loads the photo's image with a placeholder and passes the
 * video flag to the icon. Bit 1 marks a new photo and bit 2 a full invalidate.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.comment.UICommentPhoto;

public class CommentPhotoBinding extends BaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView videoIcon;
    @NonNull
    public final ConstraintLayout container;
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll replaces it
     * with 2.
     */
    public long mDirtyFlags = -1L;

    /**
     * objs holds the three mapped views by index: 0 the container, 1 the image view passed to the
     * superclass, and 2 the video icon.
     */
    public CommentPhotoBinding(DataBindingComponent component, View root, Object[] objs) {
        super(component, root, 0, (ImageView) objs[1]);
        imageView.setTag(null);
        container = (ConstraintLayout) objs[0];
        container.setTag(null);
        videoIcon = (ImageView) objs[2];
        videoIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public CommentPhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPhoto(@Nullable UICommentPhoto photo) {
        this.photo = photo;
        synchronized (this) {
            // Only the photo bit is added; bits already pending stay set until executeBindings
            // clears them.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.photo);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.photo == variableId) {
            setPhoto((UICommentPhoto) value);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setPhoto arriving mid-pass sets fresh bits
            // and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UICommentPhoto photo1 = photo;
        boolean video = false;
        String img = null;

        // Mask 3 covers both bits. Example: right after construction the flags are 2, and 2 & 3 =
        // 2, so this pass runs with a null photo and binds img null and video false.
        if (((dirtyFlags & 3) != 0) && photo1 != null) {
            video = photo1.isVideo();
            img = photo1.getImg();
        }
        if ((dirtyFlags & 3) != 0) {
            //自定义占位符图片
            final int placeHolderResId = com.fd.mod.itemdetail.R.drawable.pic_default_photo;
            Drawable placeHolderDrawable = DrawableUtils.getDrawable(imageView.getContext(), placeHolderResId);
            // The same placeholder resource serves as the error image, so a failed load looks the
            // same as a pending one.
            Drawable errorHolderDrawable = DrawableUtils.getDrawable(imageView.getContext(), placeHolderResId);
            BindingAdapters.bindImage(imageView, img, null, null, placeHolderDrawable, errorHolderDrawable, null, null, 4, null, null, null, null, null);

            BindingAdapters.bindVisibleGone(videoIcon, video);
        }
    }
}
