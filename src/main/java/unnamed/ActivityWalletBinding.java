/*
 * Holds the wallet screen's twelve views: back button, account name, balance and voucher cards
 * with their icons and amounts, indicator, withdraw button, pager and loading view. The
 * constructor finds each by id on the root and casts it. bind calls the constructor directly with
 * no binding component. inflate inflates unattached, adds the view to the parent when asked and
 * then binds it. No data is bound, so the rebinding hooks are empty.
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
import androidx.viewpager2.widget.ViewPager2;
import com.brimeto.lib.view.EmptyView;
import com.fd.mod.wallet.R;

/** Binding of layout activity_wallet: the views that its callers use, found by id. */
public class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final LinearLayout balanceCard;

  @NonNull
  public final ImageView balanceIcon;

  @NonNull
  public final TextView balanceAmount;

  @NonNull
  public final LinearLayout voucherCard;

  @NonNull
  public final ImageView voucherIcon;

  @NonNull
  public final TextView cashbackAmount;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView withdrawButton;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final EmptyView loadingView;

  public ActivityWalletBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // Zero local fields means no observable is registered.
    super(bindingComponent, root, 0);
    // Each cast throws ClassCastException if the id resolves to a view of another type; a missing
    // id leaves the field null.
    this.backButton = (ImageView) root.findViewById(R.id.back_button);
    this.accountName = (TextView) root.findViewById(R.id.account_name);
    this.balanceCard = (LinearLayout) root.findViewById(R.id.balance_card);
    this.balanceIcon = (ImageView) root.findViewById(R.id.balance_icon);
    this.balanceAmount = (TextView) root.findViewById(R.id.balance_amount);
    this.voucherCard = (LinearLayout) root.findViewById(R.id.voucher_card);
    this.voucherIcon = (ImageView) root.findViewById(R.id.voucher_icon);
    this.cashbackAmount = (TextView) root.findViewById(R.id.cashback_amount);
    // Kept as a plain View, so any view type with this id fits.
    this.indicator = root.findViewById(R.id.indicator);
    this.withdrawButton = (TextView) root.findViewById(R.id.withdraw_button);
    this.viewPager = (ViewPager2) root.findViewById(R.id.view_pager);
    this.loadingView = (EmptyView) root.findViewById(R.id.loading_view);
    // Tags the root with this binding, as the framework's own lookups expect.
    setRootTag(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View root) {
    // Builds a new binding on every call rather than going through DataBindingUtil, so binding the
    // same view twice gives two objects.
    return new ActivityWalletBinding(null, root);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root returned is the wallet layout itself; attaching
    // happens below.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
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
    // Always false, since there is no dirty state.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids exist, so every one is refused.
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
