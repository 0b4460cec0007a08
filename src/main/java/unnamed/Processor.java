/*
 * A closeable source that turns an input Payload into a Payload and takes a pe1.b through handle.
 */
package unnamed;

public interface Processor extends CloseableSource {
    Payload transform(Payload input);

    void handle(pe1.b listener);
}
