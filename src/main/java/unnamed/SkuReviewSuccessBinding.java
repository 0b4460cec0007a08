/*
 * Data-binding class for the review-success screen. It maps the layout's views into a seven-slot
 * array, hands five of them to the superclass and keeps the root layout and submit button itself.
 * A click on the submit button runs onClick, which calls the current BackClickHandler. State lives
 * in mDirtyFlags, guarded by synchronized(this): setters and invalidateAll set bits and request a
 * rebind, and executeBindings takes the bits and clears them.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.ui.comment.ui.SubmitSkuReviewSuccessFragment;
import com.brimeto.ordercomment.R;

public class SkuReviewSuccessBinding extends SubmitSkuReviewSuccessFragmentBinding implements ClickCallbackListener.ClickHandler{

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array; slots 0 and 1 hold the root layout and
        // the submit button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_s1, 2);
        sViewsWithIds.put(R.id.gl_e1, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.s_1, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView submitButton;

    // click listeners
    @Nullable2
    public final View.OnClickListener mboundView1OnClickListener;

    public SkuReviewSuccessBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SkuReviewSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 3, 2, 6, 5 and 4, that is gl_e1, gl_s1, rv, s_1 and title,
        // following the id-to-slot map above.
        super(bindingComponent, root, 0
                , (Guideline) bindings[3]
                , (Guideline) bindings[2]
                , (RecyclerView) bindings[6]
                , (View) bindings[5]
                , (TextView) bindings[4]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (TextView) bindings[1];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mboundView1OnClickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x8 is set, replacing the initial all-ones value; executeBindings acts
                // on no other bit.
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
            // Unknown ids return false and change nothing; values are cast without checks, so a
            // value of the wrong type throws ClassCastException.
            if (BR.viewModel == variableId) {
                setViewModel((OrderCommentItem) variable);
            }
            else if (BR.presenter == variableId) {
                setPresenter((RemovableOrderCommentListModel) variable);
            }
            else if (BR.callback == variableId) {
                setCallback((SubmitSkuReviewSuccessFragment.BackClickHandler) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable2 SubmitSkuReviewSuccessFragment.BackClickHandler Callback) {
        this.callback = Callback;
        synchronized(this) {
            // Flag 0x4 marks the callback, but executeBindings does not read it; onClick fetches
            // the field at click time, so a new handler takes effect without rebinding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable2 OrderCommentItem ViewModel) {
        // Stored only: no flag, notification or rebind follows.
        this.viewModel = ViewModel;
    }
    @Override
    public void setPresenter(@Nullable2 RemovableOrderCommentListModel Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set while the bind runs survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(mboundView1OnClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // callback: SubmitSkuReviewSuccessFragment.BackClickHandler
        SubmitSkuReviewSuccessFragment.BackClickHandler callback = this.callback;
        // callback != null
        boolean callbackJavaLangObjectNull = (callback) != (null);
        // callback != null
        if (callbackJavaLangObjectNull) {



            // With no callback set, a click does nothing; sourceId is not checked because this
            // class creates only one listener.
            callback.onBackClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): callback
        flag 3 (0x8L): null
    flag mapping end*/
}
