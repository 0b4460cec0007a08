/*
 * Data-binding base for the wall_feedback_container layout, exposing its ConstraintLayout
 * container as a final field. Every static inflate and bind overload passes that layout id to
 * ViewDataBinding, which creates the concrete binding. The overloads lacking a component argument
 * fill in BindingComponents.getDefault().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WallFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    /**
     * container is fixed at construction, and _localFieldCount goes straight to ViewDataBinding.
     */
    public WallFeedbackBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static WallFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller must add getRoot() to a parent.
        return inflate(inflater, BindingComponents.getDefault());
    }

    @Deprecated
    @NonNull
    public static WallFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @MaybeNull Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.fd.lib.common.R.layout.wall_feedback_container, null,
                false, component);
    }

    @NonNull
    public static WallFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @MaybeNull ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params for the inflated root even when attachToRoot is
        // false.
        return inflate(inflater, root, attachToRoot, BindingComponents.getDefault());
    }

    @Deprecated
    @NonNull
    public static WallFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @MaybeNull ViewGroup root, boolean attachToRoot, @MaybeNull Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.fd.lib.common.R.layout.wall_feedback_container, root,
                attachToRoot, component);
    }

    public static WallFeedbackBinding bind(@NonNull View view) {
        return bind(view, BindingComponents.getDefault());
    }

    @Deprecated
    public static WallFeedbackBinding bind(@NonNull View view, @MaybeNull Object component) {
        // Binds an existing view; the cast requires it to be the root of wall_feedback_container.
        return (WallFeedbackBinding) ViewDataBinding.bind(component, view, com.fd.lib.common.R.layout.wall_feedback_container);
    }
}
