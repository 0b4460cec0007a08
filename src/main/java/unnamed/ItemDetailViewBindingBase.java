package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of view_collect_saved_float (the "saved" float of the item detail), in the order
 * ItemDetailViewBinding's constructor hands them on.
 */
public abstract class ItemDetailViewBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvMessage;

    protected ItemDetailViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivArrow, ImageView ivThumbnail, TextView tvAction, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivThumbnail = ivThumbnail;
        this.tvAction = tvAction;
        this.tvMessage = tvMessage;
    }
}
