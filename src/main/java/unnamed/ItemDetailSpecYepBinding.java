package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.model.item.ItemDetail;
import com.fd.mod.itemdetail.R;
import com.google.android.flexbox.FlexboxLayout;

/** Binding of layout item_detail_spec_yep (the item's specifications block): the views its users read, found by id. */
public class ItemDetailSpecYepBinding extends LayoutOnlyBinding {

    @NonNull
    public final View lineView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FlexboxLayout specsLayout;
    @NonNull
    public final View servicesView;
    @NonNull
    public final View detailView;

    /** The item whose specifications the block shows; its user compares it to skip rebinding. */
    @Nullable
    public ItemDetail item;

    public ItemDetailSpecYepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.lineView = root.findViewById(R.id.line_view);
        this.titleView = root.findViewById(R.id.tv_title);
        this.iconView = root.findViewById(R.id.iv_icon);
        this.specsLayout = root.findViewById(R.id.specs_layout);
        this.servicesView = root.findViewById(R.id.services_view);
        this.detailView = root.findViewById(R.id.detail_view);
    }
}
