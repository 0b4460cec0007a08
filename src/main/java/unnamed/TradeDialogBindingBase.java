/*
 * Holds the five views of the dialog's layout as public final fields, set once by the constructor
 * after the superclass is initialized.
 */
package unnamed;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of TradeDialogBinding's layout, in the order its constructor hands them on.
 */
public abstract class TradeDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final View bottom;

    @NonNull
    public final View box;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters are positional, so a subclass must pass bottom, box, tvOk, tvTip and tvTitle in
     * this order; swapping two TextViews compiles yet fills the wrong fields.
     */
    protected TradeDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            View bottom,
            View box,
            TextView tvOk,
            TextView tvTip,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.box = box;
        this.tvOk = tvOk;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }
}
