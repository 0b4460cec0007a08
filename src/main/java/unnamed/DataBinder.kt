/*
 * Contract for binding a string value to a given Android View.
 */
package unnamed

import android.view.View

interface DataBinder {

    fun bindData(view: View, data: String)
}
