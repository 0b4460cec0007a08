/*
 * Finds the Activity or InputMethodService behind a Context by unwrapping ContextWrapper layers;
 * reaching a plain non-wrapper Context ends the walk with IllegalArgumentException.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService

internal object UiContextResolver {

  fun findUiContext(context: Context): Context {
    var current = context
    while (current is ContextWrapper) {
      if (current is Activity || current is InputMethodService) {
        return current
      }

      val base = current.baseContext
      // A wrapper with no base is returned as is, even though it is neither kind.
      if (base == null) {
        return current
      } else {
        current = base
      }
    }

    throw IllegalArgumentException("Context $context is not a UiContext")
  }
}
