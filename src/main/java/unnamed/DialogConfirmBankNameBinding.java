/*
 * Data-binding holder for a bank-name confirmation dialog: it keeps final references to the header
 * image, title and content texts, an empty view, a recycler view and the root layout. Each inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout from CommonResources, and the result is cast to this abstract type. The overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.lib.common.CommonResources;
import com.brimeto.lib.view.EmptyView;

public abstract class DialogConfirmBankNameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;

    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Parameter order differs from field order, so a subclass must pass the views in exactly this
     * sequence.
     */
    public DialogConfirmBankNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, EmptyView emptyView, ImageView headerImage,
            RecyclerView recyclerView, TextView titleText, TextView contentText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.headerImage = headerImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    @NonNull
    public static DialogConfirmBankNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, so this and the two-argument form inflate the same layout.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogConfirmBankNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root itself.
        return (DialogConfirmBankNameBinding) ViewDataBinding.inflateInternal(inflater,
                CommonResources.LayoutRes.dialog_confirm_bank_name, null, false, component);
    }

    @NonNull
    public static DialogConfirmBankNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component while keeping the caller's parent and attach
        // choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogConfirmBankNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to root before
        // the binding is returned.
        return (DialogConfirmBankNameBinding) ViewDataBinding.inflateInternal(inflater,
                CommonResources.LayoutRes.dialog_confirm_bank_name, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view instead of inflating a new one.
     */
    public static DialogConfirmBankNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogConfirmBankNameBinding bind(@NonNull View view,
            @Nullable2 Object component) {
        // The view must come from the dialog_confirm_bank_name layout, since that resource is what
        // gets bound.
        return (DialogConfirmBankNameBinding) ViewDataBinding.bind(component, view,
                CommonResources.LayoutRes.dialog_confirm_bank_name);
    }
}
