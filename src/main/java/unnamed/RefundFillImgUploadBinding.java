/*
 * Abstract data-binding base for the refund image-upload layout. It holds the view references and
 * five bindable variables, and declares their setters for a subclass to implement. Its static
 * factories either inflate layout_refund_fill_img_upload through ViewDataBinding.inflateInternal
 * or bind an already inflated view, and each casts the result to this type.
 */
package unnamed;

import com.fd.mod.refund.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.refund.model.FillSkuDetail;

public abstract class RefundFillImgUploadBinding extends ViewDataBinding {

    /**
     * Set from the rootHost argument, which is separate from the root view handed to the
     * superclass constructor.
     */
    @NonNull
    public final View root;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView uploadImageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * The setters are abstract, and the getters return whatever the subclass setter stored in
     * these fields.
     */
    @BindableProperty
    public FillSkuDetail skuDetail;

    @BindableProperty
    public String imageUrl;

    @BindableProperty
    public Boolean editable;

    @BindableProperty
    public RefundActionListener uploadImage;

    @BindableProperty
    public Boolean uploadEnabled;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed local fields.
     */
    public RefundFillImgUploadBinding(Object bindingComponent, View root, int localFieldCount
            , View rootHost, ConstraintLayout layout, ImageView uploadImageView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootHost;
        this.layout = layout;
        this.uploadImageView = uploadImageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSkuDetail(@Nullable2 FillSkuDetail skuDetail);

    public abstract void setUploadImage(@Nullable2 RefundActionListener uploadImage);

    public abstract void setImageUrl(@Nullable2 String imageUrl);

    public abstract void setEditable(@Nullable2 Boolean editable);

    @Nullable2
    public FillSkuDetail getSkuDetail() {
        return this.skuDetail;
    }

    @Nullable2
    public RefundActionListener getUploadImage() {
        return this.uploadImage;
    }

    @Nullable2
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Nullable2
    public Boolean getEditable() {
        return this.editable;
    }

    @Nullable2
    public Boolean getUploadEnabled() {
        return this.uploadEnabled;
    }

    public abstract void setUploadEnabled(@Nullable2 Boolean uploadEnabled);

    /**
     * Inflates with a null parent and attachToRoot false, so the new view is not added to any
     * parent.
     */
    @NonNull
    public static RefundFillImgUploadBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The Deprecated variants take an explicit binding component. The others pass
     * DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static RefundFillImgUploadBinding inflateViewWith(
            @NonNull LayoutInflater inflater, @Nullable2 Object bindingComponent) {
        return (RefundFillImgUploadBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_refund_fill_img_upload, null, false, bindingComponent);
    }

    /**
     * When attachToRoot is true and root is non-null, the inflated view is added to root.
     */
    @NonNull
    public static RefundFillImgUploadBinding inflateViewInto(
            @NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflateViewIntoWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefundFillImgUploadBinding inflateViewIntoWith(
            @NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot,
            @Nullable2 Object bindingComponent) {
        return (RefundFillImgUploadBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_refund_fill_img_upload, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds a view that was already inflated from layout_refund_fill_img_upload, using the default
     * component.
     */
    public static RefundFillImgUploadBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundFillImgUploadBinding bindViewWith(@NonNull View view, @Nullable2 Object bindingComponent) {
        return (RefundFillImgUploadBinding) ViewDataBinding
                .bind(bindingComponent, view, R.layout.layout_refund_fill_img_upload);
    }
}
