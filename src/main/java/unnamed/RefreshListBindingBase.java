/*
 * Keeps the refresh list's RecyclerView, header view and RefreshLayout as final fields that a
 * subclass supplies. Each field is set once, after ViewDataBinding's setup, and no view is swapped
 * later.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;

/**
 * Base of RefreshListBinding: the refresh list's views, in the order its constructor hands them on.
 */
public abstract class RefreshListBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentView;

  @NonNull
  public final RefreshHeaderView refreshHeaderView;

  @NonNull
  public final RefreshLayout refreshLayout;

  protected RefreshListBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      RecyclerView contentView, RefreshHeaderView refreshHeaderView, RefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.contentView = contentView;
    this.refreshHeaderView = refreshHeaderView;
    this.refreshLayout = refreshLayout;
  }
}
