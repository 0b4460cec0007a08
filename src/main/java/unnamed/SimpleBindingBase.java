package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The generated base of a binding whose layout is a single TextView and which has no variables. */
public abstract class SimpleBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    protected SimpleBindingBase(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
