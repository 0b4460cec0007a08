package unnamed;

/**
 * Empty interface. It carries no members; only its type and its annotation matter.
 */
@Beta2
public interface Marker2 {}
