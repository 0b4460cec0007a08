package unnamed;

/**
 * Read-only view shared by a message and its builder, exposing one float value.
 */
public interface FloatProvider extends MessageOrBuilder {

    /**
     * @return The value.
     */
    float getValue();
}
