/*
 * Data binding for the common_dialog_bottom layout that holds its image, text and frame views as
 * fields. Every static bind and inflate method ends in the inherited bind or inflateInternal call
 * with R.layout.common_dialog_bottom and casts the result to this class. The shorter overloads
 * only fill in DataBindingUtil's default component, and inflate without a parent passes null and
 * false, so the new view is not attached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.lib.common.R;

public abstract class CommonDialogBottomBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The views arrive in the order frameLayout, imageView, textView, which differs from the order
     * of the field declarations, so callers must follow this parameter order.
     */
    public CommonDialogBottomBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout frameLayout,
            ImageView imageView,
            TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * Wraps a view that is already inflated instead of creating one, and the cast expects the
     * binding made for common_dialog_bottom.
     */
    public static CommonDialogBottomBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonDialogBottomBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (CommonDialogBottomBinding) bind(component, view, R.layout.common_dialog_bottom);
    }

    @NonNull
    public static CommonDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonDialogBottomBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonDialogBottomBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (CommonDialogBottomBinding) inflateInternal(inflater, R.layout.common_dialog_bottom, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static CommonDialogBottomBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CommonDialogBottomBinding) inflateInternal(inflater, R.layout.common_dialog_bottom, null, false, component);
    }

}
