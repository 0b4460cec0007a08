/*
 * Builds the binding for the review success page. Fourteen views are found by id into a
 * fifteen-slot array and passed in order to the superclass constructor. With no variables,
 * setVariable rejects every id, onFieldChange never handles anything, and executeBindings only
 * clears the flags set by invalidateAll.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fd.common.view.TitleToolBar;

/**
 * Binding of order_comment_submit_review_success_fragment; its views are found by id.
 */
public class OrderCommentSubmitReviewSuccessFragmentBindingImpl extends OrderCommentSubmitReviewSuccessFragmentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 14 in the order the superclass constructor takes its views; slot 0
        // is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.title_bar, 1);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.back_button, 2);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.title_text, 3);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.main_icon, 4);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.main_desc_text, 5);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.click_desc_text, 6);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.cash_back_container, 7);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.cash_back_text, 8);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.cash_back_sku_list, 9);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.refund_container, 10);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.return_policy_text, 11);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.refund_sku_list, 12);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.write_review_button, 13);
        sViewsWithIds.put(com.brimeto.ordercomment.R.id.button_container, 14);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public OrderCommentSubmitReviewSuccessFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 passed to mapBindings is the fourteen id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public OrderCommentSubmitReviewSuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TitleToolBar) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (RecyclerView) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (RecyclerView) bindings[12]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[14]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding pending right after construction, so the first frame runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag this binding ever sets.
            mDirtyFlags = 0x2L;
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
        // Returns false for any id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending flags; there are no values to write into the views.
            mDirtyFlags = 0;
        }
    }
}
