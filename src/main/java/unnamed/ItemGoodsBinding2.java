/*
 * Builds the item_goods card binding from the layout's tagged views. mapBindings fills a 21-slot
 * array, with the root in slot 0 and the ids below in slots 1 to 20, and the constructor hands the
 * slots to ItemGoodsBinding in a fixed order. The only variable, itemInfo, is set through
 * setItemInfo, which sets the one dirty bit and requests a rebind. executeBindings then writes the
 * title and loads display_image into goodsImage; setVariable accepts no ids.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.view.TagLayout;
import com.brimeto.android.view.TopRoundImageView;

import com.fd.lib.common.R;

/** The binding of layout item_goods that its mapper makes: the views of ItemGoodsBinding found by id. */
public class ItemGoodsBinding2 extends ItemGoodsBinding {
    /**
     * The slot numbers here must match the casts in the constructor below. If a view is moved in
     * one place and not the other, the wrong view is cast and construction throws
     * ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.barrier, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.footer_layout, 3);
        sViewsWithIds.put(R.id.cover_image, 4);
        sViewsWithIds.put(R.id.badge_image, 5);
        sViewsWithIds.put(R.id.goods_image, 6);
        sViewsWithIds.put(R.id.wish_image, 7);
        sViewsWithIds.put(R.id.cart_image, 8);
        sViewsWithIds.put(R.id.tag_image, 9);
        sViewsWithIds.put(R.id.arrow_image, 10);
        sViewsWithIds.put(R.id.fire_image, 11);
        sViewsWithIds.put(R.id.tag_container, 12);
        sViewsWithIds.put(R.id.space, 13);
        sViewsWithIds.put(R.id.tag_layout, 14);
        sViewsWithIds.put(R.id.title_text, 15);
        sViewsWithIds.put(R.id.price_text, 16);
        sViewsWithIds.put(R.id.discount_text, 17);
        sViewsWithIds.put(R.id.sold_text, 18);
        sViewsWithIds.put(R.id.first_subview, 19);
        sViewsWithIds.put(R.id.second_subview, 20);
    }

    /**
     * Starts with every bit set, until the constructor's invalidateAll sets the one bit used.
     */
    private long mDirtyFlags = -1L;

    public ItemGoodsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ItemGoodsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow ItemGoodsBinding's constructor order. The root is passed as a
        // ConstraintLayout from slot 0, and the two stubs are wrapped in ViewStubProxy so they can
        // be inflated later.
        super(bindingComponent, root, 0,
                (Barrier) bindings[1],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (TopRoundImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (ImageView) bindings[10],
                (ImageView) bindings[11],
                (LinearLayout) bindings[12],
                (Space) bindings[13],
                (TagLayout) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (AppCompatTextView) bindings[17],
                (TextView) bindings[18],
                (ConstraintLayout) bindings[0],
                new ViewStubProxy((ViewStub) bindings[19]),
                new ViewStubProxy((ViewStub) bindings[20]));
        // Links each stub to this binding, so that a subview inflated later belongs to this
        // binding.
        this.firstSubview.setContainingBinding(this);
        this.secondSubview.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItemInfo(@Nullable ItemInfo itemInfo) {
        // itemInfo is the field ItemGoodsBinding declares, and it is read again in
        // executeBindings.
        this.itemInfo = itemInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit covers the card's only variable, so a full invalidation sets just that
            // bit.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // itemInfo is set only through setItemInfo, so every variable id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being tested, because the single bit means the pass always
        // has work to do.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // the card's picture and title (ItemCardBinder writes the price line)
        ItemInfo info = this.itemInfo;
        // A null info clears the title and passes a null address to the image loader rather than
        // skipping it.
        this.titleText.setText(info != null ? info.title : null);
        ImageLoader2.loadImageSimple(getRoot().getContext(), info != null ? info.display_image : null, this.goodsImage);
    }
}
