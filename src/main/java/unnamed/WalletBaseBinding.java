/*
 * Holds the two text views of a key/value row binding as final fields on top of the
 * ViewDataBinding state. Whoever builds it finds the views and hands them to the constructor, and
 * callers then read tvKey and tvValue directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.wallet.R;

/** Binding of layout item_balance_help_dialog: the views that its callers use, found by id. */
public abstract class WalletBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  public WalletBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView tvKey, TextView tvValue) {
    super(bindingComponent, root, localFieldCount);
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }
}
