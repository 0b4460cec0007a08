/*
 * Base of a row binding for three recommended items. It holds one nested cell binding per slot and
 * the list that feeds them, a bindable variable set through a subclass's setter. Callers pass the
 * item list, and the subclass fills the three cells from it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.ItemInfo;

import java.util.List;

/**
 * The base of item_detail_shop_recommend's binding (ShopRecommendBinding2): a row of three of the
 * shop's recommended items, each a cell_detail_shop_recommend, fed from itemInfoList.
 */
public abstract class ShopItemModel extends ViewDataBinding {
    /**
     * Each slot is the binding of an included cell layout, so its views are reached through that
     * nested binding.
     */
    @NonNull
    public final CellDetailShopRecommendBinding firstItem;

    @NonNull
    public final CellDetailShopRecommendBinding secondItem;

    @NonNull
    public final CellDetailShopRecommendBinding thirdItem;

    @Bindable
    protected List<ItemInfo> itemInfoList;

    protected ShopItemModel(Object bindingComponent, View root, int localFieldCount,
            CellDetailShopRecommendBinding firstItem, CellDetailShopRecommendBinding secondItem,
            CellDetailShopRecommendBinding thirdItem) {
        super(bindingComponent, root, localFieldCount);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

    /**
     * A null list is accepted, so the implementation must handle rows with no items.
     */
    public abstract void setItemInfoList(@Nullable List<ItemInfo> itemInfoList);

    @Nullable
    public List<ItemInfo> getItemInfoList() {
        // Returns the last list set, or null before any setter call.
        return itemInfoList;
    }
}
