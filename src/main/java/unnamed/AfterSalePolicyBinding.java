package unnamed;

import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.lib.common.CommonResources;

/**
 * {@code androidx.databinding} {@code Binding} 类
 *
 * @see #inflate(LayoutInflater)
 * @see #inflateWithParent(LayoutInflater, ViewGroup, boolean)
 * @see #inflateWithComponent(LayoutInflater, Object)
 * @see #inflateWithParentAndComponent(LayoutInflater, ViewGroup, boolean, Object)
 * @see #bind(View)
 * @see #bindWithComponent(View, Object)
 */
public abstract class AfterSalePolicyBinding extends ViewDataBinding {

    /**
     * @see #setPolicyText(String)
     * @see #getPolicyText()
     */
    @Bindable
    public String policyText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Flow policyFlow;

    @NonNull
    public final TextView policyTitle;

    /**
     * Views arrive already resolved from the caller and each is stored once. policyText is not set
     * here and stays null until the subclass's setter assigns it.
     */
    public AfterSalePolicyBinding(Object _bindingComponent
                                , View _root
                                , int _localFieldCount
                                , ConstraintLayout rootLayout
                                , Flow policyFlow
                                , TextView policyTitle)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.policyFlow = policyFlow;
        this.policyTitle = policyTitle;
    }

    /**
     * Implemented by the generated subclass, and null is accepted. getPolicyText reads the field
     * directly, so it returns only what that implementation stored.
     */
    public abstract void setPolicyText(@Nullable String policyText);

    @Nullable
    public String getPolicyText() { return policyText; }

    /**
     * 使用默认绑定组件, 通过{@link View}找到{@link AfterSalePolicyBinding}.
     *
     * @param view 此绑定类所负责的{@code CommonResources.LayoutRes.after_sale_policy}视图
     * @return 此绑定类用于管理{@code CommonResources.LayoutRes.after_sale_policy}
     */
    public static AfterSalePolicyBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用给定的绑定组件, 通过{@link View}找到{@link AfterSalePolicyBinding}.
     *
     * @param view 此绑定类所负责的{@code CommonResources.LayoutRes.after_sale_policy}视图
     * @param component 此绑定组件
     * @return 此绑定类用于管理{@code CommonResources.LayoutRes.after_sale_policy}
     */
    @Deprecated
    public static AfterSalePolicyBinding bindWithComponent(@NonNull View view,
                                                     @Nullable Object component) {
        // The cast fails if the binding produced for this view is not an AfterSalePolicyBinding.
        // The view must therefore be the root of the after_sale_policy layout.
        return (AfterSalePolicyBinding)ViewDataBinding.bind(component, view, CommonResources.LayoutRes.after_sale_policy);
    }

    /**
     * 使用默认绑定组件, 通过{@code CommonResources.LayoutRes.after_sale_policy}来创建视图.
     *
     * @param inflater 用于创建{@code CommonResources.LayoutRes.after_sale_policy}视图的 LayoutInflater.
     * @return 此绑定类用于管理{@code CommonResources.LayoutRes.after_sale_policy}
     */
    @NonNull
    public static AfterSalePolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated without a parent, so it has no container layout parameters until
        // the caller adds it somewhere.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用默认绑定组件, 通过{@code CommonResources.LayoutRes.after_sale_policy}来创建视图.
     *
     * @param inflater 用于创建{@code CommonResources.LayoutRes.after_sale_policy}视图的 LayoutInflater.
     * @param root {@code CommonResources.LayoutRes.after_sale_policy}视图的父对象
     * @param attachToRoot {@code CommonResources.LayoutRes.after_sale_policy}视图是否连接到父视图 (root).
     * @return 此绑定类用于管理{@code CommonResources.LayoutRes.after_sale_policy}
     */
    @NonNull
    public static AfterSalePolicyBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用给定的绑定组件, 通过{@code CommonResources.LayoutRes.after_sale_policy}来创建视图.
     *
     * @param inflater 用于创建{@code CommonResources.LayoutRes.after_sale_policy}视图的 LayoutInflater.
     * @param root {@code CommonResources.LayoutRes.after_sale_policy}视图的父对象
     * @param attachToRoot {@code CommonResources.LayoutRes.after_sale_policy}视图是否连接到父视图 (root).
     * @param component 此绑定组件.
     * @return 此绑定类用于管理{@code CommonResources.LayoutRes.after_sale_policy}
     */
    @Deprecated
    @NonNull
    public static AfterSalePolicyBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot,
                                             @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the returned view
        // is not added to it. When attachToRoot is true, root must not be null, or inflation
        // fails.
        return (AfterSalePolicyBinding)ViewDataBinding
                .inflateInternal(inflater, CommonResources.LayoutRes.after_sale_policy, root, attachToRoot, component);
    }

    /**
     * 使用给定的绑定组件, 通过{@code CommonResources.LayoutRes.after_sale_policy}来创建视图.
     *
     * @param inflater 用于创建{@code CommonResources.LayoutRes.after_sale_policy}视图的 LayoutInflater.
     * @param component 此绑定组件
     * @return 此绑定类用于管理{@code CommonResources.LayoutRes.after_sale_policy}
     */
    @Deprecated
    @NonNull
    public static AfterSalePolicyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // A null root with false leaves the view detached and without parent layout parameters.
        // The caller must add getRoot() to a parent itself.
        return (AfterSalePolicyBinding)ViewDataBinding
                .inflateInternal(inflater, CommonResources.LayoutRes.after_sale_policy, null, false, component);
    }

}
