/*
 * Holds seven views of one layout as public final fields that are set once, by the protected
 * constructor. A subclass finds the views, then passes them on together with the binding
 * component, root and local field count that ViewDataBinding needs.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.EmptyView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of AddressFormBinding's layout, in the order its constructor hands them on.
 */
public abstract class AbstractBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clSave;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    /**
     * The view arguments are assigned to the fields in the order they arrive, so a caller that
     * swaps two views of the same type, such as the three TextViews, binds them to the wrong
     * fields without any error.
     */
    protected AbstractBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clSave,
            EmptyView emptyView,
            ImageView ivBack,
            RecyclerView rv,
            TextView tvCountry,
            TextView tvSave,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSave = clSave;
        this.emptyView = emptyView;
        this.ivBack = ivBack;
        this.rv = rv;
        this.tvCountry = tvCountry;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }
}
