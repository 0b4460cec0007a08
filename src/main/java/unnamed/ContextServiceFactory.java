/*
 * Dagger factory that builds a new ContextService on each get by pulling a Context and a
 * ServiceDependency from its two providers; create wraps the providers and newInstance does the
 * construction.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContextServiceFactory implements Factory<ContextService> {
  public final Provider<Context> contextProvider;

  public final Provider<ServiceDependency> serviceProvider;

  public ContextServiceFactory(Provider<Context> contextProvider,
      Provider<ServiceDependency> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ContextService get() {
    return newInstance(contextProvider.get(), serviceProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider,
      Provider<ServiceDependency> serviceProvider) {
    return new ContextServiceFactory(contextProvider, serviceProvider);
  }

  /**
   * The service is typed Object and cast, so anything other than a ServiceDependency fails with
   * ClassCastException.
   */
  public static ContextService newInstance(Context context, Object service) {
    return new ContextService(context, (ServiceDependency) service);
  }
}
