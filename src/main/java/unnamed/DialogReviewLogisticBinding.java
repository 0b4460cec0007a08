/*
 * Declares the typed view of the logistic review dialog's layout: one LinearLayout reference and
 * two bindable variables, a view model and an actions object, whose setters are left to a
 * subclass. The static inflate and bind methods all reach ViewDataBinding's inflateInternal or
 * bind with the dialog_review_logistic layout, so the data-binding mapper picks the concrete
 * class. The overloads without a component pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brimeto.android.ui.comment.ui.OrderCommentViewModel;
import com.brimeto.android.ui.comment.ui.ReviewLogisticDialog;

/**
 * Abstract binding for dialog_review_logistic
 */
public abstract class DialogReviewLogisticBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout logisticContainer;


    /**
     * Called by the concrete binding with the view it found for logisticContainer;
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    public DialogReviewLogisticBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout logisticContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logisticContainer = logisticContainer;
    }

    /**
     * Filled in by the subclass setter and null until setViewModel is called; getViewModel returns
     * it as is.
     */
    @Bindable
    protected OrderCommentViewModel mViewModel;

    @Nullable
    public OrderCommentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable OrderCommentViewModel viewModel);

    /**
     * Same pattern as mViewModel: written only by setActions in the subclass, null until then.
     */
    @Bindable
    protected ReviewLogisticDialog.Actions mActions;

    @Nullable
    public ReviewLogisticDialog.Actions getActions() {
        return mActions;
    }

    public abstract void setActions(@Nullable ReviewLogisticDialog.Actions actions);

    @NonNull
    public static DialogReviewLogisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReviewLogisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogReviewLogisticBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.dialog_review_logistic, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root to
     * a view tree itself.
     */
    @NonNull
    public static DialogReviewLogisticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReviewLogisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogReviewLogisticBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.dialog_review_logistic, null, false, component);
    }

    public static DialogReviewLogisticBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogReviewLogisticBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogReviewLogisticBinding) bind(component, view, com.brimeto.ordercomment.R.layout.dialog_review_logistic);
    }
}
