package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Data-binding base of layout item_view_more, the "view more" row of the order list (its fold arrow); the orders mapper's binding of that layout extends it. */
public abstract class FoldItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView arrowText;

    protected FoldItemBinding(Object bindingComponent, View root, int localFieldCount, TextView arrowText) {
        super(bindingComponent, root, localFieldCount);
        this.arrowText = arrowText;
    }
}
