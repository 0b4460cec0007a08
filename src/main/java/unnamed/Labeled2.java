/*
 * Single-method contract for objects that expose a String label.
 */
package unnamed;

public interface Labeled2 {

    String getLabel();

}
