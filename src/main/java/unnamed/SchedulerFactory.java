package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import javax.inject.Provider;

@Generated
@QualifierMetadata("com.google.android.datatransport.runtime.time.Monotonic")
@InjectScope
public final class SchedulerFactory implements Factory<WorkScheduler> {
  public final Provider<Context> contextProvider;

  public final Provider<Clock> clockProvider;

  public final Provider<SchedulerConfig> configProvider;

  public final Provider<EventStore> storeProvider;

  public SchedulerFactory(Provider<Context> contextProvider, Provider<EventStore> storeProvider,
      Provider<SchedulerConfig> configProvider, Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public WorkScheduler get() {
    return provideScheduler(contextProvider.get(), storeProvider.get(), configProvider.get(), clockProvider.get());
  }

  public static SchedulerFactory create(Provider<Context> contextProvider,
      Provider<EventStore> storeProvider, Provider<SchedulerConfig> configProvider,
      Provider<Clock> clockProvider) {
    return new SchedulerFactory(contextProvider, storeProvider, configProvider, clockProvider);
  }

  public static WorkScheduler provideScheduler(Context context, EventStore eventStore,
      SchedulerConfig config, Clock clock) {
    return Preconditions2.checkNotNullFromProvides(SchedulingModule.workScheduler(context, eventStore, config, clock));
  }
}
