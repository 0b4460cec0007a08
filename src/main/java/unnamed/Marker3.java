package unnamed;

/**
 * Declares no methods, so implementing it only tags a type.
 */
@Keep3
public interface Marker3 {

    // Marker interface
}
