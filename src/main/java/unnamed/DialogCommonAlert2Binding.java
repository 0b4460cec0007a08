/*
 * Holds the typed views of the dialog_common_alert2 layout: a root ConstraintLayout, a Flow helper
 * and three text views. The static bind and inflate entry points all end in the library's
 * ViewDataBinding.bind or inflateInternal with that one layout id. The overloads without a
 * component argument pass DataBindingUtil's default component. The concrete subclass that fills
 * the fields is produced for that layout by the data binding library.
 */
package unnamed;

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

public abstract class DialogCommonAlert2Binding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Flow flowLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * The fields are final and set only here, so a binding always refers to the same view instances
   * for its lifetime.
   */
  public DialogCommonAlert2Binding(Object bindingComponent, View root_, int localFieldCount, ConstraintLayout rootLayout,
      Flow flowLayout, TextView textView1, TextView textView2, TextView textView3) {
    super(bindingComponent, root_, localFieldCount);
    this.rootLayout = rootLayout;
    this.flowLayout = flowLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  /**
   * Delegates with the default component; the view must be the root of a dialog_common_alert2
   * layout or the cast in bindWithComponent cannot succeed.
   */
  public static DialogCommonAlert2Binding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonAlert2Binding bindWithComponent(@NonNull View view,
      @Nullable2 Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (DialogCommonAlert2Binding)ViewDataBinding.bind(component, view, CommonResources.Layout.dialog_common_alert2);
  }

  @NonNull
  public static DialogCommonAlert2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonAlert2Binding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup root, boolean attachToRoot) {
    return inflateWithAttachAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonAlert2Binding inflateWithAttachAndComponent(
      @NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot,
      @Nullable2 Object component) {
    return (DialogCommonAlert2Binding)ViewDataBinding.inflateInternal(inflater, CommonResources.Layout.dialog_common_alert2,
                                                 root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCommonAlert2Binding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable2 Object component) {
    // A null parent and false are passed, matching the plain inflate path.
    return (DialogCommonAlert2Binding)ViewDataBinding.inflateInternal(inflater, CommonResources.Layout.dialog_common_alert2, null, false,
                                                 component);
  }
}
