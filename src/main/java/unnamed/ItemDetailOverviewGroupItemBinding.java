/*
 * Base binding for one group cell of the item overview. A subclass passes the image and
 * out-of-stock text views to the constructor and implements setItem and setClickHandler. The group
 * is kept in mItem, which getGroupItem returns as it stands. inflate goes through DataBindingUtil,
 * so the layout id selects the concrete binding class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.GroupItemDTO;
import com.fd.mod.itemdetail.R;

/**
 * Binding of the layout item_detail_overview_group_item (one group of the item overview): its views and
 * variables, whose setters GroupItemBindingImpl implements.
 */
public abstract class ItemDetailOverviewGroupItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatTextView tvOutStock;

    @Bindable
    protected GroupItemDTO mItem;
    /**
     * The cell's click listener, null until assigned; this class offers no getter for it.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;

    protected ItemDetailOverviewGroupItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView, AppCompatTextView tvOutStock) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.tvOutStock = tvOutStock;
    }

    /** The group that the cell shows (the variable item). */
    @Nullable
    public GroupItemDTO getGroupItem() {
        return mItem;
    }

    @NonNull
    public static ItemDetailOverviewGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // DataBindingUtil.inflate returns the binding the app's mapper makes for this layout id.
        // The result is cast to this type, so a mapper returning another class would fail with
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_detail_overview_group_item, parent, attachToParent);
    }

    public abstract void setItem(@Nullable GroupItemDTO item);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
