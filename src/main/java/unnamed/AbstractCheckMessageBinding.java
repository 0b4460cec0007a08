/*
 * Keeps an arrow icon, a check icon and a message text of one layout as final fields that a
 * subclass supplies through the constructor.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of CheckMessageBinding's layout, in the order its constructor hands them on.
 */
public abstract class AbstractCheckMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivCheckIcon;

    @NonNull
    public final TextView tvMessage;

    /**
     * The two ImageViews have the same type, so their order alone decides which one becomes
     * ivArrow.
     */
    protected AbstractCheckMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivArrow,
            ImageView ivCheckIcon,
            TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivCheckIcon = ivCheckIcon;
        this.tvMessage = tvMessage;
    }
}
