/*
 * Mutable holder pairing a name with a sync handle, both set by the constructor.
 */
package unnamed;

@Inject2
public final class SyncTarget {
    public String name;
    public io.objectbox.sync.a syncHandle;

    public SyncTarget(String name, io.objectbox.sync.a syncHandle) {
        this.name = name;
        this.syncHandle = syncHandle;
    }
}
