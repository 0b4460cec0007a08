/*
 * Abstract data-binding base for a layout with one text view, exposed as a final field. The static
 * bind and inflate methods create instances through ViewDataBinding for this layout's resource id
 * and cast the result to this type. The non-deprecated overloads supply the default binding
 * component, and the deprecated ones take it from the caller.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fd.mod.trade.TradeResIds;

public abstract class TradeItemInstallmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView installmentText;

    /**
     * The local field count is passed through unchanged, so the subclass sets how many observable
     * fields are tracked.
     */
    public TradeItemInstallmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView installmentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.installmentText = installmentText;
    }

    public static TradeItemInstallmentBinding bind(@NonNull View view) {
        // Uses DataBindingUtil.getDefaultComponent() as the binding component. The deprecated overloads let a caller pass its
        // own component instead.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TradeItemInstallmentBinding bind(@NonNull View view, @Nullable2 Object component) {
        // The cast assumes the view was inflated from this layout; a view from another layout
        // yields a different binding type and the cast fails.
        return (TradeItemInstallmentBinding) androidx.databinding.ViewDataBinding.bind(component, view, TradeResIds.LayoutRes.trade_item_installment);
    }

    @NonNull
    public static TradeItemInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TradeItemInstallmentBinding inflate(@NonNull LayoutInflater inflater,  @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TradeItemInstallmentBinding inflate(@NonNull LayoutInflater inflater,  @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        // Inflates and binds in one step; whether the root is attached follows attachToRoot.
        return (TradeItemInstallmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, TradeResIds.LayoutRes.trade_item_installment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TradeItemInstallmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // Passes no root and does not attach, so the result is a detached view tree.
        return (TradeItemInstallmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, TradeResIds.LayoutRes.trade_item_installment, null, false, component);
    }
}
