/*
 * Gives typed access to the fourteen views of fragment_order_comment_list. These are layout
 * helpers (a barrier and two guidelines), dividers, an empty view, logistic icon, arrow and text,
 * a tab layout with its ViewPager2, a title and a tip. It also holds two bindable variables, a
 * view model and an action handler. Their getters read the fields, and their setters are left to
 * the concrete binding. Inflate and bind overloads without a component fall through to those with
 * one, using DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.brimeto.android.ui.comment.ui.OrderCommentListFragment;
import com.brimeto.android.ui.comment.ui.OrderCommentViewModel;
import com.brimeto.android.view.EmptyView;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract binding for fragment_order_comment_list
 */
public abstract class OrderCommentTabBindingBase extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final View dividerShadow;

    @NonNull
    public final View dividerTab;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final Guideline glE;

    @NonNull
    public final Guideline glS;

    @NonNull
    public final ImageView logisticIcon;

    @NonNull
    public final ImageView logisticArrow;

    @NonNull
    public final View s1;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView goLogistic;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final ViewPager2 vp;


    /**
     * The arguments must come in the same order as the concrete binding reads its view slots. All
     * fourteen views are final and set once here.
     */
    public OrderCommentTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, View dividerShadow, View dividerTab, EmptyView emptyView, Guideline glE, Guideline glS, ImageView logisticIcon, ImageView logisticArrow, View s1, TabLayout tabLayout, TextView title, TextView goLogistic, TextView tipText, ViewPager2 vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.dividerShadow = dividerShadow;
        this.dividerTab = dividerTab;
        this.emptyView = emptyView;
        this.glE = glE;
        this.glS = glS;
        this.logisticIcon = logisticIcon;
        this.logisticArrow = logisticArrow;
        this.s1 = s1;
        this.tabLayout = tabLayout;
        this.title = title;
        this.goLogistic = goLogistic;
        this.tipText = tipText;
        this.vp = vp;
    }

    @Bindable
    protected OrderCommentViewModel mViewModel;

    @Nullable
    public OrderCommentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract: the concrete binding decides how the view model is stored and applied, while
     * getViewModel reads mViewModel.
     */
    public abstract void setViewModel(@Nullable OrderCommentViewModel viewModel);

    /**
     * Null until set; getActionHandler returns it as is, so callers must handle null.
     */
    @Bindable
    protected OrderCommentListFragment.ActionHandler mActionHandler;

    @Nullable
    public OrderCommentListFragment.ActionHandler getActionHandler() {
        return mActionHandler;
    }

    /**
     * Abstract like setViewModel; the concrete binding stores and applies the handler.
     */
    public abstract void setActionHandler(@Nullable OrderCommentListFragment.ActionHandler actionHandler);

    @NonNull
    public static OrderCommentTabBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the layout is added to root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderCommentTabBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderCommentTabBindingBase>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.fragment_order_comment_list, root, attachToRoot, component);
    }

    @NonNull
    public static OrderCommentTabBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderCommentTabBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so the caller adds the root view itself.
        return ViewDataBinding.<OrderCommentTabBindingBase>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.fragment_order_comment_list, null, false, component);
    }

    public static OrderCommentTabBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderCommentTabBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Binds through the component to this layout and casts the result to this type.
        return (OrderCommentTabBindingBase) bind(component, view, com.brimeto.ordercomment.R.layout.fragment_order_comment_list);
    }
}
