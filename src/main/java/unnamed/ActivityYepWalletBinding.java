/*
 * Holds the wallet tab screen's back button, tab strip and pager, which the constructor finds by
 * id and casts. bind builds a new binding directly with no component. inflate inflates unattached,
 * adds the view to the parent when asked and then binds it. Nothing is bound from data, so the
 * rebinding hooks are empty.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.brimeto.android.view.SmartTabLayout;
import com.fd.mod.wallet.R;

/** Binding of layout activity_yep_wallet: the views that its callers use, found by id. */
public class ActivityYepWalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public ActivityYepWalletBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // Zero local fields, so no observable is registered.
    super(bindingComponent, root, 0);
    this.backView = (ImageView) root.findViewById(R.id.back_view);
    // The casts throw ClassCastException if an id points to another view type; a missing id leaves
    // the field null.
    this.tabLayout = (SmartTabLayout) root.findViewById(R.id.tab_layout);
    this.viewPager = (ViewPager) root.findViewById(R.id.view_pager);
    setRootTag(root);
  }

  @NonNull
  public static ActivityYepWalletBinding bind(@NonNull View root) {
    // A new binding on every call; binding the same view twice gives two objects.
    return new ActivityYepWalletBinding(null, root);
  }

  @NonNull
  public static ActivityYepWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYepWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout itself; attaching is done below.
    View root = inflater.inflate(R.layout.activity_yep_wallet, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, as there is nothing to apply.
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
