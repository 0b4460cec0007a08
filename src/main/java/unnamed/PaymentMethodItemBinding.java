/*
 * Binds the item_payment_cod row of a payment method to nine view fields: check mark, icon, name,
 * COD info icon, fee, tag container, disable reason, and the remark layout and text. The public
 * constructor maps the ids into an array through mapBindings, and the private one casts each slot
 * to its field's type. Views are only exposed, so the row's contents are set by whoever holds the
 * binding. inflate creates the binding before attaching, and bind returns an existing binding from
 * the view's tag.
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
 * Binding of layout item_payment_cod: its views by id.
 */
public class PaymentMethodItemBinding extends ViewDataBinding {
    /**
     * Gives nine ids slots 1 to 9; the root uses slot 0, so mapBindings gets 10. The slot numbers
     * must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_check, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv_cod_info, 4);
        sViewsWithIds.put(R.id.tv_fee, 5);
        sViewsWithIds.put(R.id.tag_container, 6);
        sViewsWithIds.put(R.id.tv_disable_reason, 7);
        sViewsWithIds.put(R.id.remark_layout, 8);
        sViewsWithIds.put(R.id.tv_remark, 9);
    }

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ImageView ivCodInfo;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final LinearLayout tagContainer;

    @NonNull
    public final TextView tvDisableReason;

    @NonNull
    public final LinearLayout remarkLayout;

    @NonNull
    public final TextView tvRemark;

    /**
     * -1 means pending from construction. invalidateAll writes 1, executeBindings writes 0, and
     * hasPendingBindings tests for nonzero.
     */
    private long mDirtyFlags = -1L;

    public PaymentMethodItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PaymentMethodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivCheck = (ImageView) bindings[1];
        this.ivIcon = (ImageView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.ivCodInfo = (ImageView) bindings[4];
        this.tvFee = (TextView) bindings[5];
        // Both tagContainer and remarkLayout are cast to LinearLayout, so the layout must declare
        // those ids with that type or construction throws ClassCastException.
        this.tagContainer = (LinearLayout) bindings[6];
        this.tvDisableReason = (TextView) bindings[7];
        this.remarkLayout = (LinearLayout) bindings[8];
        this.tvRemark = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so that getBinding in bind finds it later.
        setRootTag(root);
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
        // The layout has no variables, so every set is rejected.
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
    public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates detached so that the item view, and not root, is returned and bound. It is
        // added to root below only when asked and when root is non-null.
        View view = inflater.inflate(R.layout.item_payment_cod, root, false);
        PaymentMethodItemBinding binding = bind(view);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static PaymentMethodItemBinding bind(@NonNull View view) {
        // Returns the binding stored by setRootTag if there is one. Otherwise it maps the view
        // anew with the default component.
        PaymentMethodItemBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new PaymentMethodItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
