/*
 * Data binding for the trade_paypal_token_item layout, exposing its icon, title and subtitle
 * views. Each static bind and inflate overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching deprecated overload that takes one. Those
 * overloads call ViewDataBinding.bind or inflateInternal with this layout's ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

public abstract class PaypalTokenItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * The two text views are assigned in order: textView becomes title and textView2 becomes
     * subtitle. i11 is passed unchanged to the ViewDataBinding constructor.
     */
    public PaypalTokenItemBinding(Object obj, View view, int i11, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i11);
        this.icon = imageView;
        this.title = textView;
        this.subtitle = textView2;
    }

    public static PaypalTokenItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaypalTokenItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaypalTokenItemBinding inflateWithParent(
            @NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PaypalTokenItemBinding inflateWithParent(
            @NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup parent, boolean attachToParent, @Nullable2 Object obj) {
        // When attachToParent is true, the inflated view is added to parent.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.trade_paypal_token_item, parent, attachToParent, obj);
    }

    @Deprecated
    public static PaypalTokenItemBinding bind(@NonNull View view, @Nullable2 Object obj) {
        // The cast requires the view to come from trade_paypal_token_item.
        return (PaypalTokenItemBinding) ViewDataBinding.bind(obj, view, R.layout.trade_paypal_token_item);
    }

    @Deprecated
    @NonNull
    public static PaypalTokenItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 Object obj) {
        // Inflates with a null parent and no attachment.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.trade_paypal_token_item, null, false, obj);
    }
}
