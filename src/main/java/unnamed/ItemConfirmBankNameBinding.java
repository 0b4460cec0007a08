/*
 * Data-binding class for the item_confirm_bank_name layout, holding its bank icon and name text.
 * The static inflate and bind overloads either take a binding component or use DataBindingUtil's
 * default one, and the result is cast to this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fd.lib.common.CommonResources;

public abstract class ItemConfirmBankNameBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView bankIcon;
    @NonNull
    public final TextView bankNameText;
    /**
     * icon becomes bankIcon and view3 becomes bankNameText. The int i goes to the parent
     * unchanged.
     */
    public ItemConfirmBankNameBinding(Object obj, View view, int i, ImageView icon, TextView view3) {
        super(obj, view, i);
        this.bankIcon = icon;
        this.bankNameText = view3;
    }
    @NonNull
    @Deprecated
    public static ItemConfirmBankNameBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable2 ViewGroup viewgroup, boolean flag, @Nullable2 Object obj) {
        // When flag is true, the inflated view is attached to viewgroup.
        return (ItemConfirmBankNameBinding)inflateInternal(layoutinflater, CommonResources.Layouts.item_confirm_bank_name, viewgroup, flag, obj);
    }
    @NonNull
    @Deprecated
    public static ItemConfirmBankNameBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable2 Object obj) {
        // The view is inflated without a parent and is never attached.
        return (ItemConfirmBankNameBinding)inflateInternal(layoutinflater, CommonResources.Layouts.item_confirm_bank_name, null, false, obj);
    }
    @Deprecated
    public static ItemConfirmBankNameBinding bind(@NonNull View view, @Nullable2 Object obj) {
        // This binds an existing view, and the cast relies on that view having come from this
        // layout.
        return (ItemConfirmBankNameBinding)androidx.databinding.ViewDataBinding.bind(obj, view, CommonResources.Layouts.item_confirm_bank_name);
    }
    @NonNull
    public static ItemConfirmBankNameBinding inflate(@NonNull LayoutInflater layoutinflater) {
        // obj is filled with DataBindingUtil's default component, which may be null.
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConfirmBankNameBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable2 ViewGroup viewgroup, boolean flag) {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConfirmBankNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
