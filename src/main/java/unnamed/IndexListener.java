/*
 * Callback interface that receives one int index when it changes.
 */
package unnamed;

public interface IndexListener {
    void onIndexChanged(int index);
}
