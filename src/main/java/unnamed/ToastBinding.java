/*
 * Wraps the layout_toast layout, whose root view is itself the toast's TextView, so rootView and
 * toastText are the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fd.lib.common.CommonResources;

public final class ToastBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView toastText;

  public ToastBinding(@NonNull TextView rootView, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated view rather than the
    // parent. When attaching is requested, addView does it instead.
    View root = inflater.inflate(CommonResources.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Preconditions3.reportNull("rootView");
      return null;
    }
    // A root that is not a TextView fails this cast with ClassCastException.
    TextView toastText = (TextView) rootView;

    return new ToastBinding((TextView) rootView, toastText);
  }
}
