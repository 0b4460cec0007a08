/*
 * A single shared UiState2 instance, built with null as its only constructor argument.
 */
package unnamed

object DefaultState : UiState2(null) {
}
