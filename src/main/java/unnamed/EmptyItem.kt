/*
 * A singleton UiState subtype that declares no members of its own.
 */
package unnamed

object EmptyItem : UiState()
