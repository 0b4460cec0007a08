/*
 * Binds a cart SKU row through ViewDataBinding's mapBindings. A static table assigns each view id
 * an index in a 19-slot array, and a private constructor reads that array into typed fields. The
 * included MOQ layout is wrapped in its own binding. mDirtyFlags tracks whether a rebind is
 * pending: construction calls invalidateAll, which marks it dirty and requests a rebind, and
 * executeBindings clears it. No variables are declared, so the rebind writes nothing to the views.
 * bind reuses a binding already attached to the view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.trade.R;

/**
 * Binding of layout trade_item_cart_sku_item (a sku row of the cart): its views by id; mlLayout is the
 * row's MOQ link (SkuMlLayoutBinding).
 */
public class SkuBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed here
     * because it holds the root itself.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cart_select, 1);
        sViewsWithIds.put(R.id.cart_image, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_attr, 4);
        sViewsWithIds.put(R.id.tv_edit_icon, 5);
        sViewsWithIds.put(R.id.tv_sub_price, 6);
        sViewsWithIds.put(R.id.tv_dots, 7);
        sViewsWithIds.put(R.id.tv_high_tip_text, 8);
        sViewsWithIds.put(R.id.tv_cut_price_notice, 9);
        sViewsWithIds.put(R.id.iv_count_down, 10);
        sViewsWithIds.put(R.id.tv_activity_count_down, 11);
        sViewsWithIds.put(R.id.tv_end, 12);
        sViewsWithIds.put(R.id.tv_cod, 13);
        sViewsWithIds.put(R.id.tv_kg_num, 14);
        sViewsWithIds.put(R.id.ml_layout, 15);
        sViewsWithIds.put(R.id.iv_delete, 16);
        sViewsWithIds.put(R.id.layout_bottom, 17);
        sViewsWithIds.put(R.id.layout_content, 18);
    }

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final ImageView cartSelect;

    @NonNull
    public final ImageView cartImage;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvAttr;

    @NonNull
    public final TextView tvEditIcon;

    @NonNull
    public final TextView tvSubPrice;

    @NonNull
    public final TextView tvDots;

    @NonNull
    public final TextView tvHighTipText;

    @NonNull
    public final TextView tvCutPriceNotice;

    @NonNull
    public final ImageView ivCountDown;

    @NonNull
    public final TextView tvActivityCountDown;

    @NonNull
    public final LinearLayout tvEnd;

    @NonNull
    public final TextView tvCod;

    @NonNull
    public final TextView tvKgNum;

    @NonNull
    public final SkuMlLayoutBinding mlLayout;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ConstraintLayout layoutBottom;

    private long mDirtyFlags = -1L;

    public SkuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover the root at index 0 plus the 18 ids in the table, whose indices run from
        // 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private SkuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each field reads the slot that the table gave its id. For example, R.id.layout_content
        // was put at 18, so bindings[18] holds that layout.
        this.layoutContent = (ConstraintLayout) bindings[18];
        this.cartSelect = (ImageView) bindings[1];
        this.cartImage = (ImageView) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.tvAttr = (TextView) bindings[4];
        this.tvEditIcon = (TextView) bindings[5];
        this.tvSubPrice = (TextView) bindings[6];
        this.tvDots = (TextView) bindings[7];
        this.tvHighTipText = (TextView) bindings[8];
        this.tvCutPriceNotice = (TextView) bindings[9];
        this.ivCountDown = (ImageView) bindings[10];
        this.tvActivityCountDown = (TextView) bindings[11];
        this.tvEnd = (LinearLayout) bindings[12];
        this.tvCod = (TextView) bindings[13];
        this.tvKgNum = (TextView) bindings[14];
        // Slot 15 holds the root view of the included layout, which gets its own
        // SkuMlLayoutBinding instead of a plain view cast.
        this.mlLayout = SkuMlLayoutBinding.bind((View) bindings[15]);
        this.ivDelete = (ImageView) bindings[16];
        this.layoutBottom = (ConstraintLayout) bindings[17];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding. Without the tag, bind would not find this binding again
        // through DataBindingUtil.getBinding and would build a second one.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any invalidation collapses to the single flag value 1. The initial value of -1 is
            // replaced during construction.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the time of construction or invalidation until executeBindings resets the
            // flags to 0.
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
            // The only work is clearing the flags, because there are no variables or expressions
            // to apply.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.trade_item_cart_sku_item, root, false);
        // Binding happens before attachment, so the binding exists even when the view is not added
        // to root.
        SkuBinding binding = bind(view);
        // Attaches only when asked and when there is a root to attach to, so a null root never
        // reaches addView.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static SkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static SkuBinding bind(@NonNull View view) {
        // Returns the binding stored in the view's tag when there is one. Otherwise it builds a
        // new binding with the default component.
        SkuBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new SkuBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
