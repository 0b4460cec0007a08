/*
 * Data binding base for order_comment_reviewed_list, exposing its RecyclerView as the only view
 * field and declaring no bindable variable. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout id. The overloads that take no
 * component pass DataBindingUtil's default component, which is null unless one has been set.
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
 * Abstract binding for order_comment_reviewed_list
 */
public abstract class ReviewedListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;


    /**
     * Stores the list that the subclass looks up. The first three arguments go unchanged to
     * ViewDataBinding.
     */
    public ReviewedListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ReviewedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReviewedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root, and the binding is
        // returned either way.
        return ViewDataBinding.<ReviewedListBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_comment_reviewed_list, root, attachToRoot, component);
    }

    @NonNull
    public static ReviewedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReviewedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout_ attributes are not applied until the view
        // is added somewhere.
        return ViewDataBinding.<ReviewedListBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_comment_reviewed_list, null, false, component);
    }

    public static ReviewedListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReviewedListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated, so the view must come from
        // order_comment_reviewed_list.
        return (ReviewedListBinding) bind(component, view, com.brimeto.ordercomment.R.layout.order_comment_reviewed_list);
    }
}
