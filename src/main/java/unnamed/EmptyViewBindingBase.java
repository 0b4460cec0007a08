package unnamed;

import android.view.View;

import com.brimeto.lib.view.EmptyView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of EmptyViewBinding's layout, in the order its constructor hands them on.
 */
public abstract class EmptyViewBindingBase extends ViewDataBinding {
    @NonNull
    public final EmptyView emptyView;

    protected EmptyViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            EmptyView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
    }
}
