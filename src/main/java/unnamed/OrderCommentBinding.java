/*
 * Gives typed access to the empty view, two guidelines, the reviewed sku RecyclerView, a view
 * named s1 and the title of order_comment_reviewed_sku_list_fragment. It also holds two bindable
 * variables, a view model and a back handler. Their getters only read the fields, and their
 * setters are left to the concrete binding. Inflate and bind overloads without a component fall
 * through to those with one, using DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.ui.comment.ui.OrderCommentViewModel;
import com.brimeto.android.view.EmptyView;
import com.brimeto.ordercomment.writecomment.ui.OrderCommentReviewedSkuListFragment;

/**
 * Abstract binding for order_comment_reviewed_sku_list_fragment
 */
public abstract class OrderCommentBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final Guideline glE;

    @NonNull
    public final Guideline glS;

    @NonNull
    public final RecyclerView reviewedSkuRv;

    @NonNull
    public final View s1;

    @NonNull
    public final TextView title;


    public OrderCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyView emptyView, Guideline glE, Guideline glS, RecyclerView reviewedSkuRv, View s1, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.glE = glE;
        this.glS = glS;
        this.reviewedSkuRv = reviewedSkuRv;
        this.s1 = s1;
        this.title = title;
    }

    @Bindable
    protected OrderCommentViewModel viewModel;

    @Nullable
    public OrderCommentViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract: the concrete binding decides how the view model is stored and applied, while
     * getViewModel reads the viewModel field.
     */
    public abstract void setViewModel(@Nullable OrderCommentViewModel viewModel);

    /**
     * Null until set; getBackHandler returns it as is, so callers must handle null.
     */
    @Bindable
    protected OrderCommentReviewedSkuListFragment.BackHandler backHandler;

    @Nullable
    public OrderCommentReviewedSkuListFragment.BackHandler getBackHandler() {
        return backHandler;
    }

    /**
     * Abstract like setViewModel; the concrete binding stores and applies the handler.
     */
    public abstract void setBackHandler(@Nullable OrderCommentReviewedSkuListFragment.BackHandler backHandler);

    @NonNull
    public static OrderCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the reviewed sku list layout, optionally attaching it to root when attachToRoot
        // is true.
        return ViewDataBinding.<OrderCommentBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_comment_reviewed_sku_list_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static OrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so the caller adds the root view itself.
        return ViewDataBinding.<OrderCommentBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_comment_reviewed_sku_list_fragment, null, false, component);
    }

    public static OrderCommentBinding bind(@NonNull View view) {
        // Attaches to an existing view of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderCommentBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderCommentBinding) bind(component, view, com.brimeto.ordercomment.R.layout.order_comment_reviewed_sku_list_fragment);
    }
}
