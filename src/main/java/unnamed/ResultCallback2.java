/*
 * Single-method callback that hands an ItemHandler result to onResult.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(ItemHandler detail);
}
