/*
 * Callback invoked with the selected View, which may be null.
 */
package unnamed

import android.view.View

interface ViewSelectionListener {
    fun onViewSelected(v: View?)
}
