/*
 * Single-method callback interface that hands a listener a new boolean state.
 */
package unnamed;

public interface BooleanCallback
{
    void onStateChanged(final boolean value);
}
