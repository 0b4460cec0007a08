package unnamed

/**
 * A provider which can provide an integer value.
 */
public interface NumberProvider {

    /**
     * Returns the current value.
     */
    public val number: Int
}
