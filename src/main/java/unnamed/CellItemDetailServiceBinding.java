/*
 * Binds one after-sale service row: an icon image and a title text. Unlike the generated bindings,
 * its constructor finds both views with findViewById. setItem writes the item's title and icon
 * into them at once instead of waiting for a rebind pass. inflate and bind both build a new
 * binding with a null component, so bind does not reuse a binding that the view already has.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.brimeto.android.model.item.SaleServiceInfo;

import com.fd.mod.itemdetail.R;

/** Binding of layout cell_item_detail_service: the views its users read, found by id, and its variables. */
public class CellItemDetailServiceBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @Nullable
    private SaleServiceInfo mItem;

    public CellItemDetailServiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Set to null if the root has no iv_icon view.
        this.iconImage = root.findViewById(R.id.iv_icon);
        this.titleText = root.findViewById(R.id.tv_title);
    }

    public void setItem(@Nullable SaleServiceInfo v) {
        mItem = v;
        // A null item sets the title to null and passes null as the image source. The item is
        // stored first, so getItem reflects it even while the views are being updated.
        titleText.setText(v == null ? null : v.title); ImageLoader2.loadImage(getRoot().getContext(), v == null ? null : v.icon, iconImage);
    }

    @Nullable
    public SaleServiceInfo getItem() {
        return mItem;
    }

    @NonNull
    public static CellItemDetailServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_item_detail_service, parent, false);
        // Passing attachToParent as true needs a parent that is not null.
        if (attachToParent) {
            parent.addView(root);
        }
        return new CellItemDetailServiceBinding(null, root);
    }

    @NonNull
    public static CellItemDetailServiceBinding bind(@NonNull View root) {
        // Builds a fresh binding each time it is called, even for a view that was bound before.
        return new CellItemDetailServiceBinding(null, root);
    }
}
