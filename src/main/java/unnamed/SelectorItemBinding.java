/*
 * Binds a list-item layout to three variables: two Boolean switches and a SelectorItem model. Each
 * setter stores its value, ORs its own bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the flags under the lock. It updates only the views whose inputs changed,
 * using masks that each include the full-refresh bit 0x8. showAddress drives the logo's enabled
 * state and the root's clickability, showBankCard drives their selected state, and the model
 * supplies the subtitle and action text.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import com.fd.mod.refund.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.refund.model.SelectorItem;
import com.fd.mod.refund.model.WalletHelpText;

public class SelectorItemBinding extends RefundFillRecommendBinding  {
    
    @Nullable2 public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 9 hold views reached only by id; slots 0 to 3 hold the root and the views that
     * receive bound values.
     */
    @Nullable2 public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.iv_recommend, 5);
        sViewsWithIds.put(R.id.tv_recommend, 6);
        sViewsWithIds.put(R.id.iv_recommend_bg, 7);
        sViewsWithIds.put(R.id.ll_content, 8);
        sViewsWithIds.put(R.id.bank_card, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootContainer;

    public SelectorItemBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root, three bound views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SelectorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fd.mod.refund.view.BankCardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.logoView.setTag(null);
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it is in every mask that executeBindings tests, so
                // the first pass writes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this binding does not own; a value of the wrong type makes the
        // cast throw ClassCastException.
        if (BR2.showAddress == variableId) {
            setShowAddress((Boolean) variable);
        }
        else if (BR2.showBankCard == variableId) {
            setShowBankCard((Boolean) variable);
        }
        else if (BR2.selectorItem == variableId) {
            setSelectorItem((SelectorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is tested through mask 0xc, together with the full-refresh bit.
     */
    @Override
    public void setSelectorItem(@Nullable2 SelectorItem SelectorItem) {
        this.selectorItem = SelectorItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.selectorItem);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested through mask 0xa, together with the full-refresh bit.
     */
    @Override
    public void setShowBankCard(@Nullable2 Boolean ShowBankCard) {
        this.showBankCard = ShowBankCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.showBankCard);
        super.requestRebind();
    }
    /**
     * Bit 0x1 is tested through mask 0x9, together with the full-refresh bit.
     */
    @Override
    public void setShowAddress(@Nullable2 Boolean ShowAddress) {
        this.showAddress = ShowAddress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.showAddress);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and clearing the flags in one synchronized step means a setter that runs during
        // this pass sets a new bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals so the whole pass works from one set of values even
        // if a setter runs meanwhile.
        java.lang.Boolean showAddress = this.showAddress;
        java.lang.Boolean showBankCard = this.showBankCard;
        com.fd.mod.refund.model.SelectorItem selectorItem = this.selectorItem;
        java.lang.String selectorItemTitle = null;
        boolean selectorItemWalletHelpTextLinkTextIsEmpty = false;
        java.lang.String selectorItemWalletHelpTextLinkText = null;
        boolean showBankCardBool = false;
        boolean showAddressBool = false;
        WalletHelpText selectorItemWalletHelpText = null;

        // safeUnbox turns a null Boolean into false, so an unset showAddress leaves the logo not
        // enabled and the root not clickable.
        if ((dirtyFlags & 0x9L) != 0) {
                // read safeUnbox(showAddress)
                showAddressBool = androidx.databinding.ViewDataBinding.safeUnbox(showAddress);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // read safeUnbox(showBankCard)
                showBankCardBool = androidx.databinding.ViewDataBinding.safeUnbox(showBankCard);
        }
        // A null selectorItem or a null help text leaves the title and link text null.
        if ((dirtyFlags & 0xcL) != 0) {
                if (selectorItem != null) {
                    // read selectorItem.getWalletHelpText()
                    selectorItemWalletHelpText = selectorItem.getWalletHelpText();
                    // read selectorItem.getTitle()
                    selectorItemTitle = selectorItem.getTitle();
                }
                if (selectorItemWalletHelpText != null) {
                    // read selectorItem.getWalletHelpText().getLinkText()
                    selectorItemWalletHelpTextLinkText = selectorItemWalletHelpText.getLinkText();
                }


                // read !(TextUtils.isEmpty(selectorItem != null ? selectorItem.getWalletHelpText().getLinkText() : null))
                selectorItemWalletHelpTextLinkTextIsEmpty = !(android.text.TextUtils.isEmpty(selectorItemWalletHelpTextLinkText));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The logo's enabled state and the root's clickability both follow showAddress.
            BindingAdapters.bindEnable(this.logoView, showAddressBool);
            this.rootContainer.setClickable(showAddressBool);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The logo and the root are selected together whenever showBankCard is true.
            this.logoView.setSelected(showBankCardBool);
            this.rootContainer.setSelected(showBankCardBool);
        }
        // Example: an item titled "Wallet" whose help text has a null link text sets the subtitle
        // to "Wallet", the action text to null, and passes false to bindVisibleGone.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, selectorItemTitle);
            TextViewBindingAdapter.setText(this.actionText, selectorItemWalletHelpTextLinkText);
            BindingAdapters.bindVisibleGone(this.actionText, selectorItemWalletHelpTextLinkTextIsEmpty);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showAddress
        flag 1 (0x2L): showBankCard
        flag 2 (0x4L): selectorItem
        flag 3 (0x8L): null
    flag mapping end*/
}
