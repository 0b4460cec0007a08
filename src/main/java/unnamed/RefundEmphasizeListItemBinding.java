/*
 * Data-binding class for the refund emphasize list item layout. It holds the layout's TextView and
 * a bindable text value, and leaves setText abstract for a subclass. Every inflate and bind
 * overload passes the same layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * The overloads without a component argument fill in DataBindingUtil's default component.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.Bindable;

import com.fd.mod.refund.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class RefundEmphasizeListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView emphasizeView;

    /**
     * getText returns this field directly, so a setText implementation must store into it for
     * later reads to see the new value.
     */
    @Bindable
    public String text;

    public RefundEmphasizeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView emphasizeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emphasizeView = emphasizeView;
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return text;
    }

    @NonNull
    public static RefundEmphasizeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefundEmphasizeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the new root is not added to any view
        // group.
        return ((RefundEmphasizeListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_refund_emphasize_list_item, null, false, component));
    }

    @NonNull
    public static RefundEmphasizeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefundEmphasizeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a root and attachToRoot true, the inflated layout is added to that root. The cast
        // relies on the layout id producing this binding class.
        return ((RefundEmphasizeListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_refund_emphasize_list_item, root, attachToRoot, component));
    }

    public static RefundEmphasizeListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundEmphasizeListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the layout id tells ViewDataBinding which binding
        // to build for it.
        return (RefundEmphasizeListItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_refund_emphasize_list_item);
    }
}
