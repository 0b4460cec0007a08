/*
 * Finds the thirteen views of the map window layout by id, among them a bubble layout, a
 * MapLayout, a pin icon and a locate icon. It passes them in slot order to the
 * ItemAddressType5MapWindowBinding constructor. The layout binds no variables, so setVariable
 * refuses every id and a binding pass only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import com.daasuu.bl.BubbleLayout;
import com.fd.mod.address.view.MapLayout;

import com.fd.mod.address.R;

/** The binding of layout item_address_type5_map_window that its mapper makes: the views of ItemAddressType5MapWindowBinding found by id. */
public class ItemAddressType5MapWindowBinding2 extends ItemAddressType5MapWindowBinding {
    /**
     * Slots 1 to 13 must match the order of the super constructor's view parameters. Slot 0 is the
     * root, found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.indicator_view, 1);
        sViewsWithIds.put(R.id.bubble_layout, 2);
        sViewsWithIds.put(R.id.divider_view, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.footer_layout, 5);
        sViewsWithIds.put(R.id.map_layout, 6);
        sViewsWithIds.put(R.id.controls_layout, 7);
        sViewsWithIds.put(R.id.pin_icon, 8);
        sViewsWithIds.put(R.id.locate_icon, 9);
        sViewsWithIds.put(R.id.arrow_icon, 10);
        sViewsWithIds.put(R.id.title_view, 11);
        sViewsWithIds.put(R.id.detail_view, 12);
        sViewsWithIds.put(R.id.address_view, 13);
    }

    private long mDirtyFlags = -1L;

    public ItemAddressType5MapWindowBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ItemAddressType5MapWindowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view type declared in the layout; for example, slot 6 must be a
        // MapLayout and slot 10 an AppCompatImageView. A mismatch throws ClassCastException here.
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (BubbleLayout) bindings[2],
                (View) bindings[3],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[5],
                (MapLayout) bindings[6],
                (ConstraintLayout) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (AppCompatImageView) bindings[10],
                (TextView) bindings[11],
                (AppCompatTextView) bindings[12],
                (TextView) bindings[13]);
        // Ties this binding to the root, so binding lookups on that view return it.
        setRootTag(root);
        // Queues one pass. With no expressions it only resets the flag, after which
        // hasPendingBindings is false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
