/*
 * Wraps the voucher account layout's root, a refreshable list and an empty-state view. Both
 * inflate overloads funnel into bind, which casts the root and looks the three children up by id
 * once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.lib.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fd.mod.wallet.R;

/** Binding of layout fragment_voucher_account: the views that its callers use, found by id. */
public final class FragmentVoucherAccountBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyView stateLayout;

  private FragmentVoucherAccountBinding(@NonNull View root) {
    // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
    this.rootView = (FrameLayout) root;
    this.refreshLayout = (SmartRefreshLayout) root.findViewById(R.id.refresh_layout);
    this.recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
    this.stateLayout = (EmptyView) root.findViewById(R.id.state_layout);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherAccountBinding bind(@NonNull View root) {
    return new FragmentVoucherAccountBinding(root);
  }

  @NonNull
  public static FragmentVoucherAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so its root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voucher_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
