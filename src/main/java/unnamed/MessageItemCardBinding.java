/*
 * Gives typed access to the message_item_card layout: two divider views, a content LinearLayout, a
 * title text and a time text. Callers either wrap an existing view with bind or create one through
 * an inflate method. All paths resolve AppResources.layout.message_item_card through
 * ViewDataBinding, and the forms without a component argument use DataBindingUtil's default
 * component.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.customservice.AppResources;

public abstract class MessageItemCardBinding extends ViewDataBinding {

    /**
     * LinearLayout taken from the layout and fixed at construction.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View topDivider;

    /**
     * Views arrive as top divider, bottom divider, content, title, time. Both dividers are plain
     * View and both texts are TextView, so swapped arguments compile but bind the wrong views.
     */
    public MessageItemCardBinding(Object bindingComponent, View view, int localFieldCount, View topDivider, View bottomDivider, LinearLayout contentLayout, TextView titleView, TextView timeView) {
        super(bindingComponent, view, localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.timeView = timeView;
    }

    public static MessageItemCardBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageItemCardBinding bindWithComponent(@NonNull View view, @Nullable2 Object bindingComponent) {
        // The cast assumes the view was built from message_item_card, the layout id passed here.
        return (MessageItemCardBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.layout.message_item_card);
    }

    @NonNull
    public static MessageItemCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageItemCardBinding inflateWithAttachment(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true adds the root to viewGroup; false keeps it detached and uses
        // viewGroup, if non-null, only for layout parameters.
        return inflateWithAttachmentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessageItemCardBinding inflateWithAttachmentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent, @Nullable2 Object bindingComponent) {
        return (MessageItemCardBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.layout.message_item_card, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MessageItemCardBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable2 Object bindingComponent) {
        // The parent is null and attachToParent is false, so the returned root has no parent and
        // no parent layout parameters.
        return (MessageItemCardBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.layout.message_item_card, null, false, bindingComponent);
    }
}
