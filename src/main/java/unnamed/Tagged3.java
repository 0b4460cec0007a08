package unnamed;

/**
 * Marker interface.
 */
@Tag
public interface Tagged3 {}
