/*
 * Binds one photo item of the comment-writing screen: a single ImageView plus two bindable values,
 * an AlbumFile and a click listener. The static bind and inflate overloads resolve
 * R.layout.item_write_comment_photo through ViewDataBinding, using DataBindingUtil's default
 * component when none is given. The getters read the m-prefixed fields directly, while writing
 * them is left to the abstract setters.
 */
package unnamed;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brimeto.common.camera.AlbumFile;
import com.brimeto.ordercomment.R;

public abstract class ItemWriteCommentPhotoBinding extends ViewDataBinding {
    @Bindable
    public AlbumFile mAlbum;
    @Bindable
    public View.OnClickListener mPhotoClickListener;
    @NonNull
    public final ImageView photoView;

    /**
     * Stores only the photo view, so the album and listener fields start out null.
     */
    public ItemWriteCommentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }

    @Deprecated
    public static ItemWriteCommentPhotoBinding bind(@NonNull View view, @Nullable2 Object component) {
        return (ItemWriteCommentPhotoBinding)bind(component, view, R.layout.item_write_comment_photo);
    }

    public static ItemWriteCommentPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWriteCommentPhotoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        // When attachToRoot is false, the root, if non-null, only supplies layout parameters for
        // the inflated view.
        return (ItemWriteCommentPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_write_comment_photo, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWriteCommentPhotoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWriteCommentPhotoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 Object component) {
        // Inflates with no parent, leaving the caller to attach the returned root.
        return ((ItemWriteCommentPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_write_comment_photo, null, false, component));
    }

    @NonNull
    public static ItemWriteCommentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setAlbum(@Nullable2 AlbumFile conversion);

    public abstract void setPhotoClickListener(@Nullable2 View.OnClickListener view);

    /**
     * Returns whatever mAlbum holds now. It is null until some code assigns it, and this class has
     * no code that does.
     */
    @Nullable2
    public AlbumFile getAlbum() {
        return mAlbum;
    }

    @Nullable2
    public View.OnClickListener getPhotoClickListener() {
        return mPhotoClickListener;
    }
}
