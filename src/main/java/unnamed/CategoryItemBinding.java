package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout shop_category_parent_item (a shop's top-level category row: its title); the
 * item-detail mapper's binding of that layout extends it.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;

    protected CategoryItemBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
    }
}
