/*
 * Supplies the event store's configuration values to the dependency-injection graph and binds the
 * SqliteEventStorage class to three interfaces, EventStorage, ResourceStore and EventScheduler, so
 * all three resolve to that one class.
 */
package unnamed;

import android.content.Context;

import javax.inject.Named;
import javax.inject.Singleton;

/** Defines the dependencies of the event store. */
@Module
public abstract class EventStoreModule {

  @Provides
  @Named("SQLITE_DB_NAME")
  public static String provideSqliteDbName() {
    return "com.google.android.datatransport.events";
  }

  /**
   * Scoped as a singleton, so the context is queried once and every consumer of PACKAGE_NAME
   * shares that string.
   */
  @Provides
  @Named("PACKAGE_NAME")
  @Singleton
  public static String providePackageName(Context applicationContext) {
    return applicationContext.getPackageName();
  }

  @Provides
  @Named("SCHEMA_VERSION")
  public static int provideSchemaVersion() {
    return SchemaInfo.schemaVersion;
  }

  @Binds
  public abstract EventStorage provideEventStore(
      SqliteEventStorage eventStoreConfig);

  @Provides
  public static EventStorageConfig provideDefaultEncoding() {
    return EventStorageConfig.DEFAULT;
  }

  @Binds
  public abstract ResourceStore provideEventStoreClient(
      SqliteEventStorage eventStoreConfig);

  @Binds
  public abstract EventScheduler
      provideEventScheduler(SqliteEventStorage eventStoreConfig);
}
