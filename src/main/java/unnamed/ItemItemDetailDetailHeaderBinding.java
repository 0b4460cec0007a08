package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brimeto.android.model.item.ItemDetail;
import com.fd.mod.itemdetail.R;

/**
 * Binding of item_item_detail_detail_header (the "Details" heading over the description pictures, with the item's
 * overview text): its views found by id; the row's value is the item detail, whose overview fills the text.
 */
public class ItemItemDetailDetailHeaderBinding extends LayoutOnlyBinding {

    /** The overview section (its text and frame). */
    @NonNull
    public final View overviewView;

    @NonNull
    public final TextView overviewText;

    @Nullable
    public ItemDetail detail;

    public ItemItemDetailDetailHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.overviewView = root.findViewById(R.id.layout_overview);
        this.overviewText = (TextView) root.findViewById(R.id.tv_overview);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.data) {
            return false;
        }
        detail = (ItemDetail) variable;
        overviewText.setText(detail == null || detail.getItemDetail() == null ? null : detail.getItemDetail().overView);
        return true;
    }
}
