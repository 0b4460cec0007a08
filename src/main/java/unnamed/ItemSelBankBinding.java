/*
 * Abstract data-binding class for the item_sel_bank layout, holding its two image views and one
 * text view as final fields. Each plain factory (bind, inflate, inflateIntoParent) passes
 * DataBindingUtil's default component to its WithComponent counterpart. That counterpart calls
 * ViewDataBinding.bind or inflateInternal with the layout id and casts the result to this type.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ItemSelBankBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView ivBankIcon;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvBankName;

    /**
     * i10 goes unchanged to the ViewDataBinding constructor, and the three views are stored
     * exactly as passed.
     */
    public ItemSelBankBinding(Object obj, View view, int i10, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, i10);
        this.ivBankIcon = imageView;
        this.ivSelected = imageView2;
        this.tvBankName = textView;
    }

    public static ItemSelBankBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelBankBinding bindWithComponent(@NonNull View view, @Nullable2 Object obj) {
        return (ItemSelBankBinding) androidx.databinding.ViewDataBinding.bind(obj, view, com.fd.mod.trade.TradeResIds.LayoutRes.item_sel_bank);
    }

    @NonNull
    public static ItemSelBankBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelBankBinding inflateIntoParent(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean z10) {
        return inflateIntoParentWithComponent(layoutInflater, viewGroup, z10, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelBankBinding inflateIntoParentWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean z10, @Nullable2 Object obj) {
        return (ItemSelBankBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.fd.mod.trade.TradeResIds.LayoutRes.item_sel_bank, viewGroup, z10, obj);
    }

    @Deprecated
    @NonNull
    public static ItemSelBankBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable2 Object obj) {
        // Inflates with no parent and without attaching, so the new root gets no layout params
        // from a parent.
        return (ItemSelBankBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.fd.mod.trade.TradeResIds.LayoutRes.item_sel_bank, null, false, obj);
    }
}
