/*
 * Adapts a window-area presentation to AttachableView. Its context is read from the presentation
 * once at construction, attached views become the presentation's content, and close ends the
 * rear-display presentation session.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.window.extensions.area.ExtensionWindowAreaPresentation
import androidx.window.extensions.area.WindowAreaComponent

@ExperimentalApi
class RearDisplayPresenter(
    private val windowAreaComponent: WindowAreaComponent,
    private val presentation: ExtensionWindowAreaPresentation
) : AttachableView {
    override val context: Context = presentation.presentationContext

    override fun attachView(view: View) {
        presentation.setPresentationView(view)
    }

    override fun close() {
        windowAreaComponent.endRearDisplayPresentationSession()
    }
}
