/*
 * Exposes the single photo image view of cell_review_comment_photo. Every inflate and bind
 * overload ends in ViewDataBinding, which builds the concrete binding for that layout. The
 * overloads without a component pass DataBindingUtil's default one, while the deprecated ones take
 * it as an argument.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for cell_review_comment_photo
 */
public abstract class PhotoCellBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPhoto;


    /**
     * Called by the concrete binding with the image view it found.
     */
    public PhotoCellBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
    }

    @NonNull
    public static PhotoCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhotoCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PhotoCellBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.cell_review_comment_photo, root, attachToRoot, component);
    }

    @NonNull
    public static PhotoCellBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is not attached to any parent and is inflated without parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhotoCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PhotoCellBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.cell_review_comment_photo, null, false, component);
    }

    public static PhotoCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhotoCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of cell_review_comment_photo; the result is cast to this type.
        return (PhotoCellBinding) bind(component, view, com.brimeto.ordercomment.R.layout.cell_review_comment_photo);
    }
}
