/*
 * Forwards keyboard visibility and height to an optional lambda, dropping events when unset.
 */
package unnamed

class KeyboardChangeNotifier : KeyboardListener {
  var keyboardListener: ((Boolean, Int) -> Unit)? = null

  override fun onKeyboardChanged(
    visible: Boolean,
    height: Int,
  ) {
    keyboardListener?.invoke(visible, height)
  }
}
