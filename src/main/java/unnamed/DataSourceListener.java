/*
 * Declares four callbacks for a data transfer: its start, each chunk of bytes moved, its end, and
 * its cancellation. Each callback receives the source, the data spec and whether the transfer runs
 * over a network.
 */
package unnamed;

/** Extended listener interface for data transfers. */
@Immutable3
public interface DataSourceListener {

    public void notifyTransferStart(androidx.media3.datasource.a source, androidx.media3.datasource.c dataSpec, boolean isNetwork);
    public void notifyBytesTransferred(androidx.media3.datasource.a source,  androidx.media3.datasource.c dataSpec, boolean isNetwork, int bytesTransferred);
    public void notifyTransferEnd(androidx.media3.datasource.a source, androidx.media3.datasource.c dataSpec, boolean isNetwork);
    public void notifyTransferCancelled(androidx.media3.datasource.a source, androidx.media3.datasource.c dataSpec, boolean isNetwork);
}
