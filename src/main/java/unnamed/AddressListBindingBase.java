/*
 * Declares the seven views of an address list layout as final fields for a subclass to fill. They
 * are a bottom box, an empty view, a close icon, the list, add and manage actions, and a title.
 * The class has no inflate or bind, so instances come only from a subclass calling the protected
 * constructor.
 */
package unnamed;

import android.view.View;


import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of AddressListBinding2's layout, in the order its constructor hands them on.
 */
public abstract class AddressListBindingBase extends ViewDataBinding {
    @NonNull
    public final android.view.View boxBottom;

    @NonNull
    public final com.brimeto.android.view.EmptyView emptyView;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final android.widget.TextView tvAdd;

    @NonNull
    public final android.widget.TextView tvManage;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The view parameters follow the field order, and a subclass must pass them by position in
     * that order.
     */
    protected AddressListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View boxBottom,
            com.brimeto.android.view.EmptyView emptyView,
            android.widget.ImageView ivClose,
            androidx.recyclerview.widget.RecyclerView rv,
            android.widget.TextView tvAdd,
            android.widget.TextView tvManage,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boxBottom = boxBottom;
        this.emptyView = emptyView;
        this.ivClose = ivClose;
        this.rv = rv;
        this.tvAdd = tvAdd;
        this.tvManage = tvManage;
        this.tvTitle = tvTitle;
    }
}
