/*
 * Holds view references for the payment card layout, including three MaterialInput fields, and
 * offers factories that create it. Every factory either inflates trade_payment_card_view or binds
 * a view that already holds it, then casts the ViewDataBinding result to this type. The twelve
 * views are passed to the constructor once and never replaced.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.trade.TradeResIds;
import com.fd.mod.trade.views.MaterialInput;

public abstract class TradePaymentCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView action;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final MaterialInput cardNumberInput;
    @NonNull
    public final MaterialInput expiryInput;
    @NonNull
    public final MaterialInput cvvInput;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView footer;

    /**
     * The parameter order differs from the field order: the three inputs come first and the text
     * views last. Any caller must pass views in exactly this positional order.
     */
    public TradePaymentCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialInput cardNumberInput
            , MaterialInput expiryInput
            , MaterialInput cvvInput
            , View divider
            , Barrier barrier
            , ImageView icon
            , LinearLayout container
            , RecyclerView recycler
            , TextView title
            , TextView subtitle
            , TextView action
            , TextView footer
            ) {
        // _localFieldCount tells the base class how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNumberInput = cardNumberInput;
        this.expiryInput = expiryInput;
        this.cvvInput = cvvInput;
        this.divider = divider;
        this.barrier = barrier;
        this.icon = icon;
        this.container = container;
        this.recycler = recycler;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.footer = footer;
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add getRoot() to a view
     * tree.
     */
    @NonNull
    public static TradePaymentCardBinding inflateView(@NonNull LayoutInflater inflater) {
        // The plain variants pass DataBindingUtil.getDefaultComponent() as the binding component.
        return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the layout is added to root, so root can be null only when
     * attachToRoot is false.
     */
    @NonNull
    public static TradePaymentCardBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflateViewInGroupWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Works only on a view inflated from trade_payment_card_view, because bind checks the layout
     * id.
     */
    public static TradePaymentCardBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates like inflateView, but with a caller-chosen binding component.
     */
    @Deprecated
    @NonNull
    public static TradePaymentCardBinding inflateViewWith(@NonNull LayoutInflater inflater, @Nullable2 Object bindingComponent) {
        return (TradePaymentCardBinding) inflateInternal(inflater, TradeResIds.LayoutRes.trade_payment_card_view, null, false
                , bindingComponent);
    }

    /**
     * Inflates like inflateViewInGroup, but with a caller-chosen binding component.
     */
    @Deprecated
    @NonNull
    public static TradePaymentCardBinding inflateViewInGroupWith(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object bindingComponent) {
        return (TradePaymentCardBinding) inflateInternal(inflater, TradeResIds.LayoutRes.trade_payment_card_view, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an existing view with the given component, and casts the result back to this type.
     */
    @Deprecated
    public static TradePaymentCardBinding bindViewWith(@NonNull View view, @Nullable2 Object bindingComponent) {
        return (TradePaymentCardBinding) bind(bindingComponent, view, TradeResIds.LayoutRes.trade_payment_card_view);
    }
}
