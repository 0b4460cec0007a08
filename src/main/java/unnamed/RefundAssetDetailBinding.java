/*
 * Data binding for the refund asset detail layout: it fills twelve text views from a
 * RefundAssetDetail, covering amount, transaction number, refund target, remark, and the
 * description and extra description of up to four status-flow steps. setRefundAssetDetail, or
 * setVariable with its id, stores the object, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings then takes and clears the flags under the
 * binding's lock, derives every string from the stored object and writes them to the views. The
 * constructors map the inflated hierarchy into a slot array and pass its views to
 * BaseRefundAssetDetailBinding.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class RefundAssetDetailBinding extends BaseRefundAssetDetailBinding {

    /**
     * The layout has no included layouts to map.
     */
    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slots, 13 to 33, in the array
     * built by mapBindings.
     */
    @Nullable2
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fd.mod.refund.R.id.iv_credit_card, 13);
        sViewsWithIds.put(com.fd.mod.refund.R.id.tv_title, 14);
        sViewsWithIds.put(com.fd.mod.refund.R.id.line, 15);
        sViewsWithIds.put(com.fd.mod.refund.R.id.tvLabelRefundTo, 16);
        sViewsWithIds.put(com.fd.mod.refund.R.id.tv_label_number, 17);
        sViewsWithIds.put(com.fd.mod.refund.R.id.line2, 18);
        sViewsWithIds.put(com.fd.mod.refund.R.id.cl_progress, 19);
        sViewsWithIds.put(com.fd.mod.refund.R.id.guide_progress, 20);
        sViewsWithIds.put(com.fd.mod.refund.R.id.dot_start, 21);
        sViewsWithIds.put(com.fd.mod.refund.R.id.line_first, 22);
        sViewsWithIds.put(com.fd.mod.refund.R.id.dot_center, 23);
        sViewsWithIds.put(com.fd.mod.refund.R.id.line_second, 24);
        sViewsWithIds.put(com.fd.mod.refund.R.id.dot_end, 25);
        sViewsWithIds.put(com.fd.mod.refund.R.id.line_third, 26);
        sViewsWithIds.put(com.fd.mod.refund.R.id.dot_final, 27);
        sViewsWithIds.put(com.fd.mod.refund.R.id.group_final, 28);
        sViewsWithIds.put(com.fd.mod.refund.R.id.tvLabelRemark, 29);
        sViewsWithIds.put(com.fd.mod.refund.R.id.group_images, 30);
        sViewsWithIds.put(com.fd.mod.refund.R.id.line3, 31);
        sViewsWithIds.put(com.fd.mod.refund.R.id.scroll_layout, 32);
        sViewsWithIds.put(com.fd.mod.refund.R.id.fl_image, 33);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public RefundAssetDetailBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy into a 34-slot array. Slot 0 is the root, slots 1
        // to 12 hold the views carrying binding expressions, and slots 13 to 33 hold the id-only
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    public RefundAssetDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 fits onFieldChange never reporting a change. Each cast ties one
        // slot to a view type, so the slot order must match both the layout and
        // BaseRefundAssetDetailBinding's parameter order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.view.View) bindings[23]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[27]
                , (android.view.View) bindings[21]
                , (com.google.android.flexbox.FlexboxLayout) bindings[33]
                , (androidx.constraintlayout.widget.Group) bindings[28]
                , (androidx.constraintlayout.widget.Group) bindings[30]
                , (androidx.constraintlayout.widget.Guideline) bindings[20]
                , (android.widget.ImageView) bindings[13]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[31]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[26]
                , (android.widget.HorizontalScrollView) bindings[32]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
        );
        // Data binding tags the expression-bound views so mapBindings can find them; the tags are
        // cleared once the views are captured.
        this.amountText.setTag(null);
        this.flow3MoreDesc.setTag(null);
        this.flowMoreDesc.setTag(null);
        this.flow1MoreDesc.setTag(null);
        this.flow2MoreDesc.setTag(null);
        this.transactionNoText.setTag(null);
        this.flowDesc.setTag(null);
        this.flow1Desc.setTag(null);
        this.flow2Desc.setTag(null);
        this.flow3Desc.setTag(null);
        this.refundToText.setTag(null);
        this.remarkText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning, not OR-ing, replaces any pending bits. Bit 0x2 means rebind everything
            // and bit 0x1 means the detail object changed; executeBindings acts on either through
            // mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, 0x1 or 0x2, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        // Only the refundAssetDetail id is recognised; any other id returns false so the caller
        // knows the variable was not set here.
        if (BR2.refundAssetDetail == variableId) {
            setRefundAssetDetail((com.fd.mod.refund.model.RefundAssetDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRefundAssetDetail(@Nullable2 com.fd.mod.refund.model.RefundAssetDetail RefundAssetDetail) {
        this.refundAssetDetail = RefundAssetDetail;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change landing mid-pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's refundAssetDetail property react before the views are
        // rebound.
        notifyPropertyChanged(BR2.refundAssetDetail);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together; a setter that runs after this sets fresh bits
        // and requests another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts as null or false, so a missing detail, list or step binds
        // null to the matching text views.
        java.util.List<com.fd.mod.refund.model.StatusFlow> statusFlows = null;
        com.fd.mod.refund.model.Amount refundAssetDetailAmount = null;
        com.fd.mod.refund.model.StatusFlow flow0 = null;
        com.fd.mod.refund.model.StatusFlow flow1 = null;
        com.fd.mod.refund.model.StatusFlow flow2 = null;
        com.fd.mod.refund.model.StatusFlow flow3 = null;
        com.fd.mod.refund.model.RefundAssetDetail refundAssetDetail = this.refundAssetDetail;
        java.lang.String amountDisplayWithCur = null;
        java.lang.String flow0MoreDesc = null;
        java.lang.String refundAssetDetailRemarkArn = null;
        java.lang.String flow2Desc = null;
        java.lang.String flow1Desc = null;
        java.lang.String flow1MoreDesc = null;
        java.lang.String flow2MoreDesc = null;
        java.lang.String refundAssetDetailTransactionNo = null;
        java.lang.String flowStringPaymentChannel = null;
        java.lang.String flowAndRefundAssetDetailRefundTo = null;
        java.lang.String flow0Desc = null;
        boolean isRemarkEmptyTrue = false;
        boolean isRemarkEmptyFalse = false;
        java.lang.String refundAssetDetailRefundTo = null;
        java.lang.String flow3Desc = null;
        java.lang.String flow3MoreDesc = null;

        // The mask 0x3 covers both the detail-change bit and the full-invalidate bit, so either
        // one recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null detail, all these reads are skipped and the values stay null.
            if (refundAssetDetail != null) {
                // read refundAssetDetail.statusFlow
                statusFlows = refundAssetDetail.getStatusFlow();
                // read refundAssetDetail.refundTo
                refundAssetDetailRefundTo = refundAssetDetail.getRefundTo();
                // read refundAssetDetail.amount
                refundAssetDetailAmount = refundAssetDetail.getAmount();
                // read refundAssetDetail.remarkArn
                refundAssetDetailRemarkArn = refundAssetDetail.getRemarkArn();
                // read refundAssetDetail.transactionNo
                refundAssetDetailTransactionNo = refundAssetDetail.getTransactionNo();
                // read refundAssetDetail.paymentChannel
                flowStringPaymentChannel = refundAssetDetail.getPaymentChannel();
            }


            // getFromList gives null for an index outside the list. A list of two steps therefore
            // yields flow0 and flow1, while flow2 and flow3 stay null.
            if (statusFlows != null) {
                // read statusFlow.get(1)
                flow1 = androidx.databinding.ViewDataBinding.getFromList(statusFlows, 1);
                // read statusFlow.get(2)
                flow2 = androidx.databinding.ViewDataBinding.getFromList(statusFlows, 2);
                // read statusFlow.get(3)
                flow3 = androidx.databinding.ViewDataBinding.getFromList(statusFlows, 3);
                // read statusFlow.get(0)
                flow0 = androidx.databinding.ViewDataBinding.getFromList(statusFlows, 0);
            }
            // A missing amount leaves amountText bound to null.
            if (refundAssetDetailAmount != null) {
                // read refundAssetDetail.amount.displayWithCur
                amountDisplayWithCur = refundAssetDetailAmount.getDisplayWithCur();
            }
            // read TextUtils.isEmpty(refundAssetDetail.remarkArn)
            isRemarkEmptyTrue = TextUtils.isEmpty(refundAssetDetailRemarkArn);
            // read paymentChannel + " "
            flowStringPaymentChannel = (flowStringPaymentChannel) + (" ");


            if (flow1 != null) {
                // read flow1.moreDesc
                flow1MoreDesc = flow1.getMoreDesc();
                // read flow1.desc
                flow1Desc = flow1.getDesc();
            }
            if (flow2 != null) {
                // read flow2.moreDesc
                flow2MoreDesc = flow2.getMoreDesc();
                // read flow2.desc
                flow2Desc = flow2.getDesc();
            }
            if (flow3 != null) {
                // read flow3.desc
                flow3Desc = flow3.getDesc();
                // read flow3.moreDesc
                flow3MoreDesc = flow3.getMoreDesc();
            }
            if (flow0 != null) {
                // read flow0.desc
                flow0Desc = flow0.getDesc();
                // read flow0.moreDesc
                flow0MoreDesc = flow0.getMoreDesc();
            }
            // read !isRemarkEmpty
            isRemarkEmptyFalse = !isRemarkEmptyTrue;


            // The refund-to text is the payment channel, a space, then the refund target: channel
            // Visa and refundTo ****1234 give "Visa ****1234".
            flowAndRefundAssetDetailRefundTo = new StringBuilder(flowStringPaymentChannel).append(refundAssetDetailRefundTo).toString();
        }
        // This is the same mask test as above, so the views are written only on a pass that
        // computed the values.
        if ((dirtyFlags & 0x3L) != 0) {
            // The flow3* views show step 0; the flow*, flow1* and flow2* views show steps 1 to 3.
            TextViewBindingAdapter.setText(this.amountText, amountDisplayWithCur);
            TextViewBindingAdapter.setText(this.flow3MoreDesc, flow0MoreDesc);
            TextViewBindingAdapter.setText(this.flowMoreDesc, flow1MoreDesc);
            TextViewBindingAdapter.setText(this.flow1MoreDesc, flow2MoreDesc);
            TextViewBindingAdapter.setText(this.flow2MoreDesc, flow3MoreDesc);
            TextViewBindingAdapter.setText(this.transactionNoText, refundAssetDetailTransactionNo);
            TextViewBindingAdapter.setText(this.flowDesc, flow1Desc);
            TextViewBindingAdapter.setText(this.flow1Desc, flow2Desc);
            TextViewBindingAdapter.setText(this.flow2Desc, flow3Desc);
            TextViewBindingAdapter.setText(this.flow3Desc, flow0Desc);
            TextViewBindingAdapter.setText(this.refundToText, flowAndRefundAssetDetailRefundTo);
            TextViewBindingAdapter.setText(this.remarkText, refundAssetDetailRemarkArn);

            // remarkText shows remarkArn, and bindVisibleGone receives true only when that remark
            // is neither null nor empty, as judged by TextUtils.isEmpty.
            BindingAdapters.bindVisibleGone(this.remarkText, isRemarkEmptyFalse);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
