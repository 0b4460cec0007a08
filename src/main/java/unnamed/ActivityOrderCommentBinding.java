/*
 * Declares the order-comment page's binding: a root frame and the frame that holds a fragment. It
 * also provides the static factories for getting one. The fields are set only by the constructor,
 * which a concrete subclass calls with views it has already resolved. The inflate and bind
 * factories pass the activity_order_comment layout id to the data-binding library, which creates
 * the concrete instance. The overloads without a component pass DataBindingUtil's default
 * component through to the deprecated overloads that take one explicitly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for activity_order_comment
 */
public abstract class ActivityOrderCommentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final FrameLayout fragmentContainer;


    /**
     * Stores the two frames exactly as passed; a concrete subclass supplies the root frame and the
     * container.
     */
    public ActivityOrderCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flRoot, FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flRoot = flRoot;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityOrderCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding that the library builds for activity_order_comment; the generic type
        // states it is this class.
        return ViewDataBinding.<ActivityOrderCommentBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.activity_order_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller is responsible for attaching the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the root-taking overload with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityOrderCommentBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.activity_order_comment, null, false, component);
    }

    public static ActivityOrderCommentBinding bind(@NonNull View view) {
        // Uses the default component; view must be an activity_order_comment root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's own bind with the layout id and casts the result to this type.
        return (ActivityOrderCommentBinding) bind(component, view, com.brimeto.ordercomment.R.layout.activity_order_comment);
    }
}
