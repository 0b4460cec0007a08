/*
 * Concrete binding for a Capitec Pay screen that maps the inflated view tree into 18 slots and
 * passes them to the base class, including three nested step bindings built from the same item
 * layout. Dirty state is a bit mask: 0x1, 0x2 and 0x4 mark a change in step1, step2 and step3, and
 * 0x8 marks a full invalidation. onFieldChange sets the matching step bit. executeBindings clears
 * the mask and makes each step bind at once. The binding has no variables of its own, so
 * setVariable accepts any id without storing anything.
 */
package unnamed;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.TradeResIds;
import com.brimeto.lib.view.EmptyView;

public class CapitecPayBinding extends CapitecPayBindingBase {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 18 binding slots that mapBindings fills in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The three includes sit inside the view at slot 1 (secondaryLayout) and are stored in
        // slots 2, 3 and 4, which the constructor casts to step bindings.
        sIncludes.setIncludes(1
            , new String[] {"trade_item_capitec_pay_step", "trade_item_capitec_pay_step", "trade_item_capitec_pay_step"}
            , new int[] {2, 3, 4}
            , new int[] {TradeResIds.LayoutRes.trade_item_capitec_pay_step, TradeResIds.LayoutRes.trade_item_capitec_pay_step, TradeResIds.LayoutRes.trade_item_capitec_pay_step});
        // Maps a resource id to a slot index so mapBindings can place views known only by id; for
        // example, tv_title goes to slot 5 and empty_view to slot 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(TradeResIds.Id.tv_title, 5);
        sViewsWithIds.put(TradeResIds.Id.iv_back, 6);
        sViewsWithIds.put(TradeResIds.Id.scroll_view, 7);
        sViewsWithIds.put(TradeResIds.Id.iv_logo, 8);
        sViewsWithIds.put(TradeResIds.Id.tv_countdown, 9);
        sViewsWithIds.put(TradeResIds.Id.tv_account, 10);
        sViewsWithIds.put(TradeResIds.Id.v_step_line, 11);
        sViewsWithIds.put(TradeResIds.Id.tv_faq_title, 12);
        sViewsWithIds.put(TradeResIds.Id.tv_faq_step1, 13);
        sViewsWithIds.put(TradeResIds.Id.tv_faq_step2, 14);
        sViewsWithIds.put(TradeResIds.Id.tv_faq_step3, 15);
        sViewsWithIds.put(TradeResIds.Id.tv_btn_paid, 16);
        sViewsWithIds.put(TradeResIds.Id.empty_view, 17);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout secondaryLayout;

    // state
    public long mDirtyFlags = -1L;

    public CapitecPayBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and returns an 18-entry array in which slot 0 is
        // the root and slot 1 is the secondary layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public CapitecPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per included step binding, matching the ids 0 to 2
        // handled in onFieldChange.
        super(bindingComponent, root, 3
            , (EmptyView) bindings[17]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ScrollView) bindings[7]
            , (TradeItemCapitecPayStepBinding) bindings[2]
            , (TradeItemCapitecPayStepBinding) bindings[3]
            , (TradeItemCapitecPayStepBinding) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (View) bindings[11]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout left on this view once mapBindings has located it.
        this.rootLayout.setTag(null);

        this.secondaryLayout = (ConstraintLayout) bindings[1];
        this.secondaryLayout.setTag(null);

        // Registers each step binding as contained in this one, so its rebind requests are handled
        // through this binding.
        setContainedBinding(step1);
        setContainedBinding(step2);
        setContainedBinding(step3);

        setRootTag(root);
        // Marks everything dirty at the end of construction so the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending step bits are replaced; the invalidateAll
            // calls on each step below cover those children anyway.
            mDirtyFlags = 0x8L;
        }
        step1.invalidateAll();
        step2.invalidateAll();
        step3.invalidateAll();
        // Schedules a later executeBindings instead of binding synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the mask is read under the lock; the children are asked afterwards, and any one
            // with pending work makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (step1.hasPendingBindings()) {
            return true;
        }
        if (step2.hasPendingBindings()) {
            return true;
        }
        if (step3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {

        // Reports every variable id as accepted even though nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable2 androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to each step so their observers follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        step1.setLifecycleOwner(lifecycleOwner);
        step2.setLifecycleOwner(lifecycleOwner);
        step3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are the local slots of step1 to step3; any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout0((TradeItemCapitecPayStepBinding) object, fieldId);
            case 1 :
                return onChangeIncludedLayout1((TradeItemCapitecPayStepBinding) object, fieldId);
            case 2 :
                return onChangeIncludedLayout2((TradeItemCapitecPayStepBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludedLayout0(TradeItemCapitecPayStepBinding includedLayout, int fieldId) {
        // Only a change reported with the _all id sets bit 0x1; a change to a single field of the
        // step returns false and leaves the mask unchanged.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludedLayout1(TradeItemCapitecPayStepBinding includedLayout, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludedLayout2(TradeItemCapitecPayStepBinding includedLayout, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change that arrives during this
            // pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, inside this pass.
        executeBindingsOn(step1);
        executeBindingsOn(step2);
        executeBindingsOn(step3);
    }

}
