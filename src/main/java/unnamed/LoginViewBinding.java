/*
 * Concrete data binding for the login layout. The public constructor maps the root's views into a
 * fifteen-slot array using sViewsWithIds. The array constructor then passes fourteen of those
 * views to LoginViewBindingBase and keeps slot 0 as rootLayout. It accepts no variables and
 * observes no fields, so dirtyFlags only marks a pending rebind: invalidateAll sets it to 1 and
 * requests a rebind, and executeBindings clears it without updating any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.login.LoginResources;
import com.brimeto.android.view.EmptyView;

public class LoginViewBinding extends LoginViewBindingBase {

    @v6d
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @v6d
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (every bit set), so a rebind counts as pending even before the constructor's
     * invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // The fourteen ids fill slots 1 to 14 of the fifteen passed to mapBindings; slot 0 is not
        // listed and is read as rootLayout.
        sViewsWithIds.put(LoginResources.id.iv_close, 1);
        sViewsWithIds.put(LoginResources.id.iv_app_logo, 2);
        sViewsWithIds.put(LoginResources.id.tv_app_name, 3);
        sViewsWithIds.put(LoginResources.id.tv_access_title, 4);
        sViewsWithIds.put(LoginResources.id.tv_access_1, 5);
        sViewsWithIds.put(LoginResources.id.tv_access_2, 6);
        sViewsWithIds.put(LoginResources.id.cl_user, 7);
        sViewsWithIds.put(LoginResources.id.iv_avatar, 8);
        sViewsWithIds.put(LoginResources.id.tv_nickname, 9);
        sViewsWithIds.put(LoginResources.id.tv_account, 10);
        sViewsWithIds.put(LoginResources.id.tv_not_logged_in, 11);
        sViewsWithIds.put(LoginResources.id.tv_no, 12);
        sViewsWithIds.put(LoginResources.id.tv_yes, 13);
        sViewsWithIds.put(LoginResources.id.empty_view, 14);
    }

    public LoginViewBinding(@v6d lp4 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15,
                sIncludes, sViewsWithIds));

    }

    public LoginViewBinding(lp4 bindingComponent, View root, Object[] objects) {
        // The slots reach the base class in its parameter order, not in slot order: objects[7]
        // (cl_user) is first as the ConstraintLayout, then objects[14] (empty_view) as the
        // EmptyView, then the image views from slots 2, 8 and 1.
        super(bindingComponent, root, 0
                , (ConstraintLayout) objects[7]
                , (EmptyView) objects[14]
                , (ImageView) objects[2]
                , (ImageView) objects[8]
                , (ImageView) objects[1]
                , (TextView) objects[5]
                , (TextView) objects[6]
                , (TextView) objects[4]
                , (TextView) objects[10]
                , (TextView) objects[3]
                , (TextView) objects[9]
                , (TextView) objects[12]
                , (TextView) objects[11]
                , (TextView) objects[13]);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);

        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @v6d Object value) {
        // Every variable id and value is accepted and ignored.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so any field change is reported as not affecting the bindings.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the dirty flag is reset; no view is touched.
            dirtyFlags = 0;
        }
    }
}
