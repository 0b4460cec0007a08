/*
 * Compare row binding that finds its title by id and binds the three included compared-item
 * layouts with DataBindingUtil. setCompareInfo stores the info and writes the title, plus its
 * colour when the colour string parses. It then gives each slot its item and visibility and
 * flushes that slot's bindings at once.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.brimeto.android.model.CompareItemsInfo;
import com.brimeto.android.model.QualityItemInfo;
import com.fd.mod.itemdetail.ItemDetailResources;
import java.util.List;

/** Binding of layout item_detail_product_quality: the compare row's title and its three compared items. */
public class ItemDetailProductQualityBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView compareTitle;

    @NonNull
    public final SelectorBinding itemOne;

    @NonNull
    public final SelectorBinding itemTwo;

    @NonNull
    public final SelectorBinding itemThree;

    @Nullable
    public CompareItemsInfo compareInfo;

    public ItemDetailProductQualityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.compareTitle = (TextView) root.findViewById(com.fd.mod.itemdetail.R.id.compare_title);
        this.itemOne = DataBindingUtil.bind(root.findViewById(ItemDetailResources.id.item1));
        this.itemTwo = DataBindingUtil.bind(root.findViewById(ItemDetailResources.id.item2));
        this.itemThree = DataBindingUtil.bind(root.findViewById(ItemDetailResources.id.item3));
    }

    @Nullable
    public CompareItemsInfo getCompareInfo() {
        return compareInfo;
    }

    /** Shows the title in its colour and one compared item per slot; slots without an item are gone. */
    public void setCompareInfo(@Nullable CompareItemsInfo info) {
        this.compareInfo = info;
        compareTitle.setText(info == null ? null : info.getTitle());
        Integer color = ColorParser.INSTANCE.parseColorOrNull(info == null ? null : info.getTitle_color());
        // An absent or unparsable colour leaves the title's previous text colour in place rather
        // than resetting it.
        if (color != null) {
            compareTitle.setTextColor(color);
        }
        List<QualityItemInfo> items = info == null ? null : info.getItems();
        SelectorBinding[] slots = {itemOne, itemTwo, itemThree};
        for (int i = 0; i < slots.length; i++) {
            // Items beyond the three slots are ignored; with two items, slots 0 and 1 show them
            // and slot 2 gets null and is hidden.
            QualityItemInfo item = items != null && i < items.size() ? items.get(i) : null;
            slots[i].setQualityItemInfo(item);
            slots[i].getRoot().setVisibility(item == null ? View.GONE : View.VISIBLE);
            // Flushes the slot's bindings now, so its views show the new item before this method
            // returns.
            slots[i].executePendingBindings();
        }
    }
}
