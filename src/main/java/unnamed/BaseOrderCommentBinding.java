/*
 * Holds three views and two bindable variables, a cash-back click listener and a cash-back text.
 * Each variable has a getter here and a setter that the concrete binding implements. The static
 * inflate and bind helpers all resolve the same layout. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_write_comment_add_photo
 */
public abstract class BaseOrderCommentBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View addPhotoButton;

    @NonNull
    public final android.widget.ImageView ivAddPhotoPlus;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvGetCashBack;


    /**
     * Stores the three views after ViewDataBinding's own constructor runs with the component, the
     * root and the local field count.
     */
    public BaseOrderCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View addPhotoButton, android.widget.ImageView ivAddPhotoPlus, androidx.appcompat.widget.AppCompatTextView tvGetCashBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPhotoButton = addPhotoButton;
        this.ivAddPhotoPlus = ivAddPhotoPlus;
        this.tvGetCashBack = tvGetCashBack;
    }

    @Bindable
    protected android.view.View.OnClickListener mOnCashBackClickListener;

    @Nullable
    public android.view.View.OnClickListener getOnCashBackClickListener() {
        return mOnCashBackClickListener;
    }

    public abstract void setOnCashBackClickListener(@Nullable android.view.View.OnClickListener onCashBackClickListener);

    @Bindable
    protected java.lang.String mCashBackText;

    @Nullable
    public java.lang.String getCashBackText() {
        return mCashBackText;
    }

    public abstract void setCashBackText(@Nullable java.lang.String cashBackText);

    @NonNull
    public static BaseOrderCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards. With attachToRoot true, the root view is
        // also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseOrderCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseOrderCommentBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.item_write_comment_add_photo, root, attachToRoot, component);
    }

    @NonNull
    public static BaseOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseOrderCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BaseOrderCommentBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.item_write_comment_add_photo, null, false, component);
    }

    public static BaseOrderCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseOrderCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding registered for this layout extending this class.
        return (BaseOrderCommentBinding) bind(component, view, com.brimeto.ordercomment.R.layout.item_write_comment_add_photo);
    }
}
