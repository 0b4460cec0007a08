/*
 * Abstract entry point for item_activity_external_write_review. Each inflate and bind overload
 * without a component passes DataBindingUtil's default component to the deprecated overload that
 * takes one. That overload asks data binding to build the binding for the layout. There are no
 * view fields, so the binding gives access to its root only.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_activity_external_write_review
 */
public abstract class ItemActivityExternalWriteReviewBinding extends ViewDataBinding {

    /**
     * The local field count is passed to ViewDataBinding unchanged.
     */
    public ItemActivityExternalWriteReviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemActivityExternalWriteReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemActivityExternalWriteReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is attached to root or left detached, as attachToRoot asks; the type argument
        // names the result type of the generic call.
        return ViewDataBinding.<ItemActivityExternalWriteReviewBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.item_activity_external_write_review, root, attachToRoot, component);
    }

    @NonNull
    public static ItemActivityExternalWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemActivityExternalWriteReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the root comes back detached.
        return ViewDataBinding.<ItemActivityExternalWriteReviewBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.item_activity_external_write_review, null, false, component);
    }

    public static ItemActivityExternalWriteReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemActivityExternalWriteReviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind; the view must be the layout's root for the cast to
        // hold.
        return (ItemActivityExternalWriteReviewBinding) bind(component, view, com.brimeto.ordercomment.R.layout.item_activity_external_write_review);
    }
}
