/*
 * Serves as the abstract binding type for cell_order_comment_top_tab, with static inflate and bind
 * factories. Each overload without a component passes DataBindingUtil's default component on to
 * its deprecated overload, which takes a component. Those overloads use ViewDataBinding's helpers,
 * which go through DataBindingUtil. The result is then cast to this type.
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
 * Abstract binding for cell_order_comment_top_tab
 */
public abstract class CellOrderCommentTopTabBinding extends ViewDataBinding {

    /**
     * Passes the count of observable local fields through to ViewDataBinding.
     */
    public CellOrderCommentTopTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CellOrderCommentTopTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellOrderCommentTopTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated and bound in one step, so the returned binding already wraps the
        // new view.
        return ViewDataBinding.<CellOrderCommentTopTabBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.cell_order_comment_top_tab, root, attachToRoot, component);
    }

    @NonNull
    public static CellOrderCommentTopTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellOrderCommentTopTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the view itself.
        return ViewDataBinding.<CellOrderCommentTopTabBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.cell_order_comment_top_tab, null, false, component);
    }

    public static CellOrderCommentTopTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellOrderCommentTopTabBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view's binding belongs to another type.
        return (CellOrderCommentTopTabBinding) bind(component, view, com.brimeto.ordercomment.R.layout.cell_order_comment_top_tab);
    }
}
