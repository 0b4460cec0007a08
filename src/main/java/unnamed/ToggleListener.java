/*
 * Contract that reports whether something is active and handles a toggle request, with toPlay
 * giving the target state and a boolean result.
 */
package unnamed;

public interface ToggleListener {
  boolean isActive();

  boolean onToggle(boolean toPlay);
}
