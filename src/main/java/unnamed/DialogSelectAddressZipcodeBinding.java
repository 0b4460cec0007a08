/*
 * Gives typed access to the six views of the zipcode selection dialog layout and creates instances
 * by inflating or binding that layout through the data binding library. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * id, and the result is cast to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.lib.view.EmptyView;

public abstract class DialogSelectAddressZipcodeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final View divider;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final RecyclerView zipcodeList;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView title;
    /**
     * The parameters after layout come in a different order from the field declarations, starting
     * with rootLayout, so a subclass must pass its views in this order and not in field order.
     */
    public DialogSelectAddressZipcodeBinding(Object component, View view, int layout
        , ConstraintLayout rootLayout
        , View divider
        , EmptyView emptyView
        , ImageView closeButton
        , RecyclerView zipcodeList
        , TextView title
    ) {
        super(component, view, layout);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.emptyView = emptyView;
        this.closeButton = closeButton;
        this.zipcodeList = zipcodeList;
        this.title = title;
    }

    @Deprecated
    @NonNull
    public static DialogSelectAddressZipcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false, parent only supplies layout parameters, and the caller adds
        // the returned root view itself.
        return (DialogSelectAddressZipcodeBinding)ViewDataBinding.inflateInternal(inflater, com.fd.mod.address.R.layout.dialog_select_address_zipcode, parent, attachToParent, component);
    }

    @NonNull
    public static DialogSelectAddressZipcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectAddressZipcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the component overload below, so the view is inflated with no parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectAddressZipcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogSelectAddressZipcodeBinding)ViewDataBinding.inflateInternal(inflater, com.fd.mod.address.R.layout.dialog_select_address_zipcode, null, false, component);
    }

    @Deprecated
    public static DialogSelectAddressZipcodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSelectAddressZipcodeBinding)ViewDataBinding.bind(component, view, com.fd.mod.address.R.layout.dialog_select_address_zipcode);
    }

    public static DialogSelectAddressZipcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
