package unnamed;

/**
 * Combines {@link BaseEventStream} and {@link CloseableSource}.
 *
 */
public interface CompositeCallback extends BaseEventStream, CloseableSource {
}
