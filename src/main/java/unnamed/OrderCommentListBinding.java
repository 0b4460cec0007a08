/*
 * Binds the order-comment list layout to an OrderCommentListModel, setting the visibility of
 * emptyImage and one text view from whether the model's comments list is empty. setModel and
 * LiveData change notifications set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, re-registers the comments LiveData in
 * observer slot 0, and pushes the computed flag to both views. onFieldChange routes slot-0
 * notifications back into the flag word, which closes the loop.
 */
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.ui.comment.ui.OrderCommentListModel;
import com.brimeto.ordercomment.R;
import com.brimeto.ordercomment.model.OrderCommentDetail;

import java.util.List;

public class OrderCommentListBinding extends OrderCommentListBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Values are indexes into the bindings array that mapBindings fills: slots 0 to 2 hold the
        // root and the two expression-bound views, and 3 to 5 hold these id-only views, hence the
        // array size of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_s, 3);
        sViewsWithIds.put(R.id.gl_e, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView2;

    public OrderCommentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Index order differs from argument order: bindings[4] (gl_e) goes before bindings[3] (gl_s)
     * to follow the base constructor's parameters, and the 1 is the single observed field, the
     * comments LiveData.
     */
    public OrderCommentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Guideline) bindings[4]
            , (Guideline) bindings[3]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[5]
            );
        // Clears the tags that expression-bound views carry for mapping, leaving those tags free
        // for other use.
        this.emptyImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; flag 2 alone falls inside the 0x7 mask, so the next
                // pass recomputes everything.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((OrderCommentListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable OrderCommentListModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComments((LiveData<List<OrderCommentDetail>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the BR._all notification marks the comments dirty; any other fieldId returns false and
     * causes no rebind.
     */
    private boolean onChangeComments(LiveData<List<OrderCommentDetail>> Comments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a change arriving during the
            // pass sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commentsSize = 0;
        LiveData<List<OrderCommentDetail>> comments = null;
        boolean commentsInt0Null = false;
        List<OrderCommentDetail> modelComments = null;
        OrderCommentListModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.comments
                    comments = model.getCommentsLiveData();
                }
                // Points observer slot 0 at the current LiveData; with a null model it registers
                // null, so the previous list stops driving updates.
                updateLiveDataRegistration(0, comments);

            if ((dirtyFlags & 0x7L) != 0) {

                    if (comments != null) {
                        // read model.comments.getValue()
                        modelComments = comments.getValue();
                    }

                // read model.comments.getValue().size()
                commentsSize = modelComments != null ? modelComments.size() : 0;
                // read model.comments.getValue().size() == 0
                commentsInt0Null = (commentsSize) == (0);
            }
        }
        // Example: a null model, a LiveData holding null, or an empty list all give commentsSize 0
        // and a true flag, while a list of 3 gives false.
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views receive the same flag, so their visibility changes together.
            BindingAdapters.bindVisibleGone(this.emptyImage, commentsInt0Null);
            BindingAdapters.bindVisibleGone(this.mboundView2, commentsInt0Null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.comments
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
