/*
 * Lists six views of a region picker sheet: two constraint layouts, a page status view, a back
 * button, a region list and a title. The abstract class only stores what its constructor receives.
 * It offers no inflate or bind, so a subclass must find the views and pass them in this order.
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
 * The views of AddressSheetBindingImpl's layout, in the order its constructor hands them on.
 */
public abstract class AddressSheetBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final ConstraintLayout rlRoot;

    @NonNull
    public final EmptyView pageStatusView;

    @NonNull
    public final ImageView btnBack;

    /**
     * Nothing here sets an adapter or a layout manager. A RecyclerView shows no rows until it has
     * both.
     */
    @NonNull
    public final RecyclerView rvRegions;

    @NonNull
    public final TextView tvTitle;

    protected AddressSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout llContent,
            ConstraintLayout rlRoot,
            EmptyView pageStatusView,
            ImageView btnBack,
            RecyclerView rvRegions,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.rlRoot = rlRoot;
        this.pageStatusView = pageStatusView;
        this.btnBack = btnBack;
        this.rvRegions = rvRegions;
        this.tvTitle = tvTitle;
    }
}
