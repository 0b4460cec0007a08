/*
 * Holds the PhotoView of the item_photo layout together with a bindable url value. It supplies
 * bind and inflate entry points that all resolve R.layout.item_photo through ViewDataBinding,
 * passing DataBindingUtil's default component when none is given. getUrl reads the mUrl field,
 * while setUrl is abstract, so a concrete subclass decides how a new url is handled.
 */
package unnamed;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.fd.lib.common.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class ItemPhotoBinding extends ViewDataBinding {

    /**
     * Starts null, and getUrl returns it unchanged, so readers must accept a null url.
     */
    @Bindable
    public String mUrl;

    /**
     * PhotoView found in the layout and fixed at construction.
     */
    @NonNull
    public final PhotoView photoView;

    public ItemPhotoBinding(Object bindingComponent, View view, int localFieldCount, PhotoView photoView) {
        super(bindingComponent, view, localFieldCount);
        this.photoView = photoView;
    }

    public static ItemPhotoBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPhotoBinding bindWithComponent(@NonNull View view, @Nullable2 Object bindingComponent) {
        // The cast relies on the view having been built from R.layout.item_photo, the id passed
        // alongside it.
        return (ItemPhotoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_photo);
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhotoBinding inflateWithAttachment(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true adds the root to viewGroup; false uses viewGroup, which may be null,
        // only for layout parameters.
        return inflateWithAttachmentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPhotoBinding inflateWithAttachmentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent, @Nullable2 Object bindingComponent) {
        return (ItemPhotoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_photo, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemPhotoBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable2 Object bindingComponent) {
        // With a null parent and attachToParent false the root comes back detached.
        return (ItemPhotoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_photo, null, false, bindingComponent);
    }

    @Nullable2
    public String getUrl() {
        return this.mUrl;
    }

    public abstract void setUrl(@Nullable2 String url);
}
