/*
 * Binds the views of the vip dialog layout and has no variables or expressions to bind. The
 * constructor looks up the content card, the picture and the close icon by id, then tags the root
 * with this binding. Each binding step is empty: nothing is ever pending, and any variable is
 * refused. inflate and bind go through ViewDataBinding with the default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of account_vip_dialog: its views are found by id. */
public class AccountVipDialogBinding extends ViewDataBinding {

    /** The card whose image size AccountVipDialog sets through a ConstraintSet. */
    @NonNull
    public final ConstraintLayout clContent;

    /** The vip picture; a tap opens the dialog's link. */
    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivClose;

    public AccountVipDialogBinding(@Nullable Object component, @NonNull View root) {
        // Zero local fields, because the binding observes nothing; onFieldChange below is
        // therefore never given work.
        super(component, root, 0);
        clContent = root.findViewById(com.brimeto.android.R.id.cl_content);
        iv = root.findViewById(com.brimeto.android.R.id.iv);
        ivClose = root.findViewById(com.brimeto.android.R.id.iv_close);
        // Stores this binding on the root, so a later bind call on the same view can return this
        // object instead of a new one.
        setRootTag(root);
    }

    @NonNull
    public static AccountVipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal builds the binding for this layout with the default component, and
        // attaches the view only when attachToParent is true.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.account_vip_dialog, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountVipDialogBinding bind(@NonNull View view) {
        return (AccountVipDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.account_vip_dialog);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because executeBindings has nothing to apply.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, which tells the caller that this binding has no such
        // variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
