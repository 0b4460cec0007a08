/*
 * Declares the binding for order_comment_unreview_list, whose one exposed view is a RecyclerView,
 * and leaves the rebind logic to a concrete subclass. Each static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with this layout id. They use DataBindingUtil's
 * default component unless a component is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding for order_comment_unreview_list
 */
public abstract class UnreviewedListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;


    /**
     * _localFieldCount goes to ViewDataBinding for the observable fields a subclass tracks.
     * recyclerView must be the list view already found in _root.
     */
    public UnreviewedListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static UnreviewedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnreviewedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding class mapped to this layout
        // id, typed as this class.
        return ViewDataBinding.<UnreviewedListBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_comment_unreview_list, root, attachToRoot, component);
    }

    @NonNull
    public static UnreviewedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnreviewedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UnreviewedListBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_comment_unreview_list, null, false, component);
    }

    public static UnreviewedListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnreviewedListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout, since the layout id
        // decides which binding class is built.
        return (UnreviewedListBinding) bind(component, view, com.brimeto.ordercomment.R.layout.order_comment_unreview_list);
    }
}
