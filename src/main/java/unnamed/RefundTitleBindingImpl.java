/*
 * Concrete binding that shows a TitleDesc's title and description in two text views and feeds a
 * flag for a non-empty description to the subtitle's visibility adapter. setTitleDesc stores the
 * value, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 to force a full
 * pass. executeBindings later takes and clears the dirty flags in one step and pushes text and
 * visibility to the views. mDirtyFlags is shared across threads and is only read or written inside
 * synchronized(this).
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.refund.R;
import com.fd.mod.refund.model.TitleDesc;

public class RefundTitleBindingImpl extends RefundFillRecommendItemBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The icon view gets array slot 3 through this table. Slots 0 to 2 are filled by
        // mapBindings from the layout's own binding tags.
        sViewsWithIds.put(R.id.iv_icon, 3);
    }
    @NonNull
    public final ConstraintLayout mRoot;

    public RefundTitleBindingImpl(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, slots 0 to 3, that the next constructor unpacks by
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RefundTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to find views during mapping are cleared once those views are held in
        // fields.
        this.mRoot.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show the current mTitleDesc before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits with 0x2, which still falls inside the
                // 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Only the titleDesc id is accepted. Any other id leaves the state unchanged and returns
        // false.
        if (BR2.titleDesc == variableId) {
            setTitleDesc((TitleDesc) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleDesc(@Nullable2 TitleDesc TitleDesc) {
        this.mTitleDesc = TitleDesc;
        synchronized(this) {
            // Set under the lock so executeBindings cannot clear it between the store and the flag
            // update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.titleDesc);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter running during the bind sets a
            // fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean boolean1 = false;
        com.fd.mod.refund.model.TitleDesc titleDesc = this.mTitleDesc;
        java.lang.String javaLangStringTitleDescTitle = null;
        java.lang.String titleDescDesc = null;

        // 0x3 covers both flags. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // views are filled.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null titleDesc both strings stay null, boolean1 ends false, and the
                // subtitle adapter receives false.
                if (titleDesc != null) {
                    // read titleDesc.title
                    javaLangStringTitleDescTitle = titleDesc.getTitle();
                    // read titleDesc.desc
                    titleDescDesc = titleDesc.getDesc();
                }


                // read !TextUtils.isEmpty(titleDesc.desc)
                boolean1 = !android.text.TextUtils.isEmpty(titleDescDesc);
        }
        // Same mask as above, so the views are written exactly when the values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindings.setText(this.titleView, javaLangStringTitleDescTitle);
            // Receives false for a null or "" description, for example desc "", so visibility
            // follows whether there is text.
            BindingAdapters.bindVisibleGone(this.subtitleView, boolean1);
            TextBindings.setText(this.subtitleView, titleDescDesc);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleDesc
        flag 1 (0x2L): null
    flag mapping end*/
}
