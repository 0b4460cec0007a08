/*
 * Base data binding for the refund channel bank card item layout, holding final references to its
 * views and static helpers that bind an existing view or inflate the layout. Helpers without a
 * component argument pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads call ViewDataBinding with this layout's id and cast the result.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;

import com.fd.mod.refund.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.refund.view.BankInfoFormLayout;

public abstract class ItemRefundChannelBankCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView amount;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final LinearLayout cardContainer;

    @NonNull
    public final CheckBox selectBox;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * Views arrive by position, so the two ImageViews and six TextViews are told apart only by
     * order: imageView becomes arrow and imageView2 icon, while textView through textView6 become
     * amount, title, subtitle, label, value and hint.
     */
    public ItemRefundChannelBankCardBinding(Object obj, View view, int localFieldCount, CheckBox checkBox, ConstraintLayout constraintLayout, View dividerView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, BankInfoFormLayout bankInfoFormLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, localFieldCount);
        this.selectBox = checkBox;
        this.root = constraintLayout;
        this.divider = dividerView;
        this.arrow = imageView;
        this.icon = imageView2;
        this.cardContainer = linearLayout;
        this.bankInfoForm = bankInfoFormLayout;
        this.amount = textView;
        this.title = textView2;
        this.subtitle = textView3;
        this.label = textView4;
        this.value = textView5;
        this.hint = textView6;
    }

    public static ItemRefundChannelBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRefundChannelBankCardBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemRefundChannelBankCardBinding) ViewDataBinding.bind(obj, view, R.layout.item_refund_channel_bank_card);
    }

    @NonNull
    public static ItemRefundChannelBankCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, through the overload that takes only a
        // component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRefundChannelBankCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Parent and attach flag pass through unchanged; only the default component is added.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRefundChannelBankCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ItemRefundChannelBankCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_refund_channel_bank_card, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ItemRefundChannelBankCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Same as the four-argument form with a null parent and attachToParent false, so the
        // inflated root gets no parent layout params.
        return (ItemRefundChannelBankCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_refund_channel_bank_card, null, false, obj);
    }

    /**
     * These fields are declared below the methods but are assigned in the constructor along with
     * the ones above: bankInfoForm, root, divider, label, icon, value and hint.
     */
    @NonNull
    public final BankInfoFormLayout bankInfoForm;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView hint;
}
