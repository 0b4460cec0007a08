/*
 * Keeps the three text views of the cart footer as final fields, each stored once by the
 * constructor.
 */
package unnamed;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of CartFooterBinding's layout, in the order its constructor hands them on.
 */
public abstract class BaseCartFooterBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvClearInvalid;

    @NonNull
    public final TextView tvMoveToWishlist;

    @NonNull
    public final TextView tvTitle;

    /**
     * The three TextViews must arrive as clear invalid, move to wishlist, then title. Swapping
     * them compiles but wires the wrong text.
     */
    protected BaseCartFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvClearInvalid,
            TextView tvMoveToWishlist,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvClearInvalid = tvClearInvalid;
        this.tvMoveToWishlist = tvMoveToWishlist;
        this.tvTitle = tvTitle;
    }
}
