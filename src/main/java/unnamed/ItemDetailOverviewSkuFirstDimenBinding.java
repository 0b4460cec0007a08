/*
 * Builds the first SKU dimension row from a view array that mapBindings fills from the root. The
 * public constructor maps the two id-listed views into a three-slot array, and the private one
 * casts slots 1 and 2 to the image and title, then marks the binding dirty. The value and listener
 * setters only store their arguments. The dirty flags change only in invalidateAll and
 * executeBindings, under the binding's own lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import com.brimeto.android.model.SkuValue;

import com.fd.mod.itemdetail.R;

/** The binding of layout item_detail_overview_sku_first_dimen that its mapper makes: the views of ItemDetailSkuFirstDimenBinding found by id. */
public class ItemDetailOverviewSkuFirstDimenBinding extends ItemDetailSkuFirstDimenBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers are indexes into the array mapBindings returns. They must match the casts
        // in the private constructor, where slot 1 is read as ImageView and slot 2 as
        // AppCompatTextView.
        sViewsWithIds.put(R.id.sku_image, 1);
        sViewsWithIds.put(R.id.sku_title, 2);
    }

    @Nullable
    private SkuValue skuValue;

    @Nullable
    private View.OnClickListener listener;

    /**
     * -1 sets every bit, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemDetailOverviewSkuFirstDimenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemDetailOverviewSkuFirstDimenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (AppCompatTextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSkuValue(@Nullable SkuValue skuValue) {
        // Stored without requestRebind and without touching mDirtyFlags, so a new value does not
        // make the binding report pending work.
        this.skuValue = skuValue;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener listener) {
        this.listener = listener;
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
