/*
 * Abstract base for item_order_comment_unreviewed bindings. Every factory ends in inflateInternal
 * or the library's bind with this layout id, so the library picks the concrete binding class for
 * the layout. The forms without a component argument pass DataBindingUtil's default component to
 * the deprecated forms that take one.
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
 * Abstract binding for item_order_comment_unreviewed
 */
public abstract class ItemOrderCommentUnreviewedBinding extends ViewDataBinding {

    /**
     * Forwards the local field count, the number of observable fields the subclass watches.
     */
    public ItemOrderCommentUnreviewedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemOrderCommentUnreviewedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderCommentUnreviewedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root only supplies layout params; with true the inflated
        // view is also added to it.
        return ViewDataBinding.<ItemOrderCommentUnreviewedBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.item_order_comment_unreviewed, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOrderCommentUnreviewedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderCommentUnreviewedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the returned root is detached and gets no layout params from a parent.
        return ViewDataBinding.<ItemOrderCommentUnreviewedBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.item_order_comment_unreviewed, null, false, component);
    }

    public static ItemOrderCommentUnreviewedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderCommentUnreviewedBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited static bind, which takes the component first, then the view, then
        // the layout id: a different argument order from this method's.
        return (ItemOrderCommentUnreviewedBinding) bind(component, view, com.brimeto.ordercomment.R.layout.item_order_comment_unreviewed);
    }
}
