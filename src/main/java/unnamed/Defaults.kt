/*
 * Holds a fixed integer seed constant inside the Defaults object.
 */
package unnamed

object Defaults {

    const val DEFAULT_SEED = 122374
}
