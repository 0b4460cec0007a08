/*
 * Lets any implementing type return a text description of itself.
 */
package unnamed;

public interface Describable {
    String getDescription();
}
