/*
 * Contract for a guide step that exposes its view and can show or hide it.
 */
package unnamed

import com.fd.mod.address.view.AddressGuideStepView

internal interface AddressGuideStep {

    val stepView: AddressGuideStepView

    fun show()

    fun hide()
}
