/*
 * Abstract data binding that keeps three views of its layout in final fields. A subclass passes
 * them to the constructor, which assigns them after ViewDataBinding's own setup.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of CodeViewBinding's layout, in the order its constructor hands them on.
 */
public abstract class CodeViewBindingBase extends ViewDataBinding {
    @NonNull
    public final View closeView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvCode;

    /**
     * Arguments are positional, so the subclass must pass the views in this order.
     */
    protected CodeViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            View closeView,
            ImageView ivClose,
            TextView tvCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.ivClose = ivClose;
        this.tvCode = tvCode;
    }
}
