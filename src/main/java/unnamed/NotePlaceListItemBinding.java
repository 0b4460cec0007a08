/*
 * Wraps one place row of the place picker list. It exposes the place name, the address line and
 * the selection check mark, all resolved by id from the itemdetail module's R.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.itemdetail.ItemDetailResources;
import com.fd.mod.itemdetail.R;

/** Binding of note_place_list_item (PlaceListAdapter's place row): name, address line and check mark. */
public class NotePlaceListItemBinding extends LayoutOnlyBinding {
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final ImageView ivSelect;

    public NotePlaceListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        tvName = root.findViewById(R.id.tv_name);
        tvAddress = root.findViewById(R.id.tv_address);
        ivSelect = root.findViewById(R.id.iv_select);
    }

    /**
     * This goes through data binding's mapper keyed by the note_place_list_item layout id and
     * casts the result. It only yields this type when the view was inflated from that layout and
     * the mapper maps it here.
     */
    public static NotePlaceListItemBinding bind(@NonNull View view) {
        return (NotePlaceListItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                ItemDetailResources.Layout.note_place_list_item);
    }
}
