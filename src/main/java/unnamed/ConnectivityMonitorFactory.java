/*
 * Factory that builds a new DefaultDelegate on every call, passing the manager, lifecycle,
 * delegate provider and context through unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ConnectivityMonitorFactory implements DelegateRetriever.Factory {
  @NonNull
  @Override
  public Delegate createConnectivityMonitor(
      @NonNull com.bumptech.glide.a manager,
      @NonNull Lifecycle2 lifecycle,
      @NonNull DelegateProvider delegateProvider,
      @NonNull Context context) {
    return new DefaultDelegate(manager, lifecycle, delegateProvider, context);
  }
}
