/*
 * Wraps the screenshot contact dialog's layout: the constructor looks up the screenshot image and
 * three tappable views by id. The static inflate and bind methods go through ViewDataBinding with
 * the default component and dialog_screenshot_contact. No variables or observed fields exist, so
 * the rebind hooks are empty and setVariable declines every id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_screenshot_contact: its views are found by id (the screenshot's picture, the contact choices). */
public class DialogScreenshotContactBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivScreenshot;

    /**
     * tvCancel, boxWa and boxIm are kept as plain View, which is enough to attach click listeners.
     */
    @NonNull
    public final android.view.View tvCancel;

    @NonNull
    public final android.view.View boxWa;

    @NonNull
    public final android.view.View boxIm;


    public DialogScreenshotContactBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.ivScreenshot = root.findViewById(com.brimeto.android.R.id.iv_screenshot);
        this.tvCancel = root.findViewById(com.brimeto.android.R.id.tv_cancel);
        this.boxWa = root.findViewById(com.brimeto.android.R.id.box_wa);
        this.boxIm = root.findViewById(com.brimeto.android.R.id.box_im);
        setRootTag(root);
    }

    /**
     * With attachToParent true the new root is added to parent; the binding returned is for the
     * inflated layout either way.
     */
    @NonNull
    public static DialogScreenshotContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.dialog_screenshot_contact, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogScreenshotContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScreenshotContactBinding bind(@NonNull View view) {
        return (DialogScreenshotContactBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.dialog_screenshot_contact);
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
