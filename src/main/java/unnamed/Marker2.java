package unnamed;

/**
 * Empty interface. It carries no members; only its type and its annotations matter.
 */
@Tagged
@Beta2
public interface Marker2 {
}
