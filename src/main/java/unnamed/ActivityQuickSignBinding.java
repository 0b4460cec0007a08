/*
 * Binds the quick-sign login layout to typed view references for a data-binding layout that
 * declares no variables. Callers either inflate fresh views through the static inflate overloads
 * or wrap an existing view with bind, and both paths hand off to ViewDataBinding with the
 * activity_quick_sign layout id. The two-argument constructor then looks each view up by id under
 * the root. Every binding-cycle override is empty or returns false, so only callers change the
 * views, through the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fd.mod.login.LoginResources;
import com.brimeto.android.view.StatusBar;

public class ActivityQuickSignBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores views that were already found; the three leading arguments go straight to
     * ViewDataBinding.
     */
    public ActivityQuickSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBackground, ImageView ivLogo, LinearLayout llContent, StatusBar statusBar, TextView tvAction,
        TextView tvHint, TextView tvSubtitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackground = ivBackground;
        this.ivLogo = ivLogo;
        this.llContent = llContent;
        this.statusBar = statusBar;
        this.tvAction = tvAction;
        this.tvHint = tvHint;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /** The binding that the layout's mapper builds: the views that its callers use, found by id. */
    public ActivityQuickSignBinding(@androidx.annotation.Nullable Object bindingComponent, @NonNull View root) {
        // Passes zero local fields because nothing in the layout is observed, then finds each view
        // under the root by id and casts it to its field's type.
        this(bindingComponent, root, 0,
                (ImageView) root.findViewById(com.fd.mod.login.R.id.iv_background),
                (ImageView) root.findViewById(com.fd.mod.login.R.id.iv_logo),
                (LinearLayout) root.findViewById(com.fd.mod.login.R.id.ll_content),
                (StatusBar) root.findViewById(com.fd.mod.login.R.id.status_bar),
                (TextView) root.findViewById(com.fd.mod.login.R.id.tv_action),
                (TextView) root.findViewById(com.fd.mod.login.R.id.tv_hint),
                (TextView) root.findViewById(com.fd.mod.login.R.id.tv_subtitle),
                (TextView) root.findViewById(com.fd.mod.login.R.id.tv_title));
        // Records this binding in the root view's tag so the data-binding library can map that
        // view back to this binding.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returning false rejects every variable id, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty because no expressions are bound.
     */
    @Override
    protected void executeBindings() {
    }


    /**
     * Inflates with no parent and the default binding component, through the two-argument
     * overload.
     */
    @NonNull
    public static ActivityQuickSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, BindingComponents.getDefault());
    }

    @NonNull
    public static ActivityQuickSignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, BindingComponents.getDefault());
    }

    @NonNull
    @Deprecated
    public static ActivityQuickSignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        // inflateInternal inflates activity_quick_sign and returns a ViewDataBinding, which the
        // cast narrows to this type.
        return (ActivityQuickSignBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LoginResources.layout.activity_quick_sign, root, attachToRoot, component)
;
    }

    @NonNull
    @Deprecated
    public static ActivityQuickSignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 Object component) {
        return (ActivityQuickSignBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LoginResources.layout.activity_quick_sign, null, false, component)
;
    }

    /**
     * Wraps a view already inflated from activity_quick_sign, using the default binding component.
     */
    public static ActivityQuickSignBinding bind(@NonNull View view) {
        return bind(view, BindingComponents.getDefault());
    }

    @Deprecated
    public static ActivityQuickSignBinding bind(@NonNull View view, @Nullable2 Object component) {
        // Calls the inherited ViewDataBinding.bind with this layout's id, which the library uses
        // to choose the binding it builds.
        return (ActivityQuickSignBinding)bind(component, view, LoginResources.layout.activity_quick_sign)
;
    }
}
