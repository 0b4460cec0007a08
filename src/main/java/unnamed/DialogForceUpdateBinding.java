/*
 * Holds four TextViews of layout dialog_force_update, looked up by id in the constructor before
 * the root is tagged: subtitle, title, message tip and the update button. Static methods inflate
 * or bind the layout through ViewDataBinding with the default component. There are no variables or
 * observable fields, so every binding hook is empty or returns false, and the texts are set only
 * by code that uses the fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_force_update: its views are found by id. */
public class DialogForceUpdateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvSubtitle;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvUpdateMsgTip;

    @NonNull
    public final android.widget.TextView btnUpdate;


    /**
     * Runs findViewById on the given root, so an id absent from the layout leaves its field null.
     * The fields are assigned before setRootTag, so the binding is complete once it is reachable
     * from the root.
     */
    public DialogForceUpdateBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.tvSubtitle = root.findViewById(com.brimeto.android.R.id.tv_subtitle);
        this.tvTitle = root.findViewById(com.brimeto.android.R.id.tv_title);
        this.tvUpdateMsgTip = root.findViewById(com.brimeto.android.R.id.tv_update_msg_tip);
        this.btnUpdate = root.findViewById(com.brimeto.android.R.id.btn_update);
        setRootTag(root);
    }

    @NonNull
    public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; with false the parent only
        // supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.dialog_force_update, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForceUpdateBinding bind(@NonNull View view) {
        // Throws ClassCastException if the binding made for the view's layout id is not this
        // class.
        return (DialogForceUpdateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.dialog_force_update);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is known, so every call returns false and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
