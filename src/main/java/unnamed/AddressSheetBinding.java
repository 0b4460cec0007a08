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
 * The views of AddressSheetBindingImpl's layout, in the order its constructor hands them on.
 */
public abstract class AddressSheetBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvTitle;

    protected AddressSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clBottom,
            ConstraintLayout clRoot,
            EmptyView emptyView,
            ImageView ivCancel,
            RecyclerView rv,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.clRoot = clRoot;
        this.emptyView = emptyView;
        this.ivCancel = ivCancel;
        this.rv = rv;
        this.tvTitle = tvTitle;
    }
}
