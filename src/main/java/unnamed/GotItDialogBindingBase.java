/*
 * Abstract data binding base that keeps four views of the got-it dialog layout, the root
 * container, the confirm text, the message and the title, as final fields set once by the
 * protected constructor.
 */
package unnamed;

import android.view.View;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of GotItDialogBinding's layout, in the order its constructor hands them on.
 */
public abstract class GotItDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvGotIt;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvTitle;

    protected GotItDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout,
            TextView tvGotIt,
            TextView tvMsg,
            TextView tvTitle) {
        // The component, root and observed-field count go to ViewDataBinding before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvGotIt = tvGotIt;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }
}
