/*
 * Declares the bindable variables of the reviews' view-more cell (a position, a click listener and
 * a badge count) as public fields that the layout's expressions read, while a subclass supplies
 * the setters.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout item_item_detail_item_buyer_show_view_more (the reviews' view-more cell): its
 * variables, whose setters ItemDetailBindingImpl implements.
 */
public abstract class ViewMoreItemBinding extends ViewDataBinding {

    @Bindable
    public int position;

    @Bindable
    public View.OnClickListener clickListener;

    @Bindable
    public int badgeCount;

    /**
     * localFieldCount is how many observable fields the subclass tracks; it goes straight to
     * ViewDataBinding.
     */
    protected ViewMoreItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPosition(int position);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setBadgeCount(int badgeCount);
}
