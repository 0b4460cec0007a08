/*
 * Joins FlushableEffect and EffectListener into one type without adding members.
 */
package unnamed;

public interface ComposableListener extends FlushableEffect, EffectListener {
}
