/*
 * Declares the data-binding class for the dialog_select_card layout, holding an ImageView, two
 * TextViews and a RecyclerView. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, using
 * DataBindingUtil's default component when none is given, and casts the result to this type. The
 * class is abstract, so the casts succeed only when the binding library produces a concrete
 * subclass for this layout.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.trade.TradeResIds;

public abstract class DialogSelectCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView cardList;

    @NonNull
    public final TextView confirmText;

    public DialogSelectCardBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView imageView, TextView titleText, RecyclerView cardList,
                                   TextView confirmText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.cardList = cardList;
        this.confirmText = confirmText;
    }

    @NonNull
    public static DialogSelectCardBinding inflate(
        @NonNull LayoutInflater inflater) {
        // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last installed,
        // or null if nothing was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectCardBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectCardBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable2 ViewGroup parent,
        boolean attachToParent,
        @Nullable2 Object bindingComponent) {
        // When attachToParent is true the inflated root is added to parent; the cast throws
        // ClassCastException if the binding created for this layout is not a
        // DialogSelectCardBinding.
        return (DialogSelectCardBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, TradeResIds.LayoutRes.dialog_select_card, parent, attachToParent,
                bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogSelectCardBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable2 Object bindingComponent) {
        // Inflates detached, with no parent available to size the root's layout parameters.
        return (DialogSelectCardBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, TradeResIds.LayoutRes.dialog_select_card, null, false, bindingComponent);
    }

    public static DialogSelectCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSelectCardBinding bind(@NonNull View view, @Nullable2 Object bindingComponent) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return (DialogSelectCardBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, TradeResIds.LayoutRes.dialog_select_card);
    }
}
