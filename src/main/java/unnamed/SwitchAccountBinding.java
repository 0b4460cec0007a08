/*
 * Holds the views of the switch-account screen layout: a list, an empty-state view, a container, a
 * title and an included toolbar binding. It is created by inflating that layout or by binding an
 * existing view. The overloads without a component argument fetch the default component from
 * BindingDefaults and pass it to the deprecated overloads. Those overloads name the layout
 * resource and call ViewDataBinding's internal inflate or bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.login.LoginResources;
import com.brimeto.android.view.EmptyView;

public abstract class SwitchAccountBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout container;

  /**
   * A binding for an included layout rather than a single view. Reach the toolbar's own views
   * through its fields.
   */
  @NonNull
  public final TitleCommonBinding toolbar;

  @NonNull
  public final TextView title;

  /**
   * A concrete subclass finds and passes the views. _localFieldCount goes to ViewDataBinding
   * unchanged, and all five references are fixed for the life of the binding.
   */
  public SwitchAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, EmptyView emptyView, LinearLayout container,
      TitleCommonBinding toolbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.container = container;
    this.toolbar = toolbar;
    this.title = title;
  }

  @NonNull
  public static SwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent.
    return inflate(inflater, BindingDefaults.getDefaultComponent());
  }

  @NonNull
  public static SwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @MayBeNull ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and supplies only the default component.
    return inflate(inflater, parent, attachToParent, BindingDefaults.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @MayBeNull ViewGroup parent, boolean attachToParent, @MayBeNull Object component) {
    // With attachToParent false, the parent only provides layout params and the root is returned
    // detached.
    return ViewDataBinding.<SwitchAccountBinding>inflateInternal(inflater, LoginResources.LayoutRes.activity_switch_account, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @MayBeNull Object component) {
    // A null parent and false attach flag: the caller has to place the root view itself.
    return ViewDataBinding.<SwitchAccountBinding>inflateInternal(inflater, LoginResources.LayoutRes.activity_switch_account, null, false, component);
  }

  public static SwitchAccountBinding bind(@NonNull View view) {
    return bind(view, BindingDefaults.getDefaultComponent());
  }

  @Deprecated
  public static SwitchAccountBinding bind(@NonNull View view, @MayBeNull Object component) {
    // The base bind returns a general binding for this layout id, which is cast to this type.
    return (SwitchAccountBinding)bind(component, view, LoginResources.LayoutRes.activity_switch_account);
  }
}
