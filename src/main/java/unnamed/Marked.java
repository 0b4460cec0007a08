package unnamed;

/**
 * Marker interface.
 */
@Tag
public interface Marked {}
