/*
 * Abstract binding of the logistic review section: it keeps six views as final fields and a
 * bindable view model that subclasses set. Every inflate and bind overload ends in
 * ViewDataBinding's helpers for order_comment_review_logistic. The shorter overloads fill in the
 * default binding component and the deprecated ones take it explicitly. The object returned is
 * whatever binding is built for that layout, cast to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brimeto.ordercomment.writecomment.model.WriteOrderCommentViewModel;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Abstract binding for order_comment_review_logistic
 */
public abstract class WriteCommentBindingBase extends ViewDataBinding {
    @NonNull
    public final FlexboxLayout commentLogisticRadioGroup;

    @NonNull
    public final FlexboxLayout commentLogisticSubTag;

    @NonNull
    public final EditText commentInput;

    @NonNull
    public final LinearLayout logisticExtraInfoContainer;

    @NonNull
    public final TextView redMark;

    @NonNull
    public final TextView tvReviewQuestion;


    /**
     * Only stores the views it is given and passes localFieldCount to ViewDataBinding; finding the
     * views is left to the caller.
     */
    public WriteCommentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FlexboxLayout commentLogisticRadioGroup, FlexboxLayout commentLogisticSubTag, EditText commentInput, LinearLayout logisticExtraInfoContainer, TextView redMark, TextView tvReviewQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentLogisticRadioGroup = commentLogisticRadioGroup;
        this.commentLogisticSubTag = commentLogisticSubTag;
        this.commentInput = commentInput;
        this.logisticExtraInfoContainer = logisticExtraInfoContainer;
        this.redMark = redMark;
        this.tvReviewQuestion = tvReviewQuestion;
    }

    @Bindable
    protected WriteOrderCommentViewModel mViewModel;

    @Nullable
    public WriteOrderCommentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Subclasses store the model; how a change reaches the views is up to them.
     */
    public abstract void setViewModel(@Nullable WriteOrderCommentViewModel viewModel);

    @NonNull
    public static WriteCommentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WriteCommentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WriteCommentBindingBase>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_comment_review_logistic, root, attachToRoot, component);
    }

    @NonNull
    public static WriteCommentBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WriteCommentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the root comes back detached for the caller to
        // place.
        return ViewDataBinding.<WriteCommentBindingBase>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_comment_review_logistic, null, false, component);
    }

    public static WriteCommentBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WriteCommentBindingBase bind(@NonNull View view, @Nullable Object component) {
        // With the component first, this resolves to ViewDataBinding's inherited bind(Object,
        // View, int), not to this class's bind(View, Object); the cast throws if another binding
        // class is built for the layout.
        return (WriteCommentBindingBase) bind(component, view, com.brimeto.ordercomment.R.layout.order_comment_review_logistic);
    }
}
