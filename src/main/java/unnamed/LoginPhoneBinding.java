/*
 * Binds a phone-input layout that has no bindable variables. The constructor finds the root plus
 * eleven views by id and hands them to the parent binding. The dirty-flag methods keep the
 * data-binding bookkeeping running but never update a view. Because executeBindings only clears
 * the flag, a rebind after invalidateAll leaves every view as it was inflated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.login.LoginResources;

public class LoginPhoneBinding extends ActivityBindPhoneInputBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 11 come from this table and
     * slot 0 holds the root, which is why mapBindings is asked for 12 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LoginResources.Ids.tv_title_bar , 1 );
        sViewsWithIds.put(LoginResources.Ids.iv_back , 2 );
        sViewsWithIds.put(LoginResources.Ids.tv_title , 3 );
        sViewsWithIds.put(LoginResources.Ids.cl_region , 4 );
        sViewsWithIds.put(LoginResources.Ids.iv_arrow , 5 );
        sViewsWithIds.put(LoginResources.Ids.tv_region , 6 );
        sViewsWithIds.put(LoginResources.Ids.cl_phone , 7 );
        sViewsWithIds.put(LoginResources.Ids.tv_calling_code , 8 );
        sViewsWithIds.put(LoginResources.Ids.et_phone , 9 );
        sViewsWithIds.put(LoginResources.Ids.tv_error , 10 );
        sViewsWithIds.put(LoginResources.Ids.btn_verify , 11 );
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public LoginPhoneBinding(@Nullable  DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // mapBindings fills a 12-element array from root using sViewsWithIds; with sIncludes null,
        // no included layouts are expected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds ));
    }
    public LoginPhoneBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Passes zero observable local fields, then the views in the parent constructor's
        // parameter order. The slot indexes here must stay in step with the id table, or a cast
        // fails with ClassCastException or a view lands in the wrong field.
        super(bindingComponent, root, 0
              , (TextView) bindings[11]
              , (ConstraintLayout) bindings[7]
              , (ConstraintLayout) bindings[4]
              , (EditText) bindings[9]
              , (ImageView) bindings[5]
              , (ImageView) bindings[2]
              , (TextView) bindings[8]
              , (TextView) bindings[10]
              , (TextView) bindings[6]
              , (TextView) bindings[3]
              , (TextView) bindings[1]
              );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag; setRootTag then stores this binding on root so a later
        // lookup on the same view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variableId as accepted but stores nothing.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings next clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; the field's initial -1 is overwritten here during
                // construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags and writes to no view, so pending-binding state is all this
            // binding tracks.
            mDirtyFlags = 0;
        }
    }

}
