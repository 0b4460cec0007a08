/*
 * Factory that builds xcg from five injected providers: two for db3, one each for hf6 and vjg, and
 * one for String. Each get call resolves the first four providers and builds a new xcg. The String
 * provider is passed on unresolved, so xcg can read it later. The static a creates the factory,
 * and c builds an xcg directly from values.
 */
package unnamed;

import javax.inject.Provider;

@gp4
@m9f({"com.google.android.datatransport.runtime.time.WallTime", "com.google.android.datatransport.runtime.time.Monotonic", "javax.inject.Named"})
@nkg("javax.inject.Singleton")
public final class ycg implements pv6<xcg> {
  public final Provider<db3> a;

  public final Provider<db3> b;

  public final Provider<hf6> c;

  public final Provider<vjg> d;

  public final Provider<String> e;

  public ycg(Provider<db3> wallClockProvider,
      Provider<db3> monotonicClockProvider, Provider<hf6> eventStoreProvider,
      Provider<vjg> workSchedulerProvider, Provider<String> packageNameProvider) {
    this.a = wallClockProvider;
    this.b = monotonicClockProvider;
    this.c = eventStoreProvider;
    this.d = workSchedulerProvider;
    this.e = packageNameProvider;
  }

  @Override
  public xcg get() {
    // e is passed as the Provider itself, not e.get(), so the String is not read here.
    return c(a.get(), b.get(), c.get(), d.get(), e);
  }

  public static ycg a(Provider<db3> wallClockProvider,
      Provider<db3> monotonicClockProvider, Provider<hf6> eventStoreProvider,
      Provider<vjg> workSchedulerProvider, Provider<String> packageNameProvider) {
    return new ycg(wallClockProvider, monotonicClockProvider, eventStoreProvider, workSchedulerProvider, packageNameProvider);
  }

  public static xcg c(db3 wallClock, db3 monotonicClock,
      Object eventStore, Object workScheduler, Provider<String> packageName) {
    // The two Object parameters are cast here, so passing the wrong type throws ClassCastException
    // at construction.
    return new xcg(wallClock, monotonicClock, (hf6) eventStore, (vjg) workScheduler, packageName);
  }
}
