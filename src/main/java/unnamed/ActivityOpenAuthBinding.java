/*
 * Gives the authorization page typed references to its fourteen views: close, app logo and name,
 * title, two access lines, the user card with avatar, nickname and account, the not-signed-in
 * hint, the accept and refuse buttons, and a state cover. Several field names differ from their
 * ids. backButton reads iv_close, primaryButton reads tv_yes, denyButton reads tv_no, signInHint
 * reads tv_not_logged_in and stateView reads empty_view. Unlike the other bindings here, bind and
 * inflate construct the binding directly rather than through the library's layout lookup. The
 * binding overrides are no-ops because nothing is bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.brimeto.lib.view.EmptyView;
import com.fd.mod.login.R;

/** Binding of layout activity_open_auth: the views that its callers use, found by id. */
public class ActivityOpenAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView access1;

  @NonNull
  public final TextView access2;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView signInHint;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final TextView denyButton;

  @NonNull
  public final EmptyView stateView;

  public ActivityOpenAuthBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // Zero local fields, since this binding observes nothing.
    super(bindingComponent, root, 0);
    // The field and id names differ; a change to the layout id must be made here, not in the field
    // name.
    this.backButton = (ImageView) root.findViewById(R.id.iv_close);
    this.appIcon = (ImageView) root.findViewById(R.id.iv_app_logo);
    this.appNameText = (TextView) root.findViewById(R.id.tv_app_name);
    this.titleText = (TextView) root.findViewById(R.id.tv_access_title);
    this.access1 = (TextView) root.findViewById(R.id.tv_access_1);
    this.access2 = (TextView) root.findViewById(R.id.tv_access_2);
    this.clUser = (ConstraintLayout) root.findViewById(R.id.cl_user);
    this.avatar = (ImageView) root.findViewById(R.id.iv_avatar);
    this.nameText = (TextView) root.findViewById(R.id.tv_nickname);
    this.accountText = (TextView) root.findViewById(R.id.tv_account);
    this.signInHint = (TextView) root.findViewById(R.id.tv_not_logged_in);
    this.primaryButton = (TextView) root.findViewById(R.id.tv_yes);
    this.denyButton = (TextView) root.findViewById(R.id.tv_no);
    this.stateView = (EmptyView) root.findViewById(R.id.empty_view);
    // Stores the binding on the root so that it can be found again from the view.
    setRootTag(root);
  }

  @NonNull
  public static ActivityOpenAuthBinding bind(@NonNull View root) {
    // Builds a new instance on every call with a null component; it does not check the view's tag,
    // so calling it twice gives two bindings for one view.
    return new ActivityOpenAuthBinding(null, root);
  }

  @NonNull
  public static ActivityOpenAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout's own root rather than the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.activity_open_auth, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so the views already sit in the parent when the
    // caller gets the binding.
    return bind(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
