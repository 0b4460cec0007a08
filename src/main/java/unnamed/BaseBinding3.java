/*
 * Keeps four views of the transaction details layout as final fields: a loading view, a back
 * button, a service icon and the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.lib.view.EmptyView;
import com.fd.mod.wallet.R;

/** Binding of layout activity_transactions_details: the views that its callers use, found by id. */
public abstract class BaseBinding3 extends ViewDataBinding {
  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is public, unlike the protected ones of the other bases. The class is
   * abstract, so only a subclass can still call it.
   */
  public BaseBinding3(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, EmptyView loadingView, ImageView backButton, ImageView serviceIcon, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.loadingView = loadingView;
    this.backButton = backButton;
    this.serviceIcon = serviceIcon;
    this.recyclerView = recyclerView;
  }
}
