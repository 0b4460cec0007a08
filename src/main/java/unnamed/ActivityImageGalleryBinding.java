/*
 * Holds three views of layout activity_image_gallery from the common library's R, looked up with
 * findViewById as the binding is built. inflate and bind go through ViewDataBinding with the
 * default component, so the app's data-binding mapper picks the class for this layout; the
 * constructor on its own needs no mapper. There are no variables and nothing is ever pending, so
 * every data-binding override does nothing or returns false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_image_gallery: its views are found by id. */
public class ActivityImageGalleryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Typed as plain View, so any view type with id iv_close fits.
     */
    @NonNull
    public final android.view.View ivClose;

    @NonNull
    public final android.widget.TextView tvIndicator;


    public ActivityImageGalleryBinding(@Nullable Object component, @NonNull View root) {
        // 0 local fields, so nothing is observed; the views are looked up only after super has
        // run.
        super(component, root, 0);
        this.viewPager = root.findViewById(com.fd.lib.common.R.id.view_pager);
        this.ivClose = root.findViewById(com.fd.lib.common.R.id.iv_close);
        this.tvIndicator = root.findViewById(com.fd.lib.common.R.id.tv_indicator);
        // Stores this binding on the root view.
        setRootTag(root);
    }

    @NonNull
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the layout and builds its binding with the default component; attachToParent
        // decides whether the root is added to parent.
        return ViewDataBinding.inflateInternal(inflater, com.fd.lib.common.R.layout.activity_image_gallery, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageGalleryBinding bind(@NonNull View view) {
        // Casts whatever binding the mapper makes for this layout on view.
        return (ActivityImageGalleryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.fd.lib.common.R.layout.activity_image_gallery);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, so the library never waits to bind this binding.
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
