/*
 * Abstract binding for the dialog_common_confirm layout that holds its six views as final fields.
 * The bind, inflate and inflateWithParent methods fill in DataBindingUtil's default component and
 * defer to the deprecated variants that take a component. Those variants call ViewDataBinding.bind
 * or inflateInternal with this layout ID and cast the result. The data-binding runtime chooses the
 * concrete subclass from that layout ID.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

public abstract class DialogCommonConfirmBinding extends ViewDataBinding {

    @NonNull
    public final View dividerLine;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View spacerView;

    @NonNull
    public final TextView confirmText;

    /**
     * The parameters come in a different order from the field declarations. A subclass must pass
     * the views in this parameter order, or same-typed fields such as the three TextViews get each
     * other's views.
     */
    public DialogCommonConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View dividerView, View dividerLine, View spacerView, TextView titleText
            , TextView messageText, TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.dividerLine = dividerLine;
        this.spacerView = spacerView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmText = confirmText;
    }

    /**
     * The view must be the root of an inflated dialog_common_confirm layout.
     */
    public static DialogCommonConfirmBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommonConfirmBinding bindWithComponent(@NonNull View view,
                                                               @Nullable2 Object component) {
        return (DialogCommonConfirmBinding) ViewDataBinding.bind(component, view,
                                                       R.layout.dialog_common_confirm);
    }

    @NonNull
    public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, parent only supplies layout params and the root is not added to
     * it; a null parent with false behaves like inflateWithComponent.
     */
    @NonNull
    public static DialogCommonConfirmBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                               @Nullable2 ViewGroup parent, boolean attachToRoot) {
        return inflateWithParentAndComponent(inflater, parent, attachToRoot,
                                                    DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCommonConfirmBinding inflateWithParentAndComponent(
            @NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToRoot,
            @Nullable2 Object component) {
        return (DialogCommonConfirmBinding) ViewDataBinding.inflateInternal(inflater,
                                                                      R.layout.dialog_common_confirm,
                                                                      parent, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogCommonConfirmBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable2 Object component) {
        // Inflates with no parent, so the layout params declared on the root in XML are not
        // applied until the caller adds the view to a container.
        return (DialogCommonConfirmBinding) ViewDataBinding.inflateInternal(inflater,
                                                                      R.layout.dialog_common_confirm,
                                                                      null, false, component);
    }

}
