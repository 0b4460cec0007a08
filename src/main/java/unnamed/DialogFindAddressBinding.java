/*
 * Data-binding class for the dialog_find_address layout. It holds the six views of that layout as
 * final fields. The static inflate and bind overloads either take a binding component or fall back
 * to DataBindingUtil's default one, and each cast depends on the layout id matching this class.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


public abstract class DialogFindAddressBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final EditText addressInput;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ConstraintLayout searchLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Parameters map to fields out of declaration order: constraint becomes mainLayout,
     * constraint8 becomes searchLayout, icon becomes searchIcon, icon3 becomes closeIcon and view4
     * becomes titleText.
     */
    public DialogFindAddressBinding(Object obj, View view, int i, ConstraintLayout constraint, ConstraintLayout constraint8, EditText edittext, ImageView icon, ImageView icon3, TextView view4) {
        // The int i is passed to the parent unchanged as its local field count.
        super(obj, view, i);
        this.mainLayout = constraint;
        this.searchLayout = constraint8;
        this.addressInput = edittext;
        this.searchIcon = icon;
        this.closeIcon = icon3;
        this.titleText = view4;
    }
    @NonNull
    @Deprecated
    public static DialogFindAddressBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable2 ViewGroup viewgroup, boolean flag, @Nullable2 Object obj) {
        // flag decides whether the inflated view is attached to viewgroup.
        return (DialogFindAddressBinding)inflateInternal(layoutinflater, com.fd.mod.address.R.layout.dialog_find_address, viewgroup, flag, obj);
    }
    @NonNull
    @Deprecated
    public static DialogFindAddressBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable2 Object obj) {
        // The view is inflated with no parent and is never attached.
        return (DialogFindAddressBinding)inflateInternal(layoutinflater, com.fd.mod.address.R.layout.dialog_find_address, null, false, obj);
    }
    @Deprecated
    public static DialogFindAddressBinding bind(@NonNull View view, @Nullable2 Object obj) {
        // This binds a view that is already inflated instead of creating a new one.
        return (DialogFindAddressBinding)androidx.databinding.ViewDataBinding.bind(obj, view, com.fd.mod.address.R.layout.dialog_find_address);
    }
    @NonNull
    public static DialogFindAddressBinding inflate(@NonNull LayoutInflater layoutinflater) {
        // The non-deprecated overloads pass whatever DataBindingUtil's default component is, which
        // is null unless one has been set.
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFindAddressBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable2 ViewGroup viewgroup, boolean flag) {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }
    public static DialogFindAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
