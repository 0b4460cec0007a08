/*
 * Holds final references to three views of one layout (a container, a progress bar and a text
 * view), set once through the protected constructor that a subclass calls.
 */
package unnamed;

import android.view.View;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of ItemAddressType5MapStep1BottomBtnBinding's layout, in the order its constructor hands them on.
 */
public abstract class BottomButtonBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clNextStep;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvNext;

    /**
     * The first three arguments pass to ViewDataBinding unchanged. The views follow in field order
     * and are stored as given.
     */
    protected BottomButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clNextStep,
            ProgressBar progressBar,
            TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clNextStep = clNextStep;
        this.progressBar = progressBar;
        this.tvNext = tvNext;
    }
}
