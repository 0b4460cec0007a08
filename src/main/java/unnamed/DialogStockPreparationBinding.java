/*
 * Holds the views of the stock preparation dialog layout for data binding, and creates that
 * binding either by inflating the layout or by binding a view that already holds it. The abstract
 * class only stores the ten views handed to its constructor; the data binding library picks the
 * concrete binding that fills them from the layout id. Each static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout. The forms without
 * a component pass DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding for dialog_stock_preparation_content
 */
public abstract class DialogStockPreparationBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llOptions;

    @NonNull
    public final RecyclerView rvPending;

    @NonNull
    public final RecyclerView rvReady;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvPendingLabel;

    @NonNull
    public final TextView tvReadyLabel;

    @NonNull
    public final TextView tvTitle;


    /**
     * Stores each view as given, in parameter order. _localFieldCount goes to ViewDataBinding,
     * which sizes its table of observed fields by it.
     */
    public DialogStockPreparationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTitle, ImageView ivClose, LinearLayout llOptions, RecyclerView rvPending, RecyclerView rvReady, NestedScrollView scrollView, TextView tvConfirm, TextView tvPendingLabel, TextView tvReadyLabel, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.ivClose = ivClose;
        this.llOptions = llOptions;
        this.rvPending = rvPending;
        this.rvReady = rvReady;
        this.scrollView = scrollView;
        this.tvConfirm = tvConfirm;
        this.tvPendingLabel = tvPendingLabel;
        this.tvReadyLabel = tvReadyLabel;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogStockPreparationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component. When attachToRoot is true
        // the inflated layout is added to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStockPreparationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogStockPreparationBinding>inflateInternal(inflater, com.fd.mod.orders.R.layout.dialog_stock_preparation_content, root, attachToRoot, component);
    }

    @NonNull
    public static DialogStockPreparationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStockPreparationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no layout
        // parameters from a container.
        return ViewDataBinding.<DialogStockPreparationBinding>inflateInternal(inflater, com.fd.mod.orders.R.layout.dialog_stock_preparation_content, null, false, component);
    }

    public static DialogStockPreparationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStockPreparationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the library maps this layout id to a subclass of this type and
        // view is the root of that layout.
        return (DialogStockPreparationBinding) bind(component, view, com.fd.mod.orders.R.layout.dialog_stock_preparation_content);
    }
}
