/*
 * Binds the refund fill-in screen, whose only wired behaviour is that a click on the icon calls
 * onBackPressed on the bound activity. A ClickCallbackListener created with id 1 routes clicks
 * back into onClick on this binding, and executeBindings installs that listener on the icon.
 * setActivity and invalidateAll mark different dirty flags. executeBindings clears both under the
 * object's lock but acts only on flag 0x2.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.refund.R;
import com.fd.mod.refund.fill.RefundFillInActivity;

public class RefundFillInBinding2 extends RefundFillInBinding implements ClickCallbackListener.ClickHandler {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four views are found by id into slots 2 to 5 of the six-slot bindings array. Slots
        // 0 and 1 come from the layout's binding tags and have their tags cleared below.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.tv_checkout, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable2
    public final View.OnClickListener mCallback11;

    public RefundFillInBinding2(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RefundFillInBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brimeto.android.view.EmptyView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the only one executeBindings acts on, so the listener is set only
                // after an invalidation, including the one the constructor runs.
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
    public boolean setVariable(int variableId, @Nullable2 Object variable) {
        boolean variableSet = true;
        if (BR2.activity == variableId) {
            setActivity((RefundFillInActivity) variable);
        }
        else {
            // Ids other than BR2.activity return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable2 RefundFillInActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Flag 0x1 triggers a rebind but no view work. The click handler reads mActivity at
            // click time, so a new activity takes effect without rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.activity);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.icon.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        ComponentActivity activity = this.mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // sourceId is not checked, so any click routed here goes to the activity. Before
        // setActivity is called, or after null is set, the click does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onBackPressed();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
