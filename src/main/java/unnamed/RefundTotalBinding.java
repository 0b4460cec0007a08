/*
 * Data-binding class that shows a refund's top amount, with its currency, in the tvRefundTotal
 * text view. Setting the refundDetail variable, through setVariable or setDetail, stores the
 * detail, marks bit 0x1 dirty and requests a rebind. invalidateAll marks bit 0x2 instead.
 * executeBindings snapshots and clears the flags under the lock, then rewrites the text when
 * either bit is set.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.refund.R;
import com.fd.mod.refund.model.Amount;
import com.fd.mod.refund.model.RefundDetail;

public class RefundTotalBinding extends BaseRefundDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // Only the label is found by id. Slot 1, tvRefundTotal, is not in this table, so
        // mapBindings fills it from the view's binding tag, which the constructor then clears.
        sViewsWithIds.put(R.id.tv_label_refund_total, 2);
    }

    public RefundTotalBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRefundTotal
                .setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows it was not handled.
        if (BR.refundDetail == variable) {
            setDetail((RefundDetail) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(@Nullable RefundDetail detail) {
        this.mDetail = detail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.refundDetail);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset inside the lock. A setDetail that arrives during
            // binding then marks a fresh rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RefundDetail detail = mDetail;
        Amount detailTopAmount = null;
        java.lang.String detailTopAmountDisplayWithCur = null;

        // Mask 0x3 covers both setDetail (0x1) and invalidateAll (0x2). A null detail or a null
        // top amount leaves the string null, so the text view is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detail != null) {
                detailTopAmount = detail.getTopAmount();
            }

            if (detailTopAmount != null) {
                detailTopAmountDisplayWithCur = detailTopAmount.getDisplayWithCur();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText
                    (this.tvRefundTotal, detailTopAmountDisplayWithCur);
        }
    }

    public RefundTotalBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 3, includes, sViewsWithIds));
    }

}
