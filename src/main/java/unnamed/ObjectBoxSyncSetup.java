/*
 * Builds a local store and a second store, then a SyncBuilder over the local store and a
 * SyncServerResolver over the second store. The SyncBuilder gets credentials derived from
 * syncCredentials. createClient resolves server info, builds a client config from the SyncBuilder
 * with the resolved URL, and returns a SyncClient over both stores.
 */
package unnamed;

import io.objectbox.BoxStore;
import io.objectbox.sync.SyncBuilder;
import io.objectbox.sync.SyncCredentials;

public final class ObjectBoxSyncSetup {

    public final BoxStore boxStore;
    public final SyncBuilder syncBuilder;

    public final BoxStore serverBoxStore;
    public final SyncServerResolver syncServerResolver;

    @Inject
    public ObjectBoxSyncSetup(BoxStoreBuilder boxStoreBuilder, String syncUrl,
        SyncCredentials syncCredentials) {
        // The second builder is derived before build is called on the first.
        BoxStoreBuilder serverBoxStoreBuilder =
                io.objectbox.b.a(boxStoreBuilder, "-server");
        boxStore = boxStoreBuilder.build();
        serverBoxStore = serverBoxStoreBuilder.build();

        io.objectbox.sync.SyncCredentials credentials = syncCredentials.a();
        syncBuilder = new SyncBuilder(boxStore, credentials);
        syncServerResolver = new SyncServerResolver(serverBoxStore, syncUrl, syncCredentials);
    }

    public SyncClient createClient() {
        // Resolved on every call, so each client uses the server info returned at that moment.
        SyncServerInfo syncServerInfo = syncServerResolver.resolve();
        final SyncClientConfig syncClientConfig = syncBuilder.k(syncServerInfo.getUrl()).b();
        return new SyncClient(boxStore, syncClientConfig, serverBoxStore, syncServerInfo);
    }

    public SyncBuilder getSyncBuilder() {
        return syncBuilder;
    }

    public SyncServerResolver getSyncServerResolver() {
        return syncServerResolver;
    }
}
