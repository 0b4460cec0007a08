/*
 * Gives typed access to the fourteen views of the review success page. These are the title bar
 * with its back button and title, the main icon with its two texts, a cash back container with its
 * text and sku list, a refund container with its return policy text and sku list, and the write
 * review button inside its button container. There are no bindable variables, so the class only
 * holds view references. Inflate and bind overloads without a component fall through to those with
 * one, using DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fd.common.view.TitleToolBar;

/**
 * Abstract binding for order_comment_submit_review_success_fragment
 */
public abstract class OrderCommentSubmitReviewSuccessFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TitleToolBar titleBar;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView mainIcon;

    @NonNull
    public final TextView mainDescText;

    @NonNull
    public final TextView clickDescText;

    @NonNull
    public final LinearLayout cashBackContainer;

    @NonNull
    public final TextView cashBackText;

    @NonNull
    public final RecyclerView cashBackSkuList;

    @NonNull
    public final LinearLayout refundContainer;

    @NonNull
    public final TextView returnPolicyText;

    @NonNull
    public final RecyclerView refundSkuList;

    @NonNull
    public final TextView writeReviewButton;

    @NonNull
    public final LinearLayout buttonContainer;


    /**
     * The arguments must come in the same order as the concrete binding reads its view slots. Each
     * view is stored in a final field, so the references never change after construction.
     */
    public OrderCommentSubmitReviewSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleToolBar titleBar, TextView backButton, TextView titleText, ImageView mainIcon, TextView mainDescText, TextView clickDescText, LinearLayout cashBackContainer, TextView cashBackText, RecyclerView cashBackSkuList, LinearLayout refundContainer, TextView returnPolicyText, RecyclerView refundSkuList, TextView writeReviewButton, LinearLayout buttonContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.mainIcon = mainIcon;
        this.mainDescText = mainDescText;
        this.clickDescText = clickDescText;
        this.cashBackContainer = cashBackContainer;
        this.cashBackText = cashBackText;
        this.cashBackSkuList = cashBackSkuList;
        this.refundContainer = refundContainer;
        this.returnPolicyText = returnPolicyText;
        this.refundSkuList = refundSkuList;
        this.writeReviewButton = writeReviewButton;
        this.buttonContainer = buttonContainer;
    }

    @NonNull
    public static OrderCommentSubmitReviewSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the inflated layout is added to root
        // at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderCommentSubmitReviewSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the success page layout into a new binding, attaching it to root only when
        // attachToRoot is true.
        return ViewDataBinding.<OrderCommentSubmitReviewSuccessFragmentBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_comment_submit_review_success_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static OrderCommentSubmitReviewSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form for callers with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderCommentSubmitReviewSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so the caller must add the root view, for
        // instance as a fragment's view.
        return ViewDataBinding.<OrderCommentSubmitReviewSuccessFragmentBinding>inflateInternal(inflater, com.brimeto.ordercomment.R.layout.order_comment_submit_review_success_fragment, null, false, component);
    }

    public static OrderCommentSubmitReviewSuccessFragmentBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderCommentSubmitReviewSuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds through the component to the success page layout and casts the result to this
        // type.
        return (OrderCommentSubmitReviewSuccessFragmentBinding) bind(component, view, com.brimeto.ordercomment.R.layout.order_comment_submit_review_success_fragment);
    }
}
