/*
 * Generated-style data binding for a conversation list row. It maps seven views, the root and six
 * ids, into a bindings array and hands them to the base binding class. It declares no variables
 * and no observable fields, so the dirty flag is its only state. invalidateAll marks it dirty and
 * requests a rebind, and executeBindings just clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ConversationItemBinding extends ConversationItemBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fd.mod.customservice.AppResources.Id.conversation_icon, 1);
        sViewsWithIds.put(com.fd.mod.customservice.AppResources.Id.conversation_title, 2);
        sViewsWithIds.put(com.fd.mod.customservice.AppResources.Id.conversation_time, 3);
        sViewsWithIds.put(com.fd.mod.customservice.AppResources.Id.conversation_last_msg, 4);
        sViewsWithIds.put(com.fd.mod.customservice.AppResources.Id.conversation_unread_dot, 5);
        sViewsWithIds.put(com.fd.mod.customservice.AppResources.Id.view_line, 6);
    }

    /**
     * All bits set, so the binding starts dirty until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public ConversationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 7 is the root at index 0 plus the six ids mapped to indexes 1 through
        // 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ConversationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
        );
        // Clears the layout tag on the root layout before setRootTag ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, because invalidateAll immediately requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before requestRebind() runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so no change ever needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted even though nothing is stored.
        return true;
    }

}
