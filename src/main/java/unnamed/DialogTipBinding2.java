/*
 * View binding for the dialog_tip layout: a ConstraintLayout root with box and divider views and
 * the tv_ok and tv_tip text views. inflate creates the view tree and bind looks up each child by
 * id. bind reports the first id it cannot find by its resource name.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogTipBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View box;

  @NonNull
  public final View dividerMid;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip;

  public DialogTipBinding2(@NonNull ConstraintLayout rootView, @NonNull View box,
      @NonNull View dividerMid, @NonNull TextView tvOk, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.box = box;
    this.dividerMid = dividerMid;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding2 inflate(@NonNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards; with attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(com.fd.mod.media.R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding2 bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the missing view. For example, if
    // box is found but divider_mid is absent, id is left set to divider_mid.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the constructor and reaching the
    // failure report.
    missingId: {
      id = com.fd.mod.media.R.id.box;
      View box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = com.fd.mod.media.R.id.divider_mid;
      View dividerMid = ViewBindings.findChildViewById(rootView, id);
      if (dividerMid == null) {
        break missingId;
      }

      id = com.fd.mod.media.R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = com.fd.mod.media.R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new DialogTipBinding2((ConstraintLayout) rootView, box, dividerMid, tvOk, tvTip);
    }
    // getResourceName gives the full package:type/entry name, which goes into the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
