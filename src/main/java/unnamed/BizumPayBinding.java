/*
 * Binds the Bizum payment screen: its views and three included step layouts are pulled from a
 * 20-slot bindings array and passed to the base class. The three step bindings are observed local
 * fields 0, 1 and 2, and a change in any of them sets its own dirty bit. Invalidation, pending
 * checks, the lifecycle owner and execution are all forwarded to the three steps, so the page and
 * its steps refresh together.
 */
package unnamed;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.trade.TradeResIds;
import com.brimeto.lib.view.EmptyView;

public class BizumPayBinding extends BizumPayBindingBase {
    @Nullable2
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds an include container. Its three children, tagged with the same layout name,
        // land in slots 2, 3 and 4 as step bindings. The three arrays are parallel, with one entry
        // per include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        String[] tradeItemBizumPayStepIds = {"trade_item_bizum_pay_step", "trade_item_bizum_pay_step", "trade_item_bizum_pay_step"};
        int[] tradeItemBizumPayStepIds2 = {2, 3, 4};
        int[] tradeItemBizumPayStepIds3 = new int[] {
            TradeResIds.LayoutRes.trade_item_bizum_pay_step, TradeResIds.LayoutRes.trade_item_bizum_pay_step, TradeResIds.LayoutRes.trade_item_bizum_pay_step};
        sIncludes.setIncludes(1, 
            tradeItemBizumPayStepIds,
            tradeItemBizumPayStepIds2,
            tradeItemBizumPayStepIds3);
        // Views matched by plain id take slots 5 to 19. With the root at 0, that fills all 20
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(TradeResIds.IdRes.tv_title, 5);
        sViewsWithIds.put(TradeResIds.IdRes.iv_back, 6);
        sViewsWithIds.put(TradeResIds.IdRes.scroll_view, 7);
        sViewsWithIds.put(TradeResIds.IdRes.iv_logo, 8);
        sViewsWithIds.put(TradeResIds.IdRes.tv_countdown, 9);
        sViewsWithIds.put(TradeResIds.IdRes.tv_account, 10);
        sViewsWithIds.put(TradeResIds.IdRes.step_line1, 11);
        sViewsWithIds.put(TradeResIds.IdRes.step_line2, 12);
        sViewsWithIds.put(TradeResIds.IdRes.cl_faq, 13);
        sViewsWithIds.put(TradeResIds.IdRes.tv_faq_title, 14);
        sViewsWithIds.put(TradeResIds.IdRes.tv_faq_step1, 15);
        sViewsWithIds.put(TradeResIds.IdRes.tv_faq_step2, 16);
        sViewsWithIds.put(TradeResIds.IdRes.tv_faq_step3, 17);
        sViewsWithIds.put(TradeResIds.IdRes.tv_btn_paid, 18);
        sViewsWithIds.put(TradeResIds.IdRes.empty_view, 19);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public BizumPayBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public BizumPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per step binding, matching the localFieldId cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[13]
            , (ConstraintLayout) bindings[1]
            , (EmptyView) bindings[19]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ScrollView) bindings[7]
            , (TradeItemBizumPayStepBinding) bindings[2]
            , (TradeItemBizumPayStepBinding) bindings[3]
            , (TradeItemBizumPayStepBinding) bindings[4]
            , (View) bindings[11]
            , (View) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            );
        this.stepsContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links each step binding to this one as its container, so a rebind requested by a step
        // goes through this binding.
        setContainedBinding(step1);
        setContainedBinding(step2);
        setContainedBinding(step3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the three step bits, so after invalidation the flags read 8 and
                // only the whole-binding bit is set. The steps are invalidated separately below.
                mDirtyFlags = 8;
        }
        step1.invalidateAll();
        step2.invalidateAll();
        step3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first. Otherwise, any step with pending work makes
        // this binding pending too.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable2 androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included step gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        step1.setLifecycleOwner(lifecycleOwner);
        step2.setLifecycleOwner(lifecycleOwner);
        step3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the step: 0, 1 and 2 map to step1, step2 and step3. Any other id is
        // ignored and reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeStep1((TradeItemBizumPayStepBinding) object, fieldId);
            case 1 :
                return onChangeStep2((TradeItemBizumPayStepBinding) object, fieldId);
            case 2 :
                return onChangeStep3((TradeItemBizumPayStepBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStep1(TradeItemBizumPayStepBinding Step1, int fieldId) {
        // Only a whole-object change (BR._all) marks step1 dirty with bit 0x1; any other field id
        // returns false. For example, flags of 0 become 0x1, and if step3 then changes they become
        // 0x5.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStep2(TradeItemBizumPayStepBinding Step2, int fieldId) {
        // Same rule for step2, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStep3(TradeItemBizumPayStepBinding Step3, int fieldId) {
        // Same rule for step3, using bit 0x4.
        if (fieldId == BR._all) {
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
            // The flags are cleared under the lock before the children run. A change raised while
            // the steps execute therefore sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // This binding sets no values itself. Executing it only runs the pending bindings of the
        // three steps, in order.
        androidx.databinding.ViewDataBinding.executeBindingsOn(step1);
        androidx.databinding.ViewDataBinding.executeBindingsOn(step2);
        androidx.databinding.ViewDataBinding.executeBindingsOn(step3);
    }
    /* flag mapping
        flag 0 (0x1L): Step1
        flag 1 (0x2L): Step2
        flag 2 (0x4L): Step3
    flag mapping end*/
}
