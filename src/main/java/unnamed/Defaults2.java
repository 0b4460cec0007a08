/*
 * Holds only a static initialize() whose body is empty, so calling it has no effect.
 */
package unnamed;

public final class Defaults2 {

    public static void initialize() {
    }

}
