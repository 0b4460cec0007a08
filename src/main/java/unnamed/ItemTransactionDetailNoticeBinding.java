/*
 * Data-binding class for a notice item layout with a container and two text views. Each inflate
 * overload passes the layout id to ViewDataBinding.inflateInternal, and bind passes it to
 * ViewDataBinding.bind. Overloads without a component use BindingComponents.getDefaultComponent().
 * The constructor passes the binding component, root and local field count to ViewDataBinding and
 * stores the three views once.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.wallet.WalletResources;

/**
 * 
 * DataBinder impl for item_transaction_detail_notice.xml. 
 * 
 */
public abstract class ItemTransactionDetailNoticeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView titleView;

    public ItemTransactionDetailNoticeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout container, TextView messageView,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    @NonNull
    public static ItemTransactionDetailNoticeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Chains to the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater,
                    BindingComponents.getDefaultComponent());
    }

    @NonNull
    public static ItemTransactionDetailNoticeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                    BindingComponents.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTransactionDetailNoticeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemTransactionDetailNoticeBinding>inflateInternal(inflater, WalletResources.layout.item_transaction_detail_notice, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemTransactionDetailNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same inflation as the four-argument form, with no parent and no attachment.
        return ViewDataBinding.<ItemTransactionDetailNoticeBinding>inflateInternal(inflater, WalletResources.layout.item_transaction_detail_notice, null, false, component);
    }

    public static ItemTransactionDetailNoticeBinding bind(@NonNull View view) {
        // Binds with the default component, as the other entry points without a component do.
        return bind(view, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    public static ItemTransactionDetailNoticeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already-inflated view with the given component and casts the library's result
        // to this type.
        return (ItemTransactionDetailNoticeBinding)ViewDataBinding.bind(component, view, WalletResources.layout.item_transaction_detail_notice);
    }
}
