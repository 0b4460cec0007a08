/*
 * Wraps layout_large_image from com.fd.lib.common.R and keeps two views, both found by id when the
 * binding is built: imageView, a SubsamplingScaleImageView, and closeView, a plain View. No
 * variables or expressions exist, so the ViewDataBinding hooks do nothing and the views are used
 * only through the fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout_large_image: its views are found by id. */
public class LayoutLargeImageBinding extends ViewDataBinding {
    @NonNull
    public final com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView imageView;

    @NonNull
    public final android.view.View closeView;


    public LayoutLargeImageBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // Both ids come from com.fd.lib.common.R, the same resources as the layout, and
        // findViewById's generic result takes each field's type, so a mismatched view throws
        // ClassCastException here.
        this.imageView = root.findViewById(com.fd.lib.common.R.id.image_view);
        this.closeView = root.findViewById(com.fd.lib.common.R.id.close_view);
        setRootTag(root);
    }

    @NonNull
    public static LayoutLargeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.fd.lib.common.R.layout.layout_large_image, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLargeImageBinding bind(@NonNull View view) {
        return (LayoutLargeImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.lib.common.R.layout.layout_large_image);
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
