/*
 * A no-argument callback which, being a fun interface, can be written as a lambda.
 */
package unnamed

fun interface OnActionListener {
    fun onAction()
}
