/*
 * Binds the refund detail screen. It maps the inflated layout's views into the base class's fields
 * and holds the activity variable. It also gives the back image a click listener whose onClick
 * calls the activity's onBackPressed. Rebinding uses a bitmask of dirty flags: setActivity and
 * invalidateAll set bits and request a rebind, and executeBindings later takes and clears the
 * mask. Only when the invalidate-all bit is present does executeBindings attach the back listener.
 * Every read and write of the mask happens while holding this binding's monitor.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.refund.R;
import com.fd.mod.refund.detail.RefundDetailActivity;
import com.brimeto.android.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityRefundDetailBinding extends RefundDetailBindingBase implements ClickCallbackListener.ClickHandler {

    // includes
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array that mapBindings fills; slots 0
        // and 1 are not listed here, and the constructor reads them as the root layout and the
        // back image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.content_view, 4);
        sViewsWithIds.put(R.id.ll_bottom_btn, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports work before any setter runs;
     * bit 0x1 marks an activity change and bit 0x2 is the one invalidateAll sets.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Built once in the constructor, with this binding as its handler and callback id 1, and
     * attached to ivBack only on a pass where bit 0x2 is set.
     */
    @Nullable
    public final View.OnClickListener backClickListener;

    public ActivityRefundDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array to slots 0 through 6, the highest slot used by
        // sViewsWithIds.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityRefundDetailBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slots go to the base as: 4 list, 6 empty view, 1 back image, 5 bottom button row, 3
        // refresh layout, 2 title; the 0 means no observable fields are tracked.
        super(bindingComponent,
                root,
                0,
                (RecyclerView) bindings[4],
                (EmptyView) bindings[6],
                (ImageView) bindings[1],
                (LinearLayout) bindings[5],
                (SmartRefreshLayout) bindings[3],
                (TextView) bindings[2]);

        // initialize views
        ivBack.setTag(null);

        // initialize the root view
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // Records this binding on the root view after all view fields are set.
        setRootTag(root);

        // click listener for the back button
        backClickListener = new ClickCallbackListener(this, 0x1);

        // Replaces the initial -1 mask with 0x2 and requests a rebind, so the first
        // executeBindings attaches the back listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so any earlier bits such as 0x1 are replaced by 0x2 rather than
            // kept.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the activity variable is accepted; any other id returns false to tell the caller
        // this layout does not use it.
        if (BR.activity == variableId) {
            setActivity((RefundDetailActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable RefundDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // executeBindings tests only bit 0x2, so a pass triggered by this bit alone changes no
            // view.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View realSourceView) {
        // Reads the field once so the null check and the call use the same reference; with no
        // activity set, a click does nothing, and callbackId is ignored because only one callback
        // exists.
        RefundDetailActivity activity2 = this.activity;
        if (activity2 != null) {
            activity2.onBackPressed();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the mask under the lock, so changes arriving during the view
            // updates set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the mask is 0x2, 0x2 & 2 is 2 and the listener is set;
        // after only setActivity it is 0x1, 0x1 & 2 is 0 and nothing changes.
        if ((dirtyFlags & 2L) != 0) {
            this.ivBack.setOnClickListener(backClickListener);
        }
    }
}
