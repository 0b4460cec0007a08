/*
 * Extends e6c with one method that returns a float value.
 */
package unnamed;

public interface FloatValueProvider extends e6c {

    float getValue();
}
