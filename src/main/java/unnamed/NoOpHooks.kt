/*
 * Two empty top-level hooks, onAttach and onDetach, which do nothing when called.
 */
package unnamed

@SinceKotlin("1.2") public fun onAttach() {}

@SinceKotlin("1.2") public fun onDetach() {}
