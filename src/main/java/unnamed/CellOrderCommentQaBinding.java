/*
 * Serves as the abstract binding type for the cell_order_comment_qa layout, with static factories
 * for creating it. The plain inflate and bind calls supply DataBindingUtil's default component and
 * pass it on to the deprecated overloads, which take an explicit component.
 * ViewDataBinding.inflateInternal and bind go through DataBindingUtil. The concrete object they
 * return is the binding that the app registers for this layout.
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
 * Abstract binding for cell_order_comment_qa
 */
public abstract class CellOrderCommentQaBinding extends ViewDataBinding {

    /**
     * The local field count sets how many observable fields the base class can watch.
     */
    public CellOrderCommentQaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CellOrderCommentQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellOrderCommentQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates with the given parent and attach flag, and returns the binding created for the
        // inflated root.
        return ViewDataBinding.<CellOrderCommentQaBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.cell_order_comment_qa, root, attachToRoot, component);
    }

    @NonNull
    public static CellOrderCommentQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellOrderCommentQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<CellOrderCommentQaBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.cell_order_comment_qa, null, false, component);
    }

    public static CellOrderCommentQaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellOrderCommentQaBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the binding found for the view is not of this type.
        return (CellOrderCommentQaBinding) bind(component, view, com.brimeto.ordercomment.R.layout.cell_order_comment_qa);
    }
}
