/*
 * Groups three integer constants that all share the value minus one.
 */
package unnamed

object Constants {

    const val UNSET_VALUE_1 = -1
    const val UNSET_VALUE_2 = -1
    const val UNSET_VALUE_3 = -1

}
