/*
 * Typed binding for a header item layout that holds an icon view and a title view. Every bind and
 * inflate overload ends in ViewDataBinding.bind or inflateInternal with the same layout resource
 * and casts the result to this type. The overloads without a component argument fill it in from
 * BindingUtils.defaultComponent() and delegate to the matching deprecated overload.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

public abstract class ItemValueCashHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    public ItemValueCashHeaderBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        // Stores the two views for callers; the int is passed through to ViewDataBinding
        // unchanged.
        super(obj, view, i);
        this.iconView = imageView;
        this.titleView = textView;
    }

    public static ItemValueCashHeaderBinding bind(@NonNull View view) {
        return bind(view, BindingUtils.defaultComponent());
    }

    @Deprecated
    public static ItemValueCashHeaderBinding bind(@NonNull View view, @MaybeNull Object obj) {
        // obj is the binding component handed to ViewDataBinding and may be null.
        return (ItemValueCashHeaderBinding) ViewDataBinding.bind(obj, view, R.layout.item_value_cash_header);
    }

    @NonNull
    public static ItemValueCashHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, BindingUtils.defaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemValueCashHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @MaybeNull Object obj) {
        // Inflates with no parent and attachToParent false, so the root gets no parent-derived
        // layout params and the caller must add it to a hierarchy.
        return (ItemValueCashHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_value_cash_header, null, false, obj);
    }

    @NonNull
    public static ItemValueCashHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @MaybeNull ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, BindingUtils.defaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemValueCashHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @MaybeNull ViewGroup viewGroup, boolean z, @MaybeNull Object obj) {
        // With a parent and z true the root is added to viewGroup; with z false the parent only
        // supplies layout params.
        return (ItemValueCashHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_value_cash_header, viewGroup, z, obj);
    }
}
