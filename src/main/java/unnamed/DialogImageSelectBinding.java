/*
 * Finds the camera, album and cancel TextViews of dialog_image_select by id once, at construction,
 * and keeps them as fields. Inflation and bind go through the data-binding library with its
 * default component. The class has no variables, so all the binding hooks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_image_select: its views are found by id. */
public class DialogImageSelectBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnCamera;

    @NonNull
    public final android.widget.TextView btnAlbum;

    @NonNull
    public final android.widget.TextView btnCancel;

    public DialogImageSelectBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // findViewById returns null when the root lacks the id, so each field relies on the layout
        // holding all three ids.
        this.btnCamera = root.findViewById(com.brimeto.android.R.id.btn_camera);
        this.btnAlbum = root.findViewById(com.brimeto.android.R.id.btn_album);
        this.btnCancel = root.findViewById(com.brimeto.android.R.id.btn_cancel);
        setRootTag(root);
    }

    @NonNull
    public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the library adds the new view to parent; otherwise parent only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.dialog_image_select, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImageSelectBinding bind(@NonNull View view) {
        // The cast assumes the library's mapper builds this class for dialog_image_select.
        return (DialogImageSelectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.dialog_image_select);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
