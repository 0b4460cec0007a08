/*
 * Gives typed access to the review-submitted page's layout. Five views are set once in the
 * constructor, and three bindable values (a back-click handler, the review item shown and the list
 * model) are read by the layout's expressions. Each getter returns the value last set, or null
 * before anything is set, and the setting itself is left to the concrete subclass. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one explicitly.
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
import com.brimeto.android.ui.comment.ui.SubmitSkuReviewSuccessFragment;

/**
 * Abstract binding for submit_sku_review_success_fragment
 */
public abstract class SubmitSkuReviewSuccessFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Guideline glE1;

    @NonNull
    public final Guideline glS1;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final View s1;

    @NonNull
    public final TextView title;


    /**
     * The views arrive in the order the fields are declared. The two Guideline parameters share a
     * type, so swapping them would still compile.
     */
    public SubmitSkuReviewSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline glE1, Guideline glS1, RecyclerView rv, View s1, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glE1 = glE1;
        this.glS1 = glS1;
        this.rv = rv;
        this.s1 = s1;
        this.title = title;
    }

    @Bindable
    protected SubmitSkuReviewSuccessFragment.BackClickHandler callback;

    @Nullable
    public SubmitSkuReviewSuccessFragment.BackClickHandler getCallback() {
        return callback;
    }

    public abstract void setCallback(@Nullable SubmitSkuReviewSuccessFragment.BackClickHandler callback);

    @Bindable
    protected OrderCommentItem viewModel;

    @Nullable
    public OrderCommentItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable OrderCommentItem viewModel);

    @Bindable
    protected RemovableOrderCommentListModel presenter;

    @Nullable
    public RemovableOrderCommentListModel getPresenter() {
        return presenter;
    }

    public abstract void setPresenter(@Nullable RemovableOrderCommentListModel presenter);

    @NonNull
    public static SubmitSkuReviewSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through ViewDataBinding with the given component; a null parent with attachToRoot
     * false leaves the view unattached.
     */
    @NonNull
    @Deprecated
    public static SubmitSkuReviewSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SubmitSkuReviewSuccessFragmentBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.submit_sku_review_success_fragment, root, attachToRoot, component);
    }

    /**
     * Works like inflating with no parent: the view is not attached, and the default component is
     * used.
     */
    @NonNull
    public static SubmitSkuReviewSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubmitSkuReviewSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SubmitSkuReviewSuccessFragmentBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.submit_sku_review_success_fragment, null, false, component);
    }

    /**
     * For a view already inflated from submit_sku_review_success_fragment; this delegates to the
     * component-taking bind with the default component.
     */
    public static SubmitSkuReviewSuccessFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubmitSkuReviewSuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (SubmitSkuReviewSuccessFragmentBinding) bind(component, view, com.brimeto.ordercomment.R.layout.submit_sku_review_success_fragment);
    }
}
