package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.refund.R;
import com.fd.mod.refund.model.ReturnInfo;
import com.fd.mod.refund.model.TextDesc;

/**
 * Dirty bits: 1 means the included title changed, 2 means returnInfo was set, 4 means a full
 * rebind. Local field 0 is the included title.
 */
public class RefundReturnBinding extends AddressConfirmBinding {

    @MaybeNull
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @MaybeNull
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    static {
        // Fifteen binding slots: 0 is the root, 1 to 6 are text views, 7 is the included title,
        // and 8 to 14 are views bound only by id.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes = includes;
        // Slot 7, inside the root at slot 0, holds layout_title_common.
        includes.setIncludes(0, new String[]{"layout_title_common"}, new int[]{7}, new int[]{com.brimeto.base.R.layout.layout_title_common});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.cl_address, 8);
        viewsWithIds.put(R.id.ic_location, 9);
        viewsWithIds.put(R.id.tv_change_address, 10);
        viewsWithIds.put(R.id.line, 11);
        viewsWithIds.put(R.id.guide, 12);
        viewsWithIds.put(R.id.btn_wait, 13);
        viewsWithIds.put(R.id.btn_submit, 14);
    }

    public RefundReturnBinding(@MaybeNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private boolean onChangeIncludedContent(TitleCommonBinding titleCommonBinding, int fieldId) {
        // Only BR.all marks the title dirty. Every other field id is ignored.
        if (fieldId != BR.all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @MaybeNull Object variable) {
        // Returns false for any variable other than returnInfo, so the caller knows the id is not
        // handled here.
        if (BR.returnInfo != variableId) {
            return false;
        }
        setReturnInfo((ReturnInfo) variable);
        return true;
    }

    @Override
    public void setLifecycleOwner(@MaybeNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setReturnInfo(@MaybeNull ReturnInfo returnInfo) {
        this.mReturnInfo = returnInfo;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.returnInfo);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True if this binding or the included title has pending changes.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.includedContent.b0();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 falls inside mask 6 in o(), so every text is
            // rewritten on the next pass.
            this.dirtyFlags = 4;
        }
        this.includedContent.d0();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0, the included title, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedContent((TitleCommonBinding) variable, fieldId);
    }

    @Override
    public void executeBindings() {
        String addressTitle;
        String logisticsStateText;
        String pickupNoticeTitle;
        String pickupAddressTitle;
        String pickupNoticeDesc;
        String addressDesc;
        String pickupAddressDetail;
        long flags;
        // Flags are read and cleared under the lock, so bits set during this pass stay for the
        // next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReturnInfo returnInfo = this.mReturnInfo;
        TextDesc textDesc = null;
        // Mask 6 is bit 2 (returnInfo set) or bit 4 (full rebind). Bit 1 alone leaves the texts
        // untouched.
        if ((flags & 6) != 0) {
            // A null returnInfo leaves textDesc null too, so every text is set to null.
            if (returnInfo != null) {
                addressDesc = returnInfo.getAddressDesc();
                addressTitle = returnInfo.getAddressTitle();
                logisticsStateText = returnInfo.getLogisticsStateText();
                textDesc = returnInfo.getText();
            } else {
                addressTitle = null;
                logisticsStateText = null;
                addressDesc = null;
            }
            if (textDesc != null) {
                pickupAddressDetail = textDesc.getPickupAddressDetail();
                pickupNoticeDesc = textDesc.getPickupNoticeDesc();
                pickupAddressTitle = textDesc.getPickupAddressTitle();
                pickupNoticeTitle = textDesc.getPickupNoticeTitle();
            } else {
                pickupNoticeTitle = null;
                pickupAddressTitle = null;
                pickupNoticeDesc = null;
                pickupAddressDetail = null;
            }
        } else {
            addressDesc = null;
            addressTitle = null;
            logisticsStateText = null;
            pickupNoticeTitle = null;
            pickupAddressTitle = null;
            pickupNoticeDesc = null;
            pickupAddressDetail = null;
        }
        if ((flags & 6) != 0) {
            this.includedContent.setTitle(logisticsStateText);
            TextAdapters.setText(this.tvAddress, addressDesc);
            TextAdapters.setText(this.tvEdit, pickupAddressDetail);
            TextAdapters.setText(this.tvTitle, addressTitle);
            TextAdapters.setText(this.tvSubtitle, pickupNoticeDesc);
            TextAdapters.setText(this.tvNoticeTitle, pickupNoticeTitle);
            TextAdapters.setText(this.tvAction, pickupAddressTitle);
        }
        // Runs on every pass, even when no bits of this binding are set.
        ViewDataBinding.executeBindingsOn(this.includedContent);
    }

    public RefundReturnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by slot index, in the order the parent constructor expects.
        super(bindingComponent, root, 1, (TextView) bindings[14], (TextView) bindings[13], (ConstraintLayout) bindings[8], (Guideline) bindings[12], (ImageView) bindings[9], (View) bindings[11], (TitleCommonBinding) bindings[7], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the tags the layout uses to mark bound views.
        constraintLayout.setTag(null);
        // Registers the included title as contained in this binding.
        setContainedBinding(this.includedContent);
        this.tvAddress.setTag(null);
        this.tvEdit.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvNoticeTitle.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with 4, so the first pass sets every text.
        invalidateAll();
    }
}
