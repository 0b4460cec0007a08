/*
 * A single-method callback that receives one value of type T per call.
 */
package unnamed;

@Immutable3
public interface ValueConsumer<T> {

    void accept(T message);
}
