/*
 * Holds thirty-three view references, one bindable RefundAssetDetail variable with a getter, and
 * static helpers that inflate item_refund_asset_detail or bind a view of it. The concrete binding
 * passes the views to the constructor, which stores each in a final field, and it implements
 * setRefundAssetDetail. The inflate and bind overloads without a component supply
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_refund_asset_detail
 */
public abstract class BaseRefundAssetDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clProgress;

    @NonNull
    public final android.view.View dotCenter;

    @NonNull
    public final android.widget.ImageView dotEnd;

    @NonNull
    public final android.widget.ImageView dotFinal;

    @NonNull
    public final android.view.View dotStart;

    /**
     * A FlexboxLayout, which wraps its children onto a new line when a row runs out of width.
     */
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flImage;

    /**
     * A ConstraintLayout Group sets the visibility of every view it references at once. Hiding
     * groupFinal or groupImages therefore hides their member views without touching each one.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupFinal;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupImages;

    /**
     * A Guideline positions other views through constraints and draws nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideProgress;

    @NonNull
    public final android.widget.ImageView ivCreditCard;

    @NonNull
    public final android.view.View line;

    @NonNull
    public final android.view.View line2;

    @NonNull
    public final android.view.View line3;

    @NonNull
    public final android.view.View lineFirst;

    @NonNull
    public final android.view.View lineSecond;

    @NonNull
    public final android.view.View lineThird;

    /**
     * A HorizontalScrollView holds a single direct child and scrolls it sideways when the child is
     * wider than the view.
     */
    @NonNull
    public final android.widget.HorizontalScrollView scrollLayout;

    /**
     * The text views follow the layout's order rather than a grouping by purpose. For that reason
     * flow1Desc, flow2Desc and their More variants sit apart, both here and in the constructor.
     */
    @NonNull
    public final android.widget.TextView amountText;

    @NonNull
    public final android.widget.TextView flow2MoreDesc;

    @NonNull
    public final android.widget.TextView flowDesc;

    @NonNull
    public final android.widget.TextView flow2Desc;

    @NonNull
    public final android.widget.TextView refundToText;

    @NonNull
    public final android.widget.TextView tvLabelNumber;

    @NonNull
    public final android.widget.TextView tvLabelRefundTo;

    @NonNull
    public final android.widget.TextView tvLabelRemark;

    @NonNull
    public final android.widget.TextView flowMoreDesc;

    @NonNull
    public final android.widget.TextView transactionNoText;

    @NonNull
    public final android.widget.TextView flow1Desc;

    @NonNull
    public final android.widget.TextView flow3Desc;

    @NonNull
    public final android.widget.TextView flow1MoreDesc;

    @NonNull
    public final android.widget.TextView flow3MoreDesc;

    @NonNull
    public final android.widget.TextView remarkText;

    @NonNull
    public final android.widget.TextView tvTitle;


    /**
     * Thirty-three views arrive in a fixed order that the concrete binding must match. Many
     * neighbours share a type, so a swap compiles yet binds the wrong view, and each final field
     * can only be set here.
     */
    public BaseRefundAssetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clProgress, android.view.View dotCenter, android.widget.ImageView dotEnd, android.widget.ImageView dotFinal, android.view.View dotStart, com.google.android.flexbox.FlexboxLayout flImage, androidx.constraintlayout.widget.Group groupFinal, androidx.constraintlayout.widget.Group groupImages, androidx.constraintlayout.widget.Guideline guideProgress, android.widget.ImageView ivCreditCard, android.view.View line, android.view.View line2, android.view.View line3, android.view.View lineFirst, android.view.View lineSecond, android.view.View lineThird, android.widget.HorizontalScrollView scrollLayout, android.widget.TextView amountText, android.widget.TextView flow2MoreDesc, android.widget.TextView flowDesc, android.widget.TextView flow2Desc, android.widget.TextView refundToText, android.widget.TextView tvLabelNumber, android.widget.TextView tvLabelRefundTo, android.widget.TextView tvLabelRemark, android.widget.TextView flowMoreDesc, android.widget.TextView transactionNoText, android.widget.TextView flow1Desc, android.widget.TextView flow3Desc, android.widget.TextView flow1MoreDesc, android.widget.TextView flow3MoreDesc, android.widget.TextView remarkText, android.widget.TextView tvTitle) {
        // ViewDataBinding's constructor runs first with the component, the root and the local
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.clProgress = clProgress;
        this.dotCenter = dotCenter;
        this.dotEnd = dotEnd;
        this.dotFinal = dotFinal;
        this.dotStart = dotStart;
        this.flImage = flImage;
        this.groupFinal = groupFinal;
        this.groupImages = groupImages;
        this.guideProgress = guideProgress;
        this.ivCreditCard = ivCreditCard;
        this.line = line;
        this.line2 = line2;
        this.line3 = line3;
        this.lineFirst = lineFirst;
        this.lineSecond = lineSecond;
        this.lineThird = lineThird;
        this.scrollLayout = scrollLayout;
        this.amountText = amountText;
        this.flow2MoreDesc = flow2MoreDesc;
        this.flowDesc = flowDesc;
        this.flow2Desc = flow2Desc;
        this.refundToText = refundToText;
        this.tvLabelNumber = tvLabelNumber;
        this.tvLabelRefundTo = tvLabelRefundTo;
        this.tvLabelRemark = tvLabelRemark;
        this.flowMoreDesc = flowMoreDesc;
        this.transactionNoText = transactionNoText;
        this.flow1Desc = flow1Desc;
        this.flow3Desc = flow3Desc;
        this.flow1MoreDesc = flow1MoreDesc;
        this.flow3MoreDesc = flow3MoreDesc;
        this.remarkText = remarkText;
        this.tvTitle = tvTitle;
    }

    @Bindable
    protected com.fd.mod.refund.model.RefundAssetDetail refundAssetDetail;

    @Nullable
    public com.fd.mod.refund.model.RefundAssetDetail getRefundAssetDetail() {
        return refundAssetDetail;
    }

    /**
     * Abstract, so the concrete binding decides how it stores the value and refreshes views; null
     * is permitted.
     */
    public abstract void setRefundAssetDetail(@Nullable com.fd.mod.refund.model.RefundAssetDetail refundAssetDetail);

    @NonNull
    public static BaseRefundAssetDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the overload below. With attachToRoot
        // true, the root view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseRefundAssetDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_refund_asset_detail and returns the binding created for
        // it, typed by the explicit type argument.
        return ViewDataBinding.<BaseRefundAssetDetailBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.item_refund_asset_detail, root, attachToRoot, component);
    }

    @NonNull
    public static BaseRefundAssetDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes no parent, so it forwards to the overload that inflates with a null root and no
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseRefundAssetDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root, the item's root gets no layout params from a parent until it is added
        // somewhere.
        return ViewDataBinding.<BaseRefundAssetDetailBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.item_refund_asset_detail, null, false, component);
    }

    public static BaseRefundAssetDetailBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseRefundAssetDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind with the component, the view and this layout id,
        // then casts the result to this class.
        return (BaseRefundAssetDetailBinding) bind(component, view, com.fd.mod.refund.R.layout.item_refund_asset_detail);
    }
}
