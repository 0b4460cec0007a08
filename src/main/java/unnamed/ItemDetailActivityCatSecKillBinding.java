/*
 * Binds the flash-sale row of the item detail page. Each setter stores its variable, sets mDirty
 * and asks for a rebind; executeBindings then reads the item info and its activity info and fills
 * the picture, title, price and discount text. It also hides the whole row while the activity is
 * not active and makes the row open the activity's client URL. setVariable routes only the view
 * model and click listener, so the item info arrives through setItemDetailInfo.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.model.item.DetailActInfo;
import com.brimeto.android.view.CountdownTimeView;
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel;
import com.fd.mod.itemdetail.R;

/**
 * Binding of item_detail_activity_cat_sec_kill (the category flash sale row of the item detail): its views found
 * by id; the sale's picture, the item's title and price from the variables, and the row opens the sale's link.
 */
public class ItemDetailActivityCatSecKillBinding extends ItemDetailCatSecKillBinding {

    /**
     * True from construction or any setter until executeBindings runs; it has no lock.
     */
    private boolean mDirty;

    public ItemDetailActivityCatSecKillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six lookups are passed in the order of the parent's constructor; a missing id gives
        // null.
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.art),
                (CountdownTimeView) root.findViewById(R.id.countdown_timer), (Space) root.findViewById(R.id.space),
                (TextView) root.findViewById(R.id.tv_item_name), (TextView) root.findViewById(R.id.tv_price),
                (TextView) root.findViewById(R.id.tv_sec_kill_discount));
        // The tag that the mapper matched is cleared, as generated bindings do.
        root.setTag(null);
        setRootTag(root);
        // The first binding runs with all variables null: texts become null and visibility follows
        // isActivityActive(null).
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ItemDetailActivityViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        mClickListener = clickListener;
        invalidateAll();
    }

    @Override
    public void setItemDetailInfo(@Nullable ItemDetailInfo itemDetailInfo) {
        mItemDetailInfo = itemDetailInfo;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than viewModel and clickListener, the item info's included, returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ItemDetailActivityViewModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the reads, so a setter called while binding marks the binding dirty
        // again.
        mDirty = false;
        ItemDetailInfo info = mItemDetailInfo;
        // A null info or null activity gives a null act, and every read below checks for null.
        DetailActInfo act = info != null ? info.itemActivityInfo : null;
        // Only the picture URL is passed; all other image options stay null.
        BindingAdapters.bindImage(art, act != null ? act.img() : null, null, null, null, null, null, null,
                null, null, null, null, null, null);
        tvItemName.setText(info != null ? info.title : null);
        // The price text comes from the whole info, which may be null.
        tvPrice.setText(ItemDetailTextUtils.getDiscountPriceText(info));
        tvSecKillDiscount.setText(info != null ? info.discountTxt : null);
        // The row is shown only while the activity counts as active and is otherwise gone.
        BindingAdapters.bindVisibleGone(getRoot(), ItemDetailTextUtils.isActivityActive(act));
        // The root opens the activity's client URL when tapped; with no activity the URL is null.
        BindingAdapters.bindClientUrl(getRoot(), act != null ? act.getClientUrl() : null, null);
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag without a lock.
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
