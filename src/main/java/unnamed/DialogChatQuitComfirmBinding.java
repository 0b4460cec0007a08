/*
 * Exposes the chat-quit confirmation dialog's title and its confirm and cancel TextViews.
 * mapBindings fills four slots, root first. The constructor copies slots 1 to 3 into the fields,
 * then clears the root's tag, stores the binding on the root and marks it dirty. Its inflate and
 * bind methods go through DataBindingUtil, whose mapper chooses the class. Beyond the views, the
 * only state is the dirty flag that the last three methods manage.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import com.brimeto.android.R;

/** The binding that layout dialog_chat_quit_comfirm builds: its views by id, nothing bound by expression. */
public class DialogChatQuitComfirmBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // R.id.tv_title, R.id.confirm and R.id.cancel take slots 1, 2 and 3, which are read in
        // that order into tvTitle, confirm and cancel.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.confirm, 2);
        sViewsWithIds.put(R.id.cancel, 3);
    }

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView cancel;


    /**
     * -1 counts as pending; the constructor's invalidateAll replaces it with 1, and
     * executeBindings with 0.
     */
    private long dirtyFlags = -1L;

    public DialogChatQuitComfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogChatQuitComfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvTitle = (TextView) bindings[1];
        confirm = (TextView) bindings[2];
        cancel = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DialogChatQuitComfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChatQuitComfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns the binding its mapper builds for this
        // id, inferred as this class.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_chat_quit_comfirm, root, attachToRoot);
    }

    public static DialogChatQuitComfirmBinding bind(@NonNull View view) {
        // With no layout id given, DataBindingUtil returns a binding already stored on the view if
        // there is one; otherwise it reads the layout from the view's tag.
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The int 0 widens to 0L, and hasPendingBindings then returns false until the next
            // invalidateAll.
            dirtyFlags = 0;
        }
    }
}
