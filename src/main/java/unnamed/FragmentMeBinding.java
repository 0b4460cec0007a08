/*
 * Binds the views of the fragment_me layout into final fields. The layout has no binding
 * variables, so every data-binding hook is an empty stub. The two-argument constructor finds each
 * view by id under the given root and records the binding on that root. The long constructor takes
 * the views directly but still finds topBarBackground itself. inflate builds the views from the
 * layout and bind wraps an existing root; both go through ViewDataBinding with DataBindingUtil's
 * default component unless a component is passed.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.StatusBar;
import com.brimeto.android.view.nestedrv.ParentRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

public class FragmentMeBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ParentRecyclerView recyclerView;

    @NonNull
    public final View placeholderView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView settingsIcon;

    @NonNull
    public final RefreshHeaderView refreshHeader;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final StatusBar statusBar;

    @NonNull
    public final StatusBar bottomStatusBar;

    @NonNull
    public final TextView titleText;

    /** The bar behind the status bar that fades in as the header scrolls away. */
    @NonNull
    public final View topBarBackground;

    /**
     * topBarBackground is not a parameter, so callers of this constructor never supply it.
     */
    public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ConstraintLayout root, ParentRecyclerView recyclerView, View placeholderView, ShapeableImageView avatarImage, ImageView iconView, ImageView settingsIcon, RefreshHeaderView refreshHeader, RefreshLayout refreshLayout, StatusBar statusBar, StatusBar bottomStatusBar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.root = root;
        this.recyclerView = recyclerView;
        this.placeholderView = placeholderView;
        this.avatarImage = avatarImage;
        this.iconView = iconView;
        this.settingsIcon = settingsIcon;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.statusBar = statusBar;
        this.bottomStatusBar = bottomStatusBar;
        this.titleText = titleText;
        // Found under _root, so both constructors fill this field from the same view tree.
        this.topBarBackground = _root.findViewById(R.id.top_bar_background);
    }

    /** The binding that the layout's mapper builds: each view found by its id. */
    public FragmentMeBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Passes 0 local fields because the layout observes nothing. The root itself becomes the
        // root field through a cast, so the layout's top element must be a ConstraintLayout or a
        // ClassCastException is thrown.
        this(bindingComponent, root, 0, root.findViewById(R.id.divider), (ConstraintLayout) root,
                root.findViewById(R.id.recycler_view), root.findViewById(R.id.placeholder_view),
                root.findViewById(R.id.avatar_image), root.findViewById(R.id.icon_view),
                root.findViewById(R.id.settings_icon), root.findViewById(R.id.refresh_header),
                root.findViewById(R.id.refresh_layout), root.findViewById(R.id.status_bar),
                root.findViewById(R.id.bottom_status_bar), root.findViewById(R.id.title_text));
        // Tags the root view with this binding so that later binding lookups on that view return
        // this instance.
        setRootTag(root);
    }

    /**
     * There is nothing to re-evaluate, since the layout declares no variables or expressions.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returning false tells the caller that this layout has no variable with the given id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observable fields are registered (the count is 0), so there is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty, so the views keep the attributes set in the layout file.
     */
    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root straight away; with false,
        // root only supplies layout params.
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
    }

    public static FragmentMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_me layout; the result of ViewDataBinding.bind is
        // cast to this type.
        return (FragmentMeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_me);
    }
}
