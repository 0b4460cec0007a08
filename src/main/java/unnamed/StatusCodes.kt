/*
 * Three integer status constants, each equal to the number in its name.
 */
package unnamed

object StatusCodes {
    const val STATE_1 = 1
    const val STATE_2 = 2

    const val STATE_3 = 3
}
