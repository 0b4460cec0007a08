/*
 * Abstract data binding for the activity_address_confirm layout. It holds final references to the
 * layout's views, including a nested TitleCommonBinding, and a bindable ReturnInfo variable. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that one layout id, then casts the result to this type. The setter is abstract, so a
 * concrete subclass generated for the layout supplies it and the binding logic. Callers get an
 * instance from these factories and then hand it a ReturnInfo through setReturnInfo.
 */
package unnamed;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.fd.mod.refund.model.ReturnInfo;

public abstract class AddressConfirmBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDefault;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvExtra;
    @NonNull
    public final TitleCommonBinding includedContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    public ReturnInfo returnInfo;

    /**
     * Receives views that a subclass has already resolved. The parameter order differs from the
     * field declaration order, so a subclass must pass views by parameter position. Swapping two
     * TextView arguments still compiles but binds the wrong views.
     */
    public AddressConfirmBinding(Object bindingComponent, View root, int localFieldCount
        , TextView tvName
        , TextView tvPhone
        , ConstraintLayout rootLayout
        , Guideline guideline
        , ImageView ivIcon
        , View divider
        , TitleCommonBinding includedContent
        , TextView tvAddress
        , TextView tvDefault
        , TextView tvEdit
        , TextView tvTitle
        , TextView tvSubtitle
        , TextView tvExtra
        , TextView tvAction
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.ivIcon = ivIcon;
        this.divider = divider;
        this.includedContent = includedContent;
        this.tvAddress = tvAddress;
        this.tvDefault = tvDefault;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvExtra = tvExtra;
        this.tvAction = tvAction;
    }

    @NonNull
    public static AddressConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and goes through the deprecated two-argument overload. That
        // overload passes a null root and false, so the inflated view has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddressConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddressConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object bindingComponent) {
        // The cast succeeds only if inflateInternal returns a binding of this class for the
        // layout. Otherwise it throws ClassCastException.
        return (AddressConfirmBinding) ViewDataBinding.inflateInternal(inflater, com.fd.mod.refund.R.layout.activity_address_confirm, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AddressConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object bindingComponent) {
        return (AddressConfirmBinding) ViewDataBinding.inflateInternal(inflater, com.fd.mod.refund.R.layout.activity_address_confirm, null, false, bindingComponent);
    }

    public static AddressConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddressConfirmBinding bind(@NonNull View view, @Nullable2 Object bindingComponent) {
        // Binds a view that is already inflated instead of inflating one. The view must come from
        // the same layout for the cast to hold.
        return (AddressConfirmBinding) ViewDataBinding.bind(bindingComponent, view, com.fd.mod.refund.R.layout.activity_address_confirm);
    }

    public abstract void setReturnInfo(@Nullable2 ReturnInfo returnInfo);

    @Nullable2
    public ReturnInfo getReturnInfo() {
        // Reads the public field directly, so it returns whatever was last assigned there, or null
        // before any assignment.
        return returnInfo;
    }

}
