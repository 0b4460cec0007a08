/*
 * Stores the three views of an update prompt layout: a close icon, a message text and an
 * update-now action. A subclass finds them and passes them to the protected constructor. There is
 * no inflate or bind here.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of UpdateDialogBinding's layout, in the order its constructor hands them on.
 */
public abstract class AddressUpdateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvUpdateMsg;

    @NonNull
    public final TextView tvUpdateNow;

    protected AddressUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose,
            TextView tvUpdateMsg,
            TextView tvUpdateNow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvUpdateMsg = tvUpdateMsg;
        this.tvUpdateNow = tvUpdateNow;
    }
}
