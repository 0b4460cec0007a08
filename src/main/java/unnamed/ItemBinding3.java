/*
 * Holds the eleven views of checkout_dialog_cart_item, gathered in one mapBindings pass into a
 * twelve-slot array and cast into final fields. Unlike the framework factories in the other
 * bindings here, inflate inflates the layout itself and then goes through bind. bind reuses a
 * binding already stored on the view, or else constructs one. The view is attached afterwards only
 * when asked and only when a root exists. No variables are bound, so the dirty flag only tracks
 * requested rebinds.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.trade.R;

/**
 * Binding of layout checkout_dialog_cart_item: its views by id.
 */
public class ItemBinding3 extends ViewDataBinding {
    /**
     * View id to slot map. The slot numbers must equal the indexes cast in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The 11 ids use slots 1 to 11; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_product, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_attributes, 3);
        sViewsWithIds.put(R.id.tv_buy_limit, 4);
        sViewsWithIds.put(R.id.buy_limit_divider, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_quantity, 7);
        sViewsWithIds.put(R.id.tv_discount, 8);
        sViewsWithIds.put(R.id.tv_vip_discount_reduce, 9);
        sViewsWithIds.put(R.id.ll_tags, 10);
        sViewsWithIds.put(R.id.ll_gift_tags, 11);
    }

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvAttributes;

    @NonNull
    public final TextView tvBuyLimit;

    @NonNull
    public final View buyLimitDivider;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvVipDiscountReduce;

    @NonNull
    public final LinearLayout llTags;

    @NonNull
    public final LinearLayout llGiftTags;

    /**
     * Starts with all bits set, so the binding reads as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in 0 plus the 11 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivProduct = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvAttributes = (TextView) bindings[3];
        this.tvBuyLimit = (TextView) bindings[4];
        this.buyLimitDivider = (View) bindings[5];
        this.tvPrice = (TextView) bindings[6];
        this.tvQuantity = (TextView) bindings[7];
        this.tvDiscount = (TextView) bindings[8];
        this.tvVipDiscountReduce = (TextView) bindings[9];
        this.llTags = (LinearLayout) bindings[10];
        this.llGiftTags = (LinearLayout) bindings[11];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules one binding pass, which here only clears the flag.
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
        // No layout variables, so every id is refused.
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

    @NonNull
    public static ItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated with root only for layout params and never attached by the inflater, so a null
        // root works here.
        View view = inflater.inflate(R.layout.checkout_dialog_cart_item, root, false);
        ItemBinding3 binding = bind(view);
        // Attached only after binding. With a null root, attachToRoot is ignored instead of
        // failing.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static ItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Example: inflate(inflater) passes null and false, so the row comes back detached with no
        // parent params.
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static ItemBinding3 bind(@NonNull View view) {
        ItemBinding3 binding = DataBindingUtil.getBinding(view);
        // Example: binding the same view twice returns the first binding both times, because its
        // constructor stored itself on the view through setRootTag.
        return binding != null ? binding : new ItemBinding3(DataBindingUtil.getDefaultComponent(), view);
    }
}
