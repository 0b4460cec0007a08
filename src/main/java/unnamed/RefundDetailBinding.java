/*
 * Binds a RefundDetail to the top amount label and top amount text views of a refund layout.
 * setVariable or setRefundDetail stores the detail, sets a dirty bit and requests a rebind. Later,
 * executeBindings copies and clears the bits under the lock, derives both strings from the detail
 * and writes them to the views. invalidateAll sets a separate bit, so a full pass runs even when
 * no detail was given.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.refund.model.Amount;
import com.fd.mod.refund.model.RefundDetail;

public class RefundDetailBinding extends RefundDetailBaseBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these three views are keyed by id, though the constructor also reads slots 0, 1 and
        // 2.
        sViewsWithIds.put(com.fd.mod.refund.R.id.tv_refund_extra_cost, 3);
        sViewsWithIds.put(com.fd.mod.refund.R.id.tv_refund_apply, 4);
        sViewsWithIds.put(com.fd.mod.refund.R.id.ll_asset_detail, 5);
    }

    public RefundDetailBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RefundDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.tvTopAmountLabel.setTag(null);
        this.tvTopAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        // Only the refundDetail id is consumed. Any other id returns false, so the caller knows
        // the value was not taken.
        if (BR.refundDetail == variableId) {
            setRefundDetail((RefundDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRefundDetail(@Nullable2 RefundDetail refundDetail) {
        // The field is written before the dirty bit is set under the lock, so the pass that later
        // takes that lock reads the new value.
        this.refundDetail = refundDetail;
        synchronized (this) {
            // Bit 0x1 means the refundDetail variable has changed. It is set under the same lock
            // executeBindings() uses to read it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.refundDetail);
        // requestRebind schedules the pass that runs executeBindings, after notifyPropertyChanged
        // has told listeners about the refundDetail property.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 requests a full rebind. It is kept apart from the variable bit, and mask 0x3
            // in executeBindings() covers both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A setter that runs during this pass
            // therefore sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final RefundDetail refundDetail = this.refundDetail;
        final String textViewText;
        final String textViewText1;
        {
            // Example: after construction, invalidateAll leaves 0x2, and a later setRefundDetail
            // makes it 0x3. Either value is nonzero, so both views are written. With flags at 0,
            // the views are left as they are.
            final long bindingFlags = dirtyFlags & 0x3L;
            if (bindingFlags != 0) {
                final Amount amount;
                // A null detail leaves both texts null, and null is then passed to setText for
                // both views.
                if (refundDetail != null) {
                    final String detailTopAmountLabel = refundDetail.getTopAmountLabel();
                    amount = refundDetail.getTopAmount();
                    textViewText = detailTopAmountLabel;
                } else {
                    amount = null;
                    textViewText = null;
                }

                final String amountGetDisplayWithCur;
                // A null amount leaves this text null even when the label is present.
                if (amount != null) {
                    amountGetDisplayWithCur = amount.getDisplayWithCur();
                    textViewText1 = amountGetDisplayWithCur;
                } else {
                    textViewText1 = null;
                }
            } else {
                textViewText = null;
                textViewText1 = null;
            }
            if (bindingFlags != 0) {
                TextViewBindingAdapter.setText(this.tvTopAmountLabel, textViewText);
                TextViewBindingAdapter.setText(this.tvTopAmount, textViewText1);
            }
        }
    }
}
