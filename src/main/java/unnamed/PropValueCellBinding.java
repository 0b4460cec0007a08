package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.category.PropsValue;

/**
 * Binding of the search filter's property value cell (item_search_filter_prop): its variables, whose setters
 * PropsValueItemBinding implements.
 */
public abstract class PropValueCellBinding extends ViewDataBinding {

    /** The value that the cell shows; the filter's click handler reads it. */
    @Bindable
    public PropsValue propsValue;

    @Bindable
    public View.OnClickListener clickListener;

    protected PropValueCellBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPropsValue(@Nullable PropsValue propsValue);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
